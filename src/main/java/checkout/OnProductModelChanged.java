/*
 * Immutable order-form event carrying new model text typed for a specific ProductItem; value and
 * item together decide equality and hashing, so identical text on different items yields unequal
 * events.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductModelChanged implements OrderFormEvent {
    public final String value;
    public final ProductItem productItem;

    public OnProductModelChanged(String value, ProductItem productItem) {
        // Both arguments are null-checked, which the unguarded hashCode calls rely on.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.value = value;
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() {
        return productItem;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductModelChanged)) {
            return false;
        }
        OnProductModelChanged onProductModelChanged = (OnProductModelChanged) obj;
        if (Intrinsics.areEqual(this.value, onProductModelChanged.value) && Intrinsics.areEqual(this.productItem, onProductModelChanged.productItem)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the text hash plus the item hash; text hashing to 3 and item
        // hashing to 4 give 97.
        return this.productItem.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnProductModelChanged(value=" + this.value + ", productItem=" + this.productItem + ')';
    }
}
