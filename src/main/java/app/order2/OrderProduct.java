/*
 * Links a product to an order with an amount, a sale price and an optional purchase price, as a
 * serializable value. Decoding passes a seen bitmask to the first constructor, which demands all
 * five elements; purchase_price must be present even though its value may be null. The checked
 * constructor takes its parameters in a different order from the fields.
 */
package app.order2;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class OrderProduct
{
    public static final OrderProductCompanion Companion;
    public final UUID productId;
    public final UUID orderId;
    public final double amount;
    public final double price;
    public final Double purchasePrice;
    
    static {
        Companion = new OrderProductCompanion();
    }
    
    /**
     * 0x1F = 31 covers bits 0–4, one per element. For example, input without order_id gives seen
     * 0x1D and throws.
     */
    public OrderProduct(final int seen, final UUID productId, final UUID orderId, final double amount, final double price, final Double purchasePrice) {
        if (0x1F != (seen & 0x1F)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, OrderProductSerializer.descriptor);
            throw null;
        }
        this.productId = productId;
        this.orderId = orderId;
        this.amount = amount;
        this.price = price;
        this.purchasePrice = purchasePrice;
    }
    
    /**
     * Parameters start with the three numbers and end with the two ids, unlike the field order.
     * Only the ids are checked; purchasePrice may be null.
     */
    public OrderProduct(final double amount, final double price, final Double purchasePrice, final UUID productId, final UUID orderId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.productId = productId;
        this.orderId = orderId;
        this.amount = amount;
        this.price = price;
        this.purchasePrice = purchasePrice;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderProduct)) {
            return false;
        }
        final OrderProduct orderProduct = (OrderProduct)o;
        if (!Intrinsics.areEqual(this.productId, orderProduct.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, orderProduct.orderId)) {
            return false;
        }
        // amount and price use Double.compare. purchasePrice is a boxed Double compared with
        // equals, so null matches null and Double.equals also treats NaN as equal to itself.
        if (Double.compare(this.amount, orderProduct.amount) != 0) {
            return false;
        }
        if (Double.compare(this.price, orderProduct.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchasePrice, orderProduct.purchasePrice)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The ids are dereferenced directly; a null purchasePrice contributes 0.
        int hashCode = this.productId.hashCode() * 31;
        hashCode = (this.orderId.hashCode() + hashCode) * 31;
        hashCode = (Double.hashCode(this.amount) + hashCode) * 31;
        hashCode = (Double.hashCode(this.price) + hashCode) * 31;
        final Double purchasePrice = this.purchasePrice;
        return hashCode + (purchasePrice == null ? 0 : purchasePrice.hashCode());
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("OrderProduct(productId=");
        sb.append(this.productId);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", purchasePrice=");
        sb.append(this.purchasePrice);
        sb.append(")");
        return sb.toString();
    }
}
