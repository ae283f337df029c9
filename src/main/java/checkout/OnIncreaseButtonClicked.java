/*
 * Immutable order-form event naming the ProductItem whose increase button was pressed; it compares
 * and hashes through that item's own equals and hashCode, so events for equal items are treated as
 * the same event.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnIncreaseButtonClicked implements OrderFormEvent {
    public final ProductItem productItem;

    public OnIncreaseButtonClicked(ProductItem productItem) {
        // Throws when productItem is null, so hashCode and equals always have an item to work
        // with.
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    public final ProductItem getProductItem() {
        return productItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnIncreaseButtonClicked)) {
            return false;
        }
        if (Intrinsics.areEqual(this.productItem, ((OnIncreaseButtonClicked) obj).productItem)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.productItem.hashCode();
    }

    @Override
    public final String toString() {
        return "OnIncreaseButtonClicked(productItem=" + this.productItem + ')';
    }
}
