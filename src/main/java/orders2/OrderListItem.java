/*
 * Immutable row model for one order in a list, compared, hashed and printed by all six of its
 * fields. Every field but createdAt must be non-null, which the constructor enforces; createdAt
 * may be null and is treated as such throughout.
 */
package orders2;


import app.order2.OrderStatus;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListItem {
    public final UUID orderId;
    public final String customerInfo;
    public final String displayNumber;
    public final OrderStatus orderStatus;
    public final String totalPrice;
    /**
     * The only nullable field: the constructor does not check it, hashCode counts null as 0, and
     * toString prints "null".
     */
    public final String createdAt;

    public OrderListItem(UUID orderId, String customerInfo, String displayNumber, OrderStatus orderStatus, String totalPrice, String createdAt) {
        // Each check throws at once when its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        Intrinsics.checkNotNullParameter(displayNumber, "displayNumber");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        this.orderId = orderId;
        this.customerInfo = customerInfo;
        this.displayNumber = displayNumber;
        this.orderStatus = orderStatus;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListItem)) {
            return false;
        }
        OrderListItem orderListItem = (OrderListItem) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.orderId, orderListItem.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerInfo, orderListItem.customerInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayNumber, orderListItem.displayNumber)) {
            return false;
        }
        // orderStatus is compared by reference rather than by equals.
        if (this.orderStatus != orderListItem.orderStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPrice, orderListItem.totalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, orderListItem.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six field hashes with the multiplier 31 in declaration order, wrapping on int
        // overflow; e.g. if every hash is 1 and createdAt is null: 31, 992, 30783, 954304,
        // 29583455, then plus 0 gives 29583455.
        int result = this.orderId.hashCode() * 31;
        result = (this.customerInfo.hashCode() + result) * 31;
        result = (this.displayNumber.hashCode() + result) * 31;
        result = (this.orderStatus.hashCode() + result) * 31;
        result = (this.totalPrice.hashCode() + result) * 31;
        return (this.createdAt == null ? 0 : this.createdAt.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OrderListItem(orderId=");
        stringBuilder.append(this.orderId);
        stringBuilder.append(", customerInfo=");
        stringBuilder.append(this.customerInfo);
        stringBuilder.append(", displayNumber=");
        stringBuilder.append(this.displayNumber);
        stringBuilder.append(", orderStatus=");
        stringBuilder.append(this.orderStatus);
        stringBuilder.append(", totalPrice=");
        stringBuilder.append(this.totalPrice);
        stringBuilder.append(", createdAt=");
        return stringBuilder.append(this.createdAt).append(")").toString();
    }
}
