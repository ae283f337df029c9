/*
 * An order-form event that reports a focus change on one ProductItem's amount field. Two events
 * are equal when the flag and the item both match.
 */
package checkout;

public final class OnAmountTextFieldFocusChanged implements OrderFormEvent {

    public final boolean isFocused;
    public final ProductItem productItem;

    /**
     * The parameter order, item first and flag second, differs from the field order used by
     * toString and hashCode.
     */
    public OnAmountTextFieldFocusChanged(ProductItem productItem, boolean isFocused) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.isFocused = isFocused;
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() { return productItem; }

    public final boolean isFocused() { return isFocused; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnAmountTextFieldFocusChanged)) return false;
        OnAmountTextFieldFocusChanged that = (OnAmountTextFieldFocusChanged) other;
        return this.isFocused == that.isFocused && kotlin.jvm.internal.Intrinsics.areEqual(productItem, that.productItem);
    }

    public int hashCode() {
        // The flag contributes either 0 or 31. For example, item hash 10 gives 10 when unfocused
        // and 41 when focused.
        return (isFocused ? 1 : 0) * 31 + productItem.hashCode();
    }

    public String toString() {
        return "OnAmountTextFieldFocusChanged(isFocused=" + isFocused + ", productItem=" + productItem + ")";
    }
}
