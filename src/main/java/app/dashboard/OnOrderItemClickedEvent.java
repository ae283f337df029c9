/*
 * Dashboard event carrying a non-null order UUID; two events are equal when their UUIDs are equal,
 * and the hash code is the UUID's hash code.
 */
package app.dashboard;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class OnOrderItemClickedEvent implements DashboardEvent {

    public final UUID orderId;

    public OnOrderItemClickedEvent(UUID uuid) {
        // Rejecting null here lets hashCode call orderId.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(uuid, "orderId");
        this.orderId = uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OnOrderItemClickedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderId, ((OnOrderItemClickedEvent) obj).orderId);
    }

    public int hashCode() {
        return this.orderId.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnOrderItemClicked(orderId=").append(this.orderId).append(")").toString();
    }
}
