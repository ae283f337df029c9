/*
 * Represents one product row of an order form: the chosen product (which may be none), model and
 * amount as text, sale and purchase prices as doubles, and an optional inStock string. Decoding
 * goes through the seen-mask constructor, where the first five properties are required and
 * in_stock may be absent; rows built in code use the checked constructor. equals and hashCode
 * agree, using Double.compare and Double.hashCode for both prices.
 */
package app.order2;

import products.form.Product;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class OrderFormProductItem
{
    public static final OrderFormProductItemCompanion Companion;
    public final Product selectedProduct;
    public final String model;
    public final String amount;
    public final double price;
    public final double purchasePrice;
    public final String inStock;
    
    static {
        Companion = new OrderFormProductItemCompanion();
    }
    
    /**
     * Seen-mask constructor used by OrderFormProductItemSerializer.deserialize: bit n is set when
     * element n was decoded.
     */
    public OrderFormProductItem(final int seen, final Product selectedProduct, final String model, final String amount, final double price, final double purchasePrice, final String inStock) {
        // 0x1F covers bits 0–4, so selected_product through purchase_price must all be present,
        // although selected_product may carry a null value. For example, seen 0x17 lacks price
        // (0x8) and throws.
        if (0x1F != (seen & 0x1F)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, OrderFormProductItemSerializer.descriptor);
            throw null;
        }
        this.selectedProduct = selectedProduct;
        this.model = model;
        this.amount = amount;
        this.price = price;
        this.purchasePrice = purchasePrice;
        // in_stock is optional: when its bit 0x20 is clear, the field falls back to null, which is
        // also the value the serializer leaves out when writing.
        if ((seen & 0x20) == 0x0) {
            this.inStock = null;
        }
        else {
            this.inStock = inStock;
        }
    }
    
    /**
     * Only model and amount are null-checked; selectedProduct and inStock may be null.
     */
    public OrderFormProductItem(final Product selectedProduct, final String model, final String amount, final double price, final double purchasePrice, final String inStock) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.selectedProduct = selectedProduct;
        this.model = model;
        this.amount = amount;
        this.price = price;
        this.purchasePrice = purchasePrice;
        this.inStock = inStock;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderFormProductItem)) {
            return false;
        }
        final OrderFormProductItem item = (OrderFormProductItem) other;
        if (!Intrinsics.areEqual(this.selectedProduct, item.selectedProduct) || !Intrinsics.areEqual(this.model, item.model) || !Intrinsics.areEqual(this.amount, item.amount) || Double.compare(this.price, item.price) != 0 || Double.compare(this.purchasePrice, item.purchasePrice) != 0 || !Intrinsics.areEqual(this.inStock, item.inStock)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final Product selectedProduct = this.selectedProduct;
        int hashCode = (selectedProduct == null ? 0 : selectedProduct.hashCode()) * 31;
        hashCode = (this.model.hashCode() + hashCode) * 31;
        hashCode = (this.amount.hashCode() + hashCode) * 31;
        hashCode = (Double.hashCode(this.price) + hashCode) * 31;
        hashCode = (Double.hashCode(this.purchasePrice) + hashCode) * 31;
        final String inStock = this.inStock;
        return hashCode + (inStock != null ? inStock.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("OrderFormProductItem(selectedProduct=");
        sb.append(this.selectedProduct);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", purchasePrice=");
        sb.append(this.purchasePrice);
        sb.append(", inStock=");
        sb.append(this.inStock);
        sb.append(")");
        return sb.toString();
    }
}
