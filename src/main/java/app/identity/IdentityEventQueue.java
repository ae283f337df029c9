/*
 * Pairs a lock object with a bounded queue holding at most 512 elements.
 */
package app.identity;

import java.util.concurrent.ArrayBlockingQueue;

public final class IdentityEventQueue {
    public final Object lock;
    public final ArrayBlockingQueue queue;

    public IdentityEventQueue() {
        this.lock = new Object();
        this.queue = new ArrayBlockingQueue(512);
    }
}
