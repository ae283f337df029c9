/*
 * Action carrying a chosen country phone code as a non-null string; equality and hashing follow
 * that string.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnCountryPhoneCodeSelected implements ForgotPasswordAction {
    public final String countryPhoneCode;

    public OnCountryPhoneCodeSelected( String countryPhoneCode) {
        Intrinsics.checkNotNullParameter(countryPhoneCode, "countryPhoneCode");
        this.countryPhoneCode = countryPhoneCode;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching is exact string equality, so "+7" and "+1" make unequal actions even though
        // both have the same type.
        return (obj instanceof OnCountryPhoneCodeSelected) && Intrinsics.areEqual(this.countryPhoneCode, ((OnCountryPhoneCodeSelected) obj).countryPhoneCode);
    }

    @Override
    public final int hashCode() {
        return this.countryPhoneCode.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnCountryPhoneCodeSelected(countryPhoneCode=").append(this.countryPhoneCode).append(")").toString();
    }
}
