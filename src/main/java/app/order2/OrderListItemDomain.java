/*
 * Represents an order as a list row: id, customer (may be absent), display number, status, total
 * price and creation time, with value equality over all six fields. Only customer may be null, and
 * hashCode mirrors that by adding 0 for a missing customer.
 */
package app.order2;

import java.util.UUID;

import customers.Customer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

public final class OrderListItemDomain {

    public final UUID orderId;
    public final Customer customer;
    public final String displayNumber;
    public final OrderStatus orderStatus;
    public final double totalPrice;
    public final Instant createdAt;

    /**
     * orderId, displayNumber, orderStatus and createdAt are null-checked; customer is not, and
     * totalPrice is a primitive.
     */
    public OrderListItemDomain(
        UUID orderId,
        Customer customer,
        String displayNumber,
        OrderStatus orderStatus,
        double totalPrice,
        Instant createdAt
    ) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(displayNumber, "displayNumber");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.orderId = orderId;
        this.customer = customer;
        this.displayNumber = displayNumber;
        this.orderStatus = orderStatus;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OrderListItemDomain)) {
            return false;
        }
        OrderListItemDomain orderListItemDomain = (OrderListItemDomain) object;
        if (!Intrinsics.areEqual(this.orderId, orderListItemDomain.orderId)) return false;
        if (!Intrinsics.areEqual(this.customer, orderListItemDomain.customer)) return false;
        if (!Intrinsics.areEqual(this.displayNumber, orderListItemDomain.displayNumber)) return false;
        if (this.orderStatus != orderListItemDomain.orderStatus) return false;
        // Uses Double.compare rather than ==, so NaN totals count as equal while 0.0 and -0.0 do
        // not; this keeps equals in line with Double.hashCode.
        if (Double.compare(this.totalPrice, orderListItemDomain.totalPrice) != 0) return false;
        if (!Intrinsics.areEqual(this.createdAt, orderListItemDomain.createdAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. orderId, displayNumber,
        // orderStatus and createdAt are dereferenced without checks because the constructor
        // forbids null there.
        int hashCode = this.orderId.hashCode() * 31;
        Customer customer = this.customer;
        hashCode = (hashCode + (customer == null ? 0 : customer.hashCode())) * 31;
        hashCode = (this.displayNumber.hashCode() + hashCode) * 31;
        hashCode = (this.orderStatus.hashCode() + hashCode) * 31;
        hashCode = (Double.hashCode(this.totalPrice) + hashCode) * 31;
        return this.createdAt.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "OrderListItemDomain(orderId=" + this.orderId + ", customer=" + this.customer + ", displayNumber=" + this.displayNumber + ", orderStatus=" + this.orderStatus + ", totalPrice=" + this.totalPrice + ", createdAt=" + this.createdAt + ")";
    }
}
