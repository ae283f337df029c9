/*
 * A registration action that holds the password text as entered. Equality compares the strings
 * through Intrinsics.areEqual, and hashing uses the string's hashCode.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChanged implements RegistrationAction {
    public final String value;

    public OnPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "value");
        // The check runs before the field is set, so a null password fails construction with an
        // exception naming "value".
        this.value = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPasswordChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OnPasswordChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnPasswordChanged(value=" + this.value + ")";
    }
}
