/*
 * Holds a lock object and a queue capped at 512 analytics events.
 */
package app.analytics2;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventQueue
{
    public final Object lock = new Object();
    public final ArrayBlockingQueue<AnalyticsEvent> queue = new ArrayBlockingQueue<>(512);
}
