/*
 * Immutable cart event carrying the ProductItem whose price cell was tapped; equals, hashCode and
 * toString defer to that item, so events for equal items compare equal and share a hash.
 */
package app.cart;

import checkout.ProductItem;
import kotlin.jvm.internal.Intrinsics;

public final class PriceCellClicked implements CartEvent {
    private final ProductItem productItem;

    public PriceCellClicked(ProductItem productItem) {
        // Throws on null, so hashCode below needs no null guard.
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    public final ProductItem component1() {
        return productItem;
    }

    public final PriceCellClicked copy(ProductItem productItem) {
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        return new PriceCellClicked(productItem);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceCellClicked)) {
            return false;
        }
        PriceCellClicked priceCellClicked = (PriceCellClicked) other;
        if (!Intrinsics.areEqual(this.productItem, priceCellClicked.productItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.productItem.hashCode();
    }

    public String toString() {
        // Text output uses the label OnPriceCellClicked rather than the class name.
        return "OnPriceCellClicked(productItem=" + this.productItem + ")";
    }
}
