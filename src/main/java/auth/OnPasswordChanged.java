package auth;

import xv.a_2;

/**
 * Carries the password text as typed. Two events with the same text are equal and hash alike.
 */
public final class OnPasswordChanged implements ForgotPasswordAction {

    public final String value;

    public OnPasswordChanged( String value) {
        a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPasswordChanged) && a_2.f(this.value, ((OnPasswordChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnPasswordChanged(value="), this.value, ")");
    }
}
