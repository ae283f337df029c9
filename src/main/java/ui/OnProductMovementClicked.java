/*
 * Event raised when a movement row is tapped, holding the order id that row belongs to; the id may
 * be null, and the view model then navigates nowhere.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnProductMovementClicked implements ProductMovementEvent {
    public final java.util.UUID orderId;

    public OnProductMovementClicked(java.util.UUID orderId) {
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnProductMovementClicked)) return false;
        OnProductMovementClicked other = (OnProductMovementClicked) p;
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        java.util.UUID id = this.orderId;
        // Null maps to 0 because the constructor accepts a missing order id.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnProductMovementClicked(orderId=").append(this.orderId).append(")").toString();
    }
}
