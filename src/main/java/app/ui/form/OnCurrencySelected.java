/*
 * A registration action that carries the currency the user picked. Equality and hashing depend
 * only on that currency and use Currency's own equals and hashCode.
 */
package app.ui.form;

import app.currency2.Currency;
import kotlin.jvm.internal.Intrinsics;

public final class OnCurrencySelected implements RegistrationAction {
    public final Currency currency;

    public OnCurrencySelected(Currency currency) {
        // Because of this non-null check, hashCode can dereference currency directly, and a null
        // argument fails at construction instead.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCurrencySelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, ((OnCurrencySelected) other).currency);
    }

    @Override
    public final int hashCode() {
        return this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "OnCurrencySelected(currency=" + this.currency + ")";
    }
}
