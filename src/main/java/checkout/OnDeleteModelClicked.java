/*
 * An order-form event for deleting one ProductItem's model. Equality and hashing use that item
 * alone, which the constructor requires to be present.
 */
package checkout;

public final class OnDeleteModelClicked implements OrderFormEvent {

    public final ProductItem productItem;

    public OnDeleteModelClicked(ProductItem productItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    /**
     * Returns the ProductItem reference exactly as it was passed in.
     */
    public final ProductItem getProductItem() { return productItem; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDeleteModelClicked)) return false;
        OnDeleteModelClicked that = (OnDeleteModelClicked) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(productItem, that.productItem);
    }

    public int hashCode() {
        return productItem.hashCode();
    }

    public String toString() {
        return "OnDeleteModelClicked(productItem=" + productItem + ")";
    }
}
