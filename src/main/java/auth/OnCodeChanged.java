package auth;

import xv.a_2;

/**
 * Carries the current code text. Equality and hash follow the text, so two events with the same
 * code are equal.
 */
public final class OnCodeChanged implements ForgotPasswordAction {
    public final String value;

    public OnCodeChanged( String value) {
        a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnCodeChanged) && a_2.f(this.value, ((OnCodeChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnCodeChanged(value="), this.value, ")");
    }
}
