/*
 * Immutable cart event holding amount text as a String, distinct from AmountChanged by type alone,
 * so handlers tell them apart by class, not content. Equality and hash are those of the string.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemAmountChanged implements CartEvent {
    private final String value;

    public ProductItemAmountChanged(String value) {
        // Null throws; the text is not parsed or range checked here.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String component1() {
        return value;
    }

    public final ProductItemAmountChanged copy(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new ProductItemAmountChanged(value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductItemAmountChanged)) {
            return false;
        }
        ProductItemAmountChanged productItemAmountChanged = (ProductItemAmountChanged) other;
        if (!Intrinsics.areEqual(this.value, productItemAmountChanged.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Printed under the label OnProductItemAmountChanged.
        return new StringBuilder("OnProductItemAmountChanged(value=").append(this.value).append(")").toString();
    }
}
