/*
 * OrderStatus value carrying a non-null phone number string; equality and hashing follow that
 * string.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnResetPasswordSuccess implements OrderStatus {
    public final String phoneNumber;

    public OnResetPasswordSuccess( String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    /**
     * Phone numbers must match exactly, so the same number with and without a country prefix
     * counts as different.
     */
    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnResetPasswordSuccess) && Intrinsics.areEqual(this.phoneNumber, ((OnResetPasswordSuccess) obj).phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnResetPasswordSuccess(phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}
