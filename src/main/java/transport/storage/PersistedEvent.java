/*
 * Immutable record of a stored event: its row id, the transport context it belongs to, and the
 * encoded event. Equality and hashing use all three fields.
 */
package transport.storage;

import wj.EncodedEvent;
import wj.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EncodedEvent event;

    public PersistedEvent(long id, TransportContext transportContext, EncodedEvent event) {
        this.id = id;
        // Only transportContext is checked here, but equals and hashCode call methods on both it
        // and event, so both must be non-null.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent that = (PersistedEvent) other;
        if (this.id != that.id || !this.transportContext.equals(that.transportContext) || !this.event.equals(that.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id is folded to 32 bits by XORing its halves, then each field is mixed in with the
        // constant 1000003. For id 1 the first term is (1 ^ 1000003) = 1000002, multiplied by
        // 1000003.
        return ((((((int) (this.id ^ (this.id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
