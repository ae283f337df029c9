/*
 * Immutable summary of one order: a creation instant, customer name, order number, a required
 * discount total and three optional totals. The constructor rejects a null createdAt, while every
 * other reference may be null. equals, hashCode and toString each walk all seven fields in
 * declaration order, so equal instances work as the same map key or set member.
 */
package app.orders4;

import kotlinx.datetime.Instant;

public final class GetOrderInfo {
    public final Instant createdAt;
    public final String customerName;
    public final long orderNumber;
    /**
     * Primitive, so it is never null and hashes without a guard, unlike the three boxed totals
     * below, which may be null.
     */
    public final double totalDiscount;
    public final Double totalAmount;
    public final Double totalPrice;
    public final Double totalRevenue;

    public GetOrderInfo(Instant createdAt, String customerName, long orderNumber, double totalDiscount, Double totalAmount, Double totalPrice, Double totalRevenue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.createdAt = createdAt;
        this.customerName = customerName;
        this.orderNumber = orderNumber;
        this.totalDiscount = totalDiscount;
        this.totalAmount = totalAmount;
        this.totalPrice = totalPrice;
        this.totalRevenue = totalRevenue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetOrderInfo)) {
            return false;
        }
        GetOrderInfo getOrderInfo = (GetOrderInfo) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        // Double.equals applies the same rules to the boxed totals, so equality stays consistent
        // with hashCode.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, getOrderInfo.createdAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.customerName, getOrderInfo.customerName) && this.orderNumber == getOrderInfo.orderNumber && Double.compare(this.totalDiscount, getOrderInfo.totalDiscount) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.totalAmount, getOrderInfo.totalAmount) && kotlin.jvm.internal.Intrinsics.areEqual(this.totalPrice, getOrderInfo.totalPrice) && kotlin.jvm.internal.Intrinsics.areEqual(this.totalRevenue, getOrderInfo.totalRevenue);
    }

    @Override
    public final int hashCode() {
        // There is no null guard because the constructor already rejected a null createdAt.
        // Example: if createdAt hashes to 1 and every other field is null or zero, each later step
        // only multiplies by 31, so the result is 31^6 = 887503681.
        int hash = this.createdAt.hashCode() * 31;
        String customerName = this.customerName;
        hash = (hash + (customerName == null ? 0 : customerName.hashCode())) * 31;
        hash = (hash + Long.hashCode(this.orderNumber)) * 31;
        hash = (hash + Double.hashCode(this.totalDiscount)) * 31;
        Double totalAmount = this.totalAmount;
        hash = (hash + (totalAmount == null ? 0 : totalAmount.hashCode())) * 31;
        Double totalPrice = this.totalPrice;
        hash = (hash + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31;
        Double totalRevenue = this.totalRevenue;
        return hash + (totalRevenue != null ? totalRevenue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GetOrderInfo(createdAt=" + this.createdAt + ", customerName=" + this.customerName + ", orderNumber=" + this.orderNumber + ", totalDiscount=" + this.totalDiscount + ", totalAmount=" + this.totalAmount + ", totalPrice=" + this.totalPrice + ", totalRevenue=" + this.totalRevenue + ")";
    }
}
