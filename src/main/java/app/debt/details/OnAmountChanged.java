/*
 * Carries the amount text as typed. onEvent copies it into the state's amount without checks;
 * validation happens only when the close debt dialog is confirmed.
 */
package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

public final class OnAmountChanged implements CalbeBexEvent {
    public final String value;

    public OnAmountChanged(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnAmountChanged)) return false;
        OnAmountChanged onAmountChanged = (OnAmountChanged) obj;
        if (!Intrinsics.areEqual(value, onAmountChanged.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // value must be non-null here, unlike in equals, where Intrinsics.areEqual accepts null.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnAmountChanged(value=").append(value).append(")").toString();
    }
}
