/*
 * An immutable screen event that asks for the details of one order; the order's UUID alone decides
 * equality and the hash.
 */
package app.dashboard;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;


public final class NavigateToOrderDetailsEvent implements ScreenEvent {
    public final UUID orderId;

    /**
     * A null id is rejected here, so hashCode can call orderId.hashCode without checking for null.
     */
    public NavigateToOrderDetailsEvent(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "orderId");
        this.orderId = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToOrderDetailsEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderId, ((NavigateToOrderDetailsEvent) obj).orderId);
    }

    @Override
    public final int hashCode() {
        return this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        // The output label is NavigateToOrderDetailsScreen rather than the class name.
        return new StringBuilder("NavigateToOrderDetailsScreen(orderId=").append(this.orderId).append(")").toString();
    }
}
