/*
 * Navigation event carrying the id of the order whose details screen should open; equality,
 * hashing and the text form all come from that single id.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOrderDetailsScreen implements NavigationEvent {
    public final java.util.UUID orderId;

    public NavigateToOrderDetailsScreen(java.util.UUID orderId) {
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof NavigateToOrderDetailsScreen)) return false;
        NavigateToOrderDetailsScreen other = (NavigateToOrderDetailsScreen) p;
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences orderId directly; the view model builds this event only after checking the
        // id for null.
        return this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NavigateToOrderDetailsScreen(orderId=").append(this.orderId).append(")").toString();
    }
}
