/*
 * Immutable cart event holding the raw amount text as entered, a String not yet parsed into a
 * number; two events are equal exactly when their strings are equal.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class AmountChanged implements CartEvent {
    private final String value;

    public AmountChanged(String value) {
        // A null value throws here; an empty string is accepted and stored as is.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String component1() {
        return value;
    }

    public final AmountChanged copy(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new AmountChanged(value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountChanged)) {
            return false;
        }
        AmountChanged amountChanged = (AmountChanged) other;
        if (!Intrinsics.areEqual(this.value, amountChanged.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same hash as the wrapped String, consistent with equals.
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnAmountChanged(value=").append(this.value).append(")").toString();
    }
}
