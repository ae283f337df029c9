/*
 * Immutable record of one product line within an order: quantity, selling price and an optional
 * purchase price, identified by product and order ids. Equality and hashing cover all five fields.
 */
package app.orders4;

import java.util.Objects;
import java.util.UUID;

public final class OrderProduct {
    public final UUID productId;
    public final UUID orderId;
    public final double amount;
    public final double price;
    public final Double purchasePrice;

    @Override
    public final String toString() {
        return "OrderProductEntity(product_id=" + this.productId + ", order_id=" + this.orderId + ", amount=" + this.amount + ", price=" + this.price + ", purchase_price=" + this.purchasePrice + ')';
    }

    @Override
    public final int hashCode() {
        // productId and orderId are dereferenced without null checks, relying on the constructor's
        // rejection of nulls; only purchasePrice can be null, so it alone goes through
        // Objects.hashCode.
        int result = this.productId.hashCode() * 31;
        result = (this.orderId.hashCode() + result) * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (Double.hashCode(this.price) + result) * 31;
        return result + Objects.hashCode(this.purchasePrice);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderProduct)) {
            return false;
        }
        final OrderProduct orderProduct = (OrderProduct) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productId, orderProduct.productId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, orderProduct.orderId)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, keeping
        // equals consistent with Double.hashCode.
        if (Double.compare(this.amount, orderProduct.amount) != 0) {
            return false;
        }
        if (Double.compare(this.price, orderProduct.price) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchasePrice, orderProduct.purchasePrice)) {
            return false;
        }
        return true;
    }

    public OrderProduct(final double amount, final double price, final Double purchasePrice, final UUID productId, final UUID orderId) {
        // Both ids must be non-null; amount and price are primitives and purchasePrice is
        // optional. The constructor's parameter order differs from the field order, so positional
        // calls must follow this signature.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "product_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "order_id");

        this.productId = productId;
        this.orderId = orderId;
        this.amount = amount;
        this.price = price;
        this.purchasePrice = purchasePrice;
    }
}
