/*
 * A registration action that holds the latest email text. Equal text gives equal actions with
 * identical hash codes.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnEmailChanged implements RegistrationAction {
    public final String value;

    public OnEmailChanged(String email) {
        // The message names "value" rather than the constructor parameter, so a null email is
        // reported as a null value.
        Intrinsics.checkNotNullParameter(email, "value");
        this.value = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnEmailChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OnEmailChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnEmailChanged(value=" + this.value + ")";
    }
}
