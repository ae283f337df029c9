/*
 * UiState for the order-history target, pairing the order's display number with its UUID;
 * OrderDetailsViewModel builds it for viewOrderHistory from the current state's order.
 */
package app.orderdetails.ui;

import java.util.UUID;

public final class NavigateToOrderHistoryScreen implements UiState {
    public final String orderNumber;
    public final UUID orderId;

    public NavigateToOrderHistoryScreen(String orderNumber, UUID orderId) {
        // Only orderId is null-checked; orderNumber stays null whenever no order has been loaded
        // into state yet.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderNumber = orderNumber;
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToOrderHistoryScreen)) {
            return false;
        }
        NavigateToOrderHistoryScreen navigateToOrderHistoryScreen = (NavigateToOrderHistoryScreen) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, navigateToOrderHistoryScreen.orderNumber) || !kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, navigateToOrderHistoryScreen.orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        // Uses the usual 31-multiplier scheme with a null orderNumber counting as 0, so in that
        // case the hash is just orderId.hashCode().
        return this.orderId.hashCode() + ((orderNumber == null ? 0 : orderNumber.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "NavigateToOrderHistoryScreen(orderNumber=" + this.orderNumber + ", orderId=" + this.orderId + ")";
    }
}
