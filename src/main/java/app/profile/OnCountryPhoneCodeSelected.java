/*
 * Immutable form event that carries the selected country phone code as a non-null String. Its
 * equality, hash and text form all come from that one value.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class OnCountryPhoneCodeSelected implements SellerFormEvent {
    public final String value;
    public OnCountryPhoneCodeSelected(String value) {
        super();
        // A null value throws NullPointerException, so hashCode never dereferences null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCountryPhoneCodeSelected)) {
            return false;
        }

        OnCountryPhoneCodeSelected countryPhone =
                (OnCountryPhoneCodeSelected) other;

        if (!Intrinsics.areEqual(this.value, countryPhone.value)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("OnCountryPhoneCodeSelected(");

        builder.append("value=");

        // The code is inserted as is; for example, value "+1" gives
        // OnCountryPhoneCodeSelected(value=+1).
        return builder.append(this.value).append(")").toString();
    }
}
