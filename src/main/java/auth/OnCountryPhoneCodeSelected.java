package auth;

import xv.a_2;

/**
 * Carries the selected country phone code. Equality and hash follow its text, so selecting the
 * same code again gives an equal event.
 */
public final class OnCountryPhoneCodeSelected implements ForgotPasswordAction {
    public final String countryPhoneCode;

    public OnCountryPhoneCodeSelected( String countryPhoneCode) {
        a_2.m(countryPhoneCode, "countryPhoneCode");
        this.countryPhoneCode = countryPhoneCode;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnCountryPhoneCodeSelected) && a_2.f(this.countryPhoneCode, ((OnCountryPhoneCodeSelected) obj).countryPhoneCode);
    }

    @Override
    public final int hashCode() {
        return this.countryPhoneCode.hashCode();
    }

    @Override
    public final String toString() {
        return a0.h_2.q(new StringBuilder("OnCountryPhoneCodeSelected(countryPhoneCode="), this.countryPhoneCode, ")");
    }
}
