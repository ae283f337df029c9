/*
 * An order-form event for decreasing the amount of one ProductItem. Equality and hashing use only
 * that item, which must be non-null.
 */
package checkout;

public final class OnDecreaseButtonClicked implements OrderFormEvent {

    public final ProductItem productItem;

    public OnDecreaseButtonClicked(ProductItem productItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    /**
     * Returns the same ProductItem reference that was given to the constructor.
     */
    public final ProductItem getProductItem() { return productItem; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDecreaseButtonClicked)) return false;
        OnDecreaseButtonClicked that = (OnDecreaseButtonClicked) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(productItem, that.productItem);
    }

    public int hashCode() {
        return productItem.hashCode();
    }

    public String toString() {
        return "OnDecreaseButtonClicked(productItem=" + productItem + ")";
    }
}
