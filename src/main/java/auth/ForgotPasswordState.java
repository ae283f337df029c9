/*
 * Immutable snapshot of the forgot-password form. It holds a loading flag, the phone number with
 * its country code, the entered code, a timer value, and the new password and its confirmation,
 * each input paired with a nullable InputError, plus one more InputError for an alert dialog. The
 * no-argument constructor gives the starting state, and copy derives each next state from a
 * previous one by a bit mask, so the form changes only by building new instances. equals and
 * hashCode cover all twelve fields, so two snapshots holding the same values compare equal and
 * hash alike.
 */
package auth;

import app.flow6.InputError;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordState {
    public final boolean isLoading;
    public final String phoneNumber;
    /**
     * The InputError fields may be null and are all null in the default state.
     */
    public final InputError phoneNumberError;
    public final String countryPhoneCode;
    public final String code;
    public final InputError codeError;
    /**
     * Plain int with no range check here; the default state sets it to 59.
     */
    public final int timer;
    public final String password;
    public final InputError passwordError;
    public final String passwordConfirmation;
    public final InputError passwordConfirmationError;
    /**
     * toString prints this field under the label errorAlertDialogMessage.
     */
    public final InputError errorAlertDialogMessage1;

    public ForgotPasswordState( boolean isLoading, String phoneNumber,  InputError inputError,  String countryPhoneCode, String code,  InputError inputError2, int timer, String password,  InputError inputError3, String passwordConfirmation,  InputError inputError4, InputError inputError5) {
        // Only the four text inputs are null-checked. countryPhoneCode and every InputError may be
        // null, which getFullPhoneNumber, equals and hashCode all tolerate.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        this.isLoading = isLoading;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = inputError;
        this.countryPhoneCode = countryPhoneCode;
        this.code = code;
        this.codeError = inputError2;
        this.timer = timer;
        this.password = password;
        this.passwordError = inputError3;
        this.passwordConfirmation = passwordConfirmation;
        this.passwordConfirmationError = inputError4;
        this.errorAlertDialogMessage1 = inputError5;
    }

    public final String getFullPhoneNumber() {
        // Plain concatenation: "+7" and "9001234567" give "+79001234567". While countryPhoneCode
        // is null, as in the default state, the phone number stands alone.
        return (this.countryPhoneCode == null ? "" : this.countryPhoneCode) + this.phoneNumber;
    }

    public ForgotPasswordState() {
        // Start state: not loading, empty phone number, code and passwords, no country code, every
        // error null, timer 59.
        this(false, "", null, null, "", null, 59, "", null, "", null, null);
    }

    // Fields whose bit is set in mask are taken over from state.
    public static ForgotPasswordState copy(ForgotPasswordState state, boolean isLoading, String phoneNumber, InputError phoneNumberError, String countryPhoneCode, String code, InputError codeError, int timer,
             String password, InputError passwordError, String passwordConfirmation, InputError passwordConfirmationError, InputError errorAlertDialogMessage, int mask) {
        // Each line picks state's value when its bit is set, from 1 for isLoading up to 0x800 for
        // the alert message. For example mask = 0xfbf keeps everything except timer (bit 0x40), so
        // only the timer argument matters and the others are ignored.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        String newPhoneNumber = (mask & 2) != 0 ? state.phoneNumber : phoneNumber;
        InputError newPhoneNumberError = (mask & 4) != 0 ? state.phoneNumberError : phoneNumberError;
        String newCountryPhoneCode = (mask & 8) != 0 ? state.countryPhoneCode : countryPhoneCode;
        String newCode = (mask & 0x10) != 0 ? state.code : code;
        InputError newCodeError = (mask & 0x20) != 0 ? state.codeError : codeError;
        int newTimer = (mask & 0x40) != 0 ? state.timer : timer;
        String newPassword = (mask & 0x80) != 0 ? state.password : password;
        InputError newPasswordError = (mask & 0x100) != 0 ? state.passwordError : passwordError;
        String newPasswordConfirmation = (mask & 0x200) != 0 ? state.passwordConfirmation : passwordConfirmation;
        InputError newPasswordConfirmationError = (mask & 0x400) != 0 ? state.passwordConfirmationError : passwordConfirmationError;
        InputError newErrorAlertDialogMessage = (mask & 0x800) != 0 ? state.errorAlertDialogMessage1 : errorAlertDialogMessage;
        // Checks run on the chosen values, so a null string argument is harmless when its bit is
        // set and throws only when it would be stored.
        Intrinsics.checkNotNullParameter(newPhoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(newCode, "code");
        Intrinsics.checkNotNullParameter(newPassword, "password");
        Intrinsics.checkNotNullParameter(newPasswordConfirmation, "passwordConfirmation");
        return new ForgotPasswordState(newIsLoading, newPhoneNumber, newPhoneNumberError, newCountryPhoneCode, newCode, newCodeError, newTimer, newPassword, newPasswordError, newPasswordConfirmation, newPasswordConfirmationError, newErrorAlertDialogMessage);
    }


    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgotPasswordState)) {
            return false;
        }
        ForgotPasswordState forgotPasswordState = (ForgotPasswordState) obj;
        // isLoading and timer compare with ==; the rest use Intrinsics.areEqual, which treats two
        // nulls as equal.
        return this.isLoading == forgotPasswordState.isLoading && Intrinsics.areEqual(this.phoneNumber, forgotPasswordState.phoneNumber) && Intrinsics.areEqual(this.phoneNumberError, forgotPasswordState.phoneNumberError) && Intrinsics.areEqual(this.countryPhoneCode, forgotPasswordState.countryPhoneCode) && Intrinsics.areEqual(this.code, forgotPasswordState.code) && Intrinsics.areEqual(this.codeError, forgotPasswordState.codeError) && this.timer == forgotPasswordState.timer && Intrinsics.areEqual(this.password, forgotPasswordState.password) && Intrinsics.areEqual(this.passwordError, forgotPasswordState.passwordError) && Intrinsics.areEqual(this.passwordConfirmation, forgotPasswordState.passwordConfirmation) && Intrinsics.areEqual(this.passwordConfirmationError, forgotPasswordState.passwordConfirmationError) && Intrinsics.areEqual(this.errorAlertDialogMessage1, forgotPasswordState.errorAlertDialogMessage1);
    }

    @Override
    public final int hashCode() {
        // Usual h * 31 + x hash over the fields in declaration order, with isLoading as 1 or 0 and
        // each null nullable field as 0. The four text fields are hashed directly, relying on the
        // constructor's null checks.
        int iCombineHash = (this.isLoading ? 1 : 0) * 31;
        int iCombineHash1 = (this.phoneNumber.hashCode() + iCombineHash) * 31;
        InputError inputError = this.phoneNumberError;
        int iHashCode = (iCombineHash1 + (inputError != null ? inputError.hashCode() : 0)) * 31;
        String str2 = this.countryPhoneCode;
        int iCombineHash2 = (this.code.hashCode() + (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31) * 31;
        InputError inputError2 = this.codeError;
        int iHashCode2 = (iCombineHash2 + (inputError2 != null ? inputError2.hashCode() : 0)) * 31;
        int iCombineHash3 = (this.password.hashCode() + (Integer.hashCode(this.timer) + iHashCode2) * 31) * 31;
        InputError inputError3 = this.passwordError;
        int iCombineHash4 = (this.passwordConfirmation.hashCode() + (iCombineHash3 + (inputError3 != null ? inputError3.hashCode() : 0)) * 31) * 31;
        InputError inputError4 = this.passwordConfirmationError;
        int i = (iCombineHash4 + (inputError4 != null ? inputError4.hashCode() : 0)) * 31;
        InputError inputError5 = this.errorAlertDialogMessage1;
        return i + (inputError5 != null ? inputError5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order; null values appear as null.
        StringBuilder sb = new StringBuilder("ForgotPasswordState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", phoneNumberError=");
        sb.append(this.phoneNumberError);
        sb.append(", countryPhoneCode=");
        sb.append(this.countryPhoneCode);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", codeError=");
        sb.append(this.codeError);
        sb.append(", timer=");
        sb.append(this.timer);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordError=");
        sb.append(this.passwordError);
        sb.append(", passwordConfirmation=");
        sb.append(this.passwordConfirmation);
        sb.append(", passwordConfirmationError=");
        sb.append(this.passwordConfirmationError);
        sb.append(", errorAlertDialogMessage=");
        sb.append(this.errorAlertDialogMessage1);
        sb.append(')');
        return sb.toString();
    }
}
