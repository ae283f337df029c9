/*
 * UiState holding only the order's UUID, which OrderDetailsViewModel emits for the editOrder
 * event; two instances are equal exactly when their UUIDs are equal.
 */
package app.orderdetails.ui;

import java.util.UUID;

public final class NavigateToOrderFormScreen implements UiState {
    public final UUID orderId;

    public NavigateToOrderFormScreen(UUID orderId) {
        // Rejecting a null id here is what lets hashCode delegate straight to orderId.hashCode()
        // without a guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToOrderFormScreen)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, ((NavigateToOrderFormScreen) obj).orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToOrderFormScreen(orderId=");
        return sb.append(this.orderId).append(")").toString();
    }
}
