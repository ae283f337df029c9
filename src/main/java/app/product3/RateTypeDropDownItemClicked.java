/*
 * Carries a product-list intent with the ValueType chosen from the rate-type drop-down; equality
 * and hash depend only on that value.
 */
package app.product3;

import app.payment.ValueType;

public final class RateTypeDropDownItemClicked implements ProductListIntent {
    public final ValueType rateType;

    public RateTypeDropDownItemClicked(ValueType valueType) {
        this.rateType = valueType;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RateTypeDropDownItemClicked) {
                // == compares identity, so two distinct ValueType objects with equal contents make
                // unequal intents.
                if (this.rateType == ((RateTypeDropDownItemClicked) obj).rateType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences rateType directly, so hashing needs a non-null value.
        return this.rateType.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OnRateTypeDropDownItemClicked(rateType=");
        stringBuilder.append(this.rateType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
