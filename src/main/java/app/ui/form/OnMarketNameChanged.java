package app.ui.form;

import xv.a_2;

/**
 * Action carrying the current market name text. Equality and hash depend only on value, so
 * repeated identical text yields equal actions.
 */
public final class OnMarketNameChanged implements RegistrationAction {
    public final String value;

    public OnMarketNameChanged(String marketName) {
        a_2.m(marketName, "value");
        this.value = marketName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMarketNameChanged)) {
            return false;
        }
        return a_2.f(this.value, ((OnMarketNameChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMarketNameChanged(value=" + this.value + ")";
    }
}
