package app.ui.form;

import xv.a_2;

/**
 * Action carrying the chosen country phone code as a string. Equality and hash depend on value
 * alone, so actions with the same code are interchangeable.
 */
public final class OnCountryPhoneCodeSelected implements RegistrationAction {
    public final String value;

    public OnCountryPhoneCodeSelected(String value) {
        a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCountryPhoneCodeSelected)) {
            return false;
        }
        return a_2.f(this.value, ((OnCountryPhoneCodeSelected) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnCountryPhoneCodeSelected(value=" + this.value + ")";
    }
}
