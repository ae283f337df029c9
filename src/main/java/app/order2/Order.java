/*
 * Immutable order record that holds pricing fields, computes a commission over a product list and
 * derives a status from two flags. equals, hashCode and toString work field by field. orderId,
 * displayNumber and createdAt are checked non-null at construction. The other reference fields may
 * be null, and equals and hashCode accept that.
 */
package app.order2;

import app.ui9.ProductTotalsKt;
import customers.Customer;
import kotlinx.datetime.Instant;
import java.util.List;
import java.util.UUID;

public final class Order {
    public final UUID orderId;
    public final Integer clientId;
    public final double discount, calculatedDiscount;
    public final boolean percentDiscount;
    public final double delivery;
    public final String comment, photo;
    public final Customer customer;
    public final double commission;
    public final long number;
    public final String displayNumber;
    public final boolean isDecline, isDebt;
    public final double totalPrice;
    public final Instant createdAt;

    public Order(
			UUID orderId, Integer clientId, double discount, double calculatedDiscount,
			boolean percentDiscount, double delivery, String comment, String photo,
			Customer customer, double commission, long number, String displayNumber,
			boolean isDecline, boolean isDebt, double totalPrice, Instant createdAt
		) {
        // These checks throw before any field is assigned, so no Order is ever built with any of
        // these three fields null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayNumber, "displayNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");

        this.orderId = orderId;
        this.clientId = clientId;
        this.discount = discount;
        this.calculatedDiscount = calculatedDiscount;
        this.percentDiscount = percentDiscount;
        this.delivery = delivery;
        this.comment = comment;
        this.photo = photo;
        this.customer = customer;
        this.commission = commission;
        this.number = number;
        this.displayNumber = displayNumber;
        this.isDecline = isDecline;
        this.isDebt = isDebt;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
    }

	/**
	 * Applies commission as a percentage of the product total, less calculatedDiscount, plus
	 * delivery. For example, a total of 1000, calculatedDiscount 100, delivery 50 and commission
	 * 10 give 0.10 × 950 = 95. The stored totalPrice field is not read here; the total is whatever
	 * ProductTotalsKt.totalCost returns for the given products.
	 */
	public final double calculateCommission(List products) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
		double totalPrice = ProductTotalsKt.totalCost(products);
		double calculatedTotal = totalPrice - calculatedDiscount + delivery;
		double calculatedCommission = (commission / 100) * calculatedTotal;
		return calculatedCommission;
	}
	
	/**
	 * isDecline wins: a declined order is CANCELED even when isDebt is also true. Otherwise the
	 * order is DEBT when isDebt is set, else PAID.
	 */
	public final OrderStatus getStatus() {
		return isDecline ? OrderStatus.CANCELED : (isDebt ? OrderStatus.DEBT : OrderStatus.PAID);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Order)) return false;
		Order otherOrder = (Order) other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, otherOrder.orderId)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, otherOrder.clientId)) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. That matches
		// the Double.hashCode calls in hashCode, so equal orders hash alike.
		if (Double.compare(this.discount, otherOrder.discount) != 0) return false;
		if (Double.compare(this.calculatedDiscount, otherOrder.calculatedDiscount) != 0) return false;
		if (this.percentDiscount != otherOrder.percentDiscount) return false;
		if (Double.compare(this.delivery, otherOrder.delivery) != 0) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.comment, otherOrder.comment)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, otherOrder.photo)) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customer, otherOrder.customer)) return false;
		if (Double.compare(this.commission, otherOrder.commission) != 0) return false;
		if (this.number != otherOrder.number) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayNumber, otherOrder.displayNumber)) return false;
		if (this.isDecline != otherOrder.isDecline) return false;
		if (this.isDebt != otherOrder.isDebt) return false;
		if (Double.compare(this.totalPrice, otherOrder.totalPrice) != 0) return false;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, otherOrder.createdAt)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the fields with a multiplier of 31, in the same order as equals. Null fields add 0
		// and booleans add 1 or 0. A field added to or dropped from equals must be changed here
		// too, or equal orders could hash differently.
		int result = this.orderId.hashCode();
		result = result * 31;
		result = result + (this.clientId == null ? 0 : this.clientId.hashCode());
		result = result * 31;
		result = (Double.hashCode(discount) + result) * 31;
		result = (Double.hashCode(calculatedDiscount) + result) * 31;
		result = result + (this.percentDiscount ? 1 : 0);
		result = result * 31;
		result = (Double.hashCode(delivery) + result) * 31;
		result = result + (this.comment == null ? 0 : this.comment.hashCode());
		result = result * 31;
		result = result + (this.photo == null ? 0 : this.photo.hashCode());
		result = result * 31;
		result = result + (this.customer == null ? 0 : this.customer.hashCode());
		result = result * 31;
		result = (Double.hashCode(commission) + result) * 31;
		result = (Long.hashCode(number) + result) * 31;
		result = (displayNumber.hashCode() + result) * 31;
		result = result + (this.isDecline ? 1 : 0);
		result = result * 31;
		result = result + (this.isDebt ? 1 : 0);
		result = result * 31;
		result = (Double.hashCode(totalPrice) + result) * 31;
		result = createdAt.hashCode() + result;
		return result;
	}

	@Override
	public final String toString() {
		return "Order(orderId=" + orderId + ", clientId=" + clientId + ", discount=" + discount + ", calculatedDiscount=" + calculatedDiscount + ", percentDiscount=" + percentDiscount + ", delivery=" + delivery + ", comment=" + comment + ", photo=" + photo + ", customer=" + customer + ", commission=" + commission + ", number=" + number + ", displayNumber=" + displayNumber + ", isDecline=" + isDecline + ", isDebt=" + isDebt + ", totalPrice=" + totalPrice + ", createdAt=" + createdAt + ")";
	}
}
