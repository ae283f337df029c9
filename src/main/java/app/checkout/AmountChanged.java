/*
 * Carries the amount text typed for the selected product as a scanner event. The value must be
 * non-null when the event is built, and equality, hashing and the printed form all rest on that
 * single string.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

public final class AmountChanged implements BarcodeDetectionEvent {
    public final String value;

    public AmountChanged(String value) {
        // A null value throws here, which is what lets hashCode call value.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountChanged)) {
            return false;
        }
        AmountChanged that = (AmountChanged) other;
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnAmountChanged(value=").append(this.value).append(")").toString();
    }
}
