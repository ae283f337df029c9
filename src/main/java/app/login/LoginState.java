/*
 * Immutable login form state: a loading flag, the selected country code, a language, an alert
 * error, and the phone number and password with their field errors. LoginViewModel never changes
 * it in place. Each event builds a replacement through copy$default and swaps it into a state
 * flow. equals and hashCode cover all eight fields, so an unchanged copy is recognised as equal.
 */
package app.login;

import app.flow6.InputError;


import kotlin.jvm.internal.Intrinsics;

import language.Language;

public final class LoginState {
    public final boolean isLoading;
    public final String countryPhoneCode;
    public final Language language;
    public final InputError errorAlertDialogMessage;
    public final String phoneNumber;
    public final InputError phoneNumberError;
    public final String password;
    public final InputError passwordError;

    public LoginState() {
        // Default state: not loading, no country code, language or errors, and an empty phone
        // number and password, since those two fields must never be null.
        this(false, null, null, null, "", null, "", null);
    }

    /**
     * Each set bit of i marks an argument to ignore, taking that field from loginState instead: 1
     * isLoading, 2 countryPhoneCode, 4 language, 8 errorAlertDialogMessage, 16 phoneNumber, 32
     * phoneNumberError, 64 password, 128 passwordError. For example 247 (binary 11110111) clears
     * only bit 8, so the passed null replaces errorAlertDialogMessage and everything else is kept.
     */
    public static LoginState copy$default(LoginState loginState, boolean isLoading, String countryPhoneCode, Language language, InputError errorAlertDialogMessage, String phoneNumber, InputError phoneNumberError, String password, InputError passwordError, int i) {
        boolean newIsLoading = (i & 1) != 0 ? loginState.isLoading : isLoading;
        String newCountryPhoneCode = (i & 2) != 0 ? loginState.countryPhoneCode : countryPhoneCode;
        Language newLanguage = (i & 4) != 0 ? loginState.language : language;
        InputError newErrorAlertDialogMessage = (i & 8) != 0 ? loginState.errorAlertDialogMessage : errorAlertDialogMessage;
        String newPhoneNumber = (i & 16) != 0 ? loginState.phoneNumber : phoneNumber;
        InputError newPhoneNumberError = (i & 32) != 0 ? loginState.phoneNumberError : phoneNumberError;
        String newPassword = (i & 64) != 0 ? loginState.password : password;
        InputError newPasswordError = (i & 128) != 0 ? loginState.passwordError : passwordError;
        // Dereferences loginState, so a null source fails here with NullPointerException even when
        // every bit is clear.
        loginState.getClass();
        // Runs after masking, so null placeholders are fine only where the matching bit is set.
        Intrinsics.checkNotNullParameter(newPhoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(newPassword, "password");
        return new LoginState(newIsLoading, newCountryPhoneCode, newLanguage, newErrorAlertDialogMessage, newPhoneNumber, newPhoneNumberError, newPassword, newPasswordError);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginState)) {
            return false;
        }
        LoginState loginState = (LoginState) other;
        // language is compared by reference. The nullable fields go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        return this.isLoading == loginState.isLoading && Intrinsics.areEqual(this.countryPhoneCode, loginState.countryPhoneCode) && this.language == loginState.language && Intrinsics.areEqual(this.errorAlertDialogMessage, loginState.errorAlertDialogMessage) && Intrinsics.areEqual(this.phoneNumber, loginState.phoneNumber) && Intrinsics.areEqual(this.phoneNumberError, loginState.phoneNumberError) && Intrinsics.areEqual(this.password, loginState.password) && Intrinsics.areEqual(this.passwordError, loginState.passwordError);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the loading flag as 1 or 0, then folds the remaining fields in declaration
        // order with multiplier 31; each null field adds 0.
        int result = (this.isLoading ? 1 : 0) * 31;
        String countryPhoneCode = this.countryPhoneCode;
        int hashCode = (result + (countryPhoneCode == null ? 0 : countryPhoneCode.hashCode())) * 31;
        Language language = this.language;
        int hashCode2 = (hashCode + (language == null ? 0 : language.hashCode())) * 31;
        InputError errorAlertDialogMessage = this.errorAlertDialogMessage;
        int phoneNumberHash = (this.phoneNumber.hashCode() + (hashCode2 + (errorAlertDialogMessage == null ? 0 : errorAlertDialogMessage.hashCode())) * 31) * 31;
        InputError phoneNumberError = this.phoneNumberError;
        int passwordHash = (this.password.hashCode() + (phoneNumberHash + (phoneNumberError == null ? 0 : phoneNumberError.hashCode())) * 31) * 31;
        InputError passwordError = this.passwordError;
        return passwordHash + (passwordError != null ? passwordError.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", countryPhoneCode=");
        sb.append(this.countryPhoneCode);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", errorAlertDialogMessage=");
        sb.append(this.errorAlertDialogMessage);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", phoneNumberError=");
        sb.append(this.phoneNumberError);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordError=");
        sb.append(this.passwordError);
        sb.append(")");
        return sb.toString();
    }

    /**
     * phoneNumber and password are required; every other reference field may be null.
     */
    public LoginState(boolean isLoading, String countryPhoneCode, Language language, InputError errorAlertDialogMessage, String phoneNumber, InputError phoneNumberError, String password, InputError passwordError) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        this.isLoading = isLoading;
        this.countryPhoneCode = countryPhoneCode;
        this.language = language;
        this.errorAlertDialogMessage = errorAlertDialogMessage;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.password = password;
        this.passwordError = passwordError;
    }
}
