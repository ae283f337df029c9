/*
 * A registration event that carries one non-null phone number string. Instances compare, hash and
 * print by that number alone.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationSuccess implements RegistrationEvent {
    public final String phoneNumber;

    public RegistrationSuccess(String phoneNumber) {
        // The null check lets hashCode call phoneNumber.hashCode() directly, and a null argument
        // fails here with an exception naming "phoneNumber".
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, ((RegistrationSuccess) other).phoneNumber);
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "RegistrationSuccess(phoneNumber=" + this.phoneNumber + ")";
    }
}
