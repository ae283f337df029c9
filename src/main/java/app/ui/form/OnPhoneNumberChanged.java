/*
 * A registration action that carries the phone number text. Like the other single-string actions,
 * it compares, hashes and prints by that string alone.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnPhoneNumberChanged implements RegistrationAction {
    public final String value;

    public OnPhoneNumberChanged(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "value");
        // The null check guarantees value is set, so hashCode never meets a null field.
        this.value = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPhoneNumberChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OnPhoneNumberChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnPhoneNumberChanged(value=" + this.value + ")";
    }
}
