/*
 * Carries a product-list intent with the PriceAction that was chosen; equality and hash depend
 * only on that action.
 */
package app.product3;

import products.form.PriceAction;

public final class PriceAdjustmentClicked implements ProductListIntent {
    public final PriceAction priceAdjustment;

    public PriceAdjustmentClicked(PriceAction priceAction) {
        this.priceAdjustment = priceAction;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceAdjustmentClicked) {
                // == compares identity, so two distinct PriceAction objects with equal contents
                // would make unequal intents.
                if (this.priceAdjustment == ((PriceAdjustmentClicked) obj).priceAdjustment) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences the action directly, so hashing needs a non-null priceAdjustment.
        return this.priceAdjustment.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnPriceAdjustmentClicked(priceAdjustment=");
        stringBuilder.append(this.priceAdjustment);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
