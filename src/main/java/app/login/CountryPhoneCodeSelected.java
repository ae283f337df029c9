/*
 * Login event carrying the country dialling code the user picked; LoginViewModel copies it into
 * LoginState.countryPhoneCode.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;


public final class CountryPhoneCodeSelected implements LoginEvent {

    public final String countryPhoneCode;

    public CountryPhoneCodeSelected(String countryPhoneCode) {
        // The code must be non-null, which lets hashCode call countryPhoneCode.hashCode() without
        // a null guard.
        Intrinsics.checkNotNullParameter(countryPhoneCode, "countryPhoneCode");
        this.countryPhoneCode = countryPhoneCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryPhoneCodeSelected)) return false;
        CountryPhoneCodeSelected countryPhoneCodeSelected = (CountryPhoneCodeSelected) other;
        // Two events are equal when their codes are equal strings.
        return Intrinsics.areEqual(this.countryPhoneCode, countryPhoneCodeSelected.countryPhoneCode);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.countryPhoneCode.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label OnCountryPhoneCodeSelected rather than the class name.
        return new StringBuilder("OnCountryPhoneCodeSelected(countryPhoneCode=").append(this.countryPhoneCode).append(")").toString();
    }
}
