/*
 * An order-form event that asks to create a product for a given ProductItem. Equality and hashing
 * come from that item alone, which must be non-null.
 */
package checkout;

public final class OnCreateProductClicked implements OrderFormEvent {

    public final ProductItem productItem;

    public OnCreateProductClicked(ProductItem productItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    /**
     * Returns the same ProductItem reference that was given to the constructor.
     */
    public final ProductItem getProductItem() { return productItem; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCreateProductClicked)) return false;
        OnCreateProductClicked that = (OnCreateProductClicked) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(productItem, that.productItem);
    }

    public int hashCode() {
        return productItem.hashCode();
    }

    public String toString() {
        return "OnCreateProductClicked(productItem=" + productItem + ")";
    }
}
