/*
 * Effect carrying a non-null phone number; its equality and hash depend only on that string.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;


public final class LoginSuccess implements LoginEffect {

    public final String phoneNumber;

    public LoginSuccess(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginSuccess)) return false;
        LoginSuccess loginSuccess = (LoginSuccess) other;
        // Equal when both phone numbers are equal strings, so two effects for the same number are
        // interchangeable.
        return Intrinsics.areEqual(this.phoneNumber, loginSuccess.phoneNumber);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label OnLoginSuccess rather than the class name.
        return new StringBuilder("OnLoginSuccess(phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}
