package auth;

import xv.a_2;

/**
 * Carries the phone number text. Equal texts make equal events with equal hashes.
 */
public final class OnPhoneNumberChanged implements ForgotPasswordAction {

    public final String value;

    public OnPhoneNumberChanged( String value) {
        a_2.m(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPhoneNumberChanged) && a_2.f(this.value, ((OnPhoneNumberChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnPhoneNumberChanged(value="), this.value, ")");
    }
}
