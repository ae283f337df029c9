/*
 * Immutable cart event holding the price text as typed, kept as a String with no parsing or
 * validation here; equality and hash are those of the string.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class PriceChanged implements CartEvent {
    private final String value;

    public PriceChanged(String value) {
        // Null throws; empty or non-numeric text is stored unchanged.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String component1() {
        return value;
    }

    public final PriceChanged copy(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new PriceChanged(value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceChanged)) {
            return false;
        }
        PriceChanged priceChanged = (PriceChanged) other;
        if (!Intrinsics.areEqual(this.value, priceChanged.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Printed as OnPriceChanged(value=...), with the On prefix the class name lacks.
        return new StringBuilder("OnPriceChanged(value=").append(this.value).append(")").toString();
    }
}
