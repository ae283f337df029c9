/*
 * Immutable cart event carrying model text as typed, as a plain String; two events are equal
 * exactly when their strings are, and hashCode returns the string's hash.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class ProductModelChanged implements CartEvent {
    private final String value;

    public ProductModelChanged(String value) {
        // Null throws; empty text is accepted.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String component1() {
        return value;
    }

    public final ProductModelChanged copy(String value) {
        // copy repeats the null check, so a copy can never hold null either.
        Intrinsics.checkNotNullParameter(value, "value");
        return new ProductModelChanged(value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductModelChanged)) {
            return false;
        }
        ProductModelChanged productModelChanged = (ProductModelChanged) other;
        if (!Intrinsics.areEqual(this.value, productModelChanged.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnProductModelChanged(value=").append(this.value).append(")").toString();
    }
}
