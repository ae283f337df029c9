/*
 * Immutable order-form event pairing a ProductItem with whether its model text field gained or
 * lost focus; both fields count for equality and hashing, so a focus event and a blur event for
 * the same item stay distinct.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnModelTextFieldFocusChanged implements OrderFormEvent {
    public final boolean isFocused;
    public final ProductItem productItem;

    public OnModelTextFieldFocusChanged(ProductItem productItem, boolean isFocused) {
        // Only productItem needs the null check; isFocused is a primitive and always has a value.
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.isFocused = isFocused;
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() {
        return productItem;
    }

    public final boolean isFocused() {
        return this.isFocused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnModelTextFieldFocusChanged)) {
            return false;
        }
        OnModelTextFieldFocusChanged onModelTextFieldFocusChanged = (OnModelTextFieldFocusChanged) obj;
        // The boolean is compared first, so differing focus states return false before the item
        // comparison runs.
        if (this.isFocused != onModelTextFieldFocusChanged.isFocused) {
            return false;
        }
        if (Intrinsics.areEqual(this.productItem, onModelTextFieldFocusChanged.productItem)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the item's hash plus 31 when focused, so an item hashing to 10 gives 41 when
        // focused and 10 when not.
        int focusedHash = this.isFocused ? 1 : 0;
        return this.productItem.hashCode() + (focusedHash * 31);
    }

    @Override
    public final String toString() {
        return "OnModelTextFieldFocusChanged(isFocused=" + this.isFocused + ", productItem=" + this.productItem + ')';
    }
}
