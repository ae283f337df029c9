/*
 * Immutable cart event that carries the ProductItem whose amount cell was tapped; equality, hash
 * and text form all derive from that one item, so two events for equal items are interchangeable.
 */
package app.cart;

import checkout.ProductItem;
import kotlin.jvm.internal.Intrinsics;

public final class AmountCellClicked implements CartEvent {
    private final ProductItem productItem;

    public AmountCellClicked(ProductItem productItem) {
        // Rejects null by throwing, which lets hashCode call productItem.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        this.productItem = productItem;
    }

    public final ProductItem component1() {
        return productItem;
    }

    public final AmountCellClicked copy(ProductItem productItem) {
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        return new AmountCellClicked(productItem);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountCellClicked)) {
            return false;
        }
        AmountCellClicked amountCellClicked = (AmountCellClicked) other;
        if (!Intrinsics.areEqual(this.productItem, amountCellClicked.productItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.productItem.hashCode();
    }

    /**
     * The printed label is OnAmountCellClicked, not the class name, so logs show that prefix.
     */
    public String toString() {
        return "OnAmountCellClicked(productItem=" + this.productItem + ")";
    }
}
