/*
 * A value wrapper around one AnalyticsEvent. Its equality, hash and text all come from the event,
 * so two messages holding equal events are equal.
 */
package events;

import app.analytics2.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EventQueueMessage {

    public final AnalyticsEvent event;

    public EventQueueMessage(AnalyticsEvent event) {
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventQueueMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((EventQueueMessage) obj).event);
    }

    @Override
    public final int hashCode() {
        // Calls event.hashCode() directly, so it needs a non-null event, while equals accepts null
        // through areEqual.
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "EventQueueMessage(event=" + this.event + ")";
    }
}
