/*
 * Immutable order-form event naming the ProductItem whose products drop-down is being dismissed;
 * equality and hashing defer entirely to that item, so events for equal items are interchangeable.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductsDropDownDismissRequest implements OrderFormEvent {
    public final ProductItem productItem;

    public OnProductsDropDownDismissRequest(ProductItem productItem) {
        // A null item is refused here, so hashCode and toString always have a real item.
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
        if (!(obj instanceof OnProductsDropDownDismissRequest)) {
            return false;
        }
        if (Intrinsics.areEqual(this.productItem, ((OnProductsDropDownDismissRequest) obj).productItem)) {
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
        return "OnProductsDropDownDismissRequest(productItem=" + this.productItem + ')';
    }
}
