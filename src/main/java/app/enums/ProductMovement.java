/*
 * Holds one stock movement of a product as an immutable value: identifiers, the operation, the
 * quantity and its per-stack count, earlier and new prices, an optional note, phone number and the
 * movement date. Four references (the two ids, the operation and the date) are checked non-null at
 * construction, and every other reference may be null. equals, hashCode and toString each cover
 * all fifteen fields, so two movements with identical contents compare equal and hash alike.
 * Unlike ProductMovementDto it carries an order number and no bookkeeping timestamps.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import java.util.UUID;

public final class ProductMovement {
    public final UUID movementId;
    public final UUID productId;
    public final UUID orderId;
    public final String orderNumber;
    public final Operation operation;
    /**
     * amount and perStack are primitives and therefore always present; the boxed Double fields can
     * be null when a movement has no such value.
     */
    public final double amount;
    public final long perStack;
    public final Double oldAmount;
    public final Double oldPurchasePrice;
    public final Double salePrice;
    public final Double oldSalePrice;
    public final Double purchasePrice;
    public final String note;
    public final String phoneNumber;
    public final Instant date;
    public ProductMovement(UUID movementId, UUID productId, UUID orderId, String orderNumber, Operation operation, double amount, long perStack, Double oldAmount, Double oldPurchasePrice, Double salePrice, Double oldSalePrice, Double purchasePrice, String note, String phoneNumber, Instant date) {
        // checkNotNullParameter throws on null with the parameter name in its message, so these
        // four are the only mandatory references; orderId, orderNumber, note, phoneNumber and all
        // boxed prices pass through unchecked.
        Intrinsics.checkNotNullParameter(movementId, "movementId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(date, "date");
        this.movementId = movementId;
        this.productId = productId;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.operation = operation;
        this.amount = amount;
        this.perStack = perStack;
        this.oldAmount = oldAmount;
        this.oldPurchasePrice = oldPurchasePrice;
        this.salePrice = salePrice;
        this.oldSalePrice = oldSalePrice;
        this.purchasePrice = purchasePrice;
        this.note = note;
        this.phoneNumber = phoneNumber;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductMovement)) {
            return false;
        }
        ProductMovement productMovement = (ProductMovement) other;
        // amount goes through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode below; areEqual treats two nulls as equal
        // and otherwise calls equals.
        return Intrinsics.areEqual(this.movementId, productMovement.movementId) && Intrinsics.areEqual(this.productId, productMovement.productId) && Intrinsics.areEqual(this.orderId, productMovement.orderId) && Intrinsics.areEqual(this.orderNumber, productMovement.orderNumber) && this.operation == productMovement.operation && Double.compare(this.amount, productMovement.amount) == 0 && this.perStack == productMovement.perStack && Intrinsics.areEqual(this.oldAmount, productMovement.oldAmount) && Intrinsics.areEqual(this.oldPurchasePrice, productMovement.oldPurchasePrice) && Intrinsics.areEqual(this.salePrice, productMovement.salePrice) && Intrinsics.areEqual(this.oldSalePrice, productMovement.oldSalePrice) && Intrinsics.areEqual(this.purchasePrice, productMovement.purchasePrice) && Intrinsics.areEqual(this.note, productMovement.note) && Intrinsics.areEqual(this.phoneNumber, productMovement.phoneNumber) && Intrinsics.areEqual(this.date, productMovement.date);
    }

    @Override
    public int hashCode() {
        // The fold yields h(movementId)*31^14 + h(productId)*31^13 + ... + h(phoneNumber)*31 +
        // h(date), wrapping on int overflow, with each null optional field adding 0. Reordering
        // these lines changes every hash but not equals.
        int result = this.movementId.hashCode() * 31;
        result = (this.productId.hashCode() + result) * 31;
        result = (result + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        result = (result + (this.orderNumber == null ? 0 : this.orderNumber.hashCode())) * 31;
        result = (this.operation.hashCode() + result) * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (Long.hashCode(this.perStack) + result) * 31;
        result = (result + (this.oldAmount == null ? 0 : this.oldAmount.hashCode())) * 31;
        result = (result + (this.oldPurchasePrice == null ? 0 : this.oldPurchasePrice.hashCode())) * 31;
        result = (result + (this.salePrice == null ? 0 : this.salePrice.hashCode())) * 31;
        result = (result + (this.oldSalePrice == null ? 0 : this.oldSalePrice.hashCode())) * 31;
        result = (result + (this.purchasePrice == null ? 0 : this.purchasePrice.hashCode())) * 31;
        result = (result + (this.note == null ? 0 : this.note.hashCode())) * 31;
        result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
        return this.date.hashCode() + result;
    }

    @Override
    public String toString() {
        // Renders the fields in declaration order; null optionals print as the text null.
        return "ProductMovement(movementId=" + this.movementId + ", productId=" + this.productId + ", orderId=" + this.orderId + ", orderNumber=" + this.orderNumber + ", operation=" + this.operation + ", amount=" + this.amount + ", perStack=" + this.perStack + ", oldAmount=" + this.oldAmount + ", oldPurchasePrice=" + this.oldPurchasePrice + ", salePrice=" + this.salePrice + ", oldSalePrice=" + this.oldSalePrice + ", purchasePrice=" + this.purchasePrice + ", note=" + this.note + ", phoneNumber=" + this.phoneNumber + ", date=" + this.date + ")";
    }
}
