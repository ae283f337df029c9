/*
 * Login event carrying the latest phone number text; LoginViewModel copies it into
 * LoginState.phoneNumber without clearing phoneNumberError.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;


public final class PhoneNumberChanged implements LoginEvent {

    public final String value;

    public PhoneNumberChanged(String value) {
        // Must be non-null because LoginState.phoneNumber rejects null and hashCode calls
        // value.hashCode() directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneNumberChanged)) return false;
        PhoneNumberChanged phoneNumberChanged = (PhoneNumberChanged) other;
        return Intrinsics.areEqual(this.value, phoneNumberChanged.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label OnPhoneNumberChanged rather than the class name.
        return new StringBuilder("OnPhoneNumberChanged(value=").append(this.value).append(")").toString();
    }
}
