/*
 * Carries the close rate text as typed. onEvent stores it in closeDebtRate, which is checked on
 * close debt confirmation only when the amount is not in USD and the USD conversion flag is set.
 */
package app.debt.details;


import kotlin.jvm.internal.Intrinsics;

public final class OnCloseDebtRateChanged implements CalbeBexEvent {
    public final String value;

    public OnCloseDebtRateChanged(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnCloseDebtRateChanged)) return false;
        OnCloseDebtRateChanged onCloseDebtRateChanged = (OnCloseDebtRateChanged) obj;
        if (!Intrinsics.areEqual(value, onCloseDebtRateChanged.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // value must be non-null here.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnCloseDebtRateChanged(value=").append(value).append(")").toString();
    }
}
