package app.ui.form;

import xv.a_2;

/**
 * Action carrying the current email text. Equality and hash follow that string alone, so two
 * actions with identical text compare equal.
 */
public final class OnEmailChanged implements RegistrationAction {
    public final String value;

    public OnEmailChanged(String email) {
        a_2.m(email, "value");
        this.value = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnEmailChanged)) {
            return false;
        }
        return a_2.f(this.value, ((OnEmailChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnEmailChanged(value=" + this.value + ")";
    }
}
