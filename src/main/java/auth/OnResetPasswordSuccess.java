package auth;

import xv.a_2;

/**
 * Carries a phone number. Events with equal numbers are equal and hash alike.
 */
public final class OnResetPasswordSuccess implements OrderStatus {
    public final String phoneNumber;

    public OnResetPasswordSuccess( String phoneNumber) {
        a_2.m(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnResetPasswordSuccess) && a_2.f(this.phoneNumber, ((OnResetPasswordSuccess) obj).phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnResetPasswordSuccess(phoneNumber="), this.phoneNumber, ")");
    }
}
