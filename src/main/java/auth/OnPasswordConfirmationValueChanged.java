package auth;

import xv.a_2;

/**
 * Carries the confirmation text as typed, separate from OnPasswordChanged. Equality and hash
 * follow the text only.
 */
public final class OnPasswordConfirmationValueChanged implements ForgotPasswordAction {
    public final String value;

    public OnPasswordConfirmationValueChanged( String value) {
        a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPasswordConfirmationValueChanged) && a_2.f(this.value, ((OnPasswordConfirmationValueChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnPasswordConfirmationValueChanged(value="), this.value, ")");
    }
}
