/*
 * Carries the raw amount text as typed; the view model stores it unparsed and, through mask 260607
 * (262143 minus 512 and 1024), also resets amountError to null so an old validation message
 * disappears on edit.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnMovementAmountChanged implements ProductMovementEvent {
    public final String value;

    public OnMovementAmountChanged(String value) {
        // Null text is rejected before it is stored.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnMovementAmountChanged)) return false;
        OnMovementAmountChanged other = (OnMovementAmountChanged) p;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnMovementAmountChanged(value=").append(this.value).append(")").toString();
    }
}
