/*
 * A registration action that carries the chosen country phone code as a non-null string. Two
 * actions are equal when their codes are equal strings.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnCountryPhoneCodeSelected implements RegistrationAction {
    public final String value;

    public OnCountryPhoneCodeSelected(String value) {
        // Null is rejected here with an exception naming "value", so hashCode can call
        // value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCountryPhoneCodeSelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OnCountryPhoneCodeSelected) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnCountryPhoneCodeSelected(value=" + this.value + ")";
    }
}
