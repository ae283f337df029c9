/*
 * An immutable snapshot of the whole registration form: loading flag, language, each input string
 * with its own optional InputError, market type, currency, currency dialog visibility and an alert
 * message. New states come from the full constructor or from copy$default, which merges chosen
 * arguments with an existing state. Both paths run the same null checks. The no-argument
 * constructor supplies the starting form, and equals and hashCode let two snapshots with the same
 * contents count as one value.
 */
package app.ui.form;

import app.currency2.Currency;
import app.currency2.CurrencyDefaults;
import app.flow6.InputError;
import app.onboarding2.MarketType;
import language.Language;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final, so changing any part of the form means building a new instance, usually
 * through copy$default.
 */
public final class RegistrationState {
    public final boolean isLoading;
    /**
     * Nullable, and null in the default state. equals compares it by reference, while hashCode
     * uses its hashCode and counts null as 0.
     */
    public final Language language;
    /**
     * Nullable and null by default. The number itself is kept separately in phoneNumber.
     */
    public final String countryPhoneCode;
    public final String phoneNumber;
    /**
     * This and the other InputError fields are nullable and start as null in the default state.
     * hashCode counts a null error as 0.
     */
    public final InputError phoneNumberError;
    public final String email;
    public final InputError emailError;
    public final String password;
    public final InputError passwordError;
    public final String passwordConfirmation;
    public final InputError passwordConfirmationError;
    public final String marketName;
    public final InputError marketNameError;
    /**
     * Non-null. It defaults to MarketType.RETAIL and equals compares it by reference.
     */
    public final MarketType marketType;
    /**
     * Non-null. It defaults to CurrencyDefaults.EMPTY rather than null, so code reading currency
     * never needs a null branch.
     */
    public final Currency currency;
    public final InputError currencyError;
    /**
     * A plain flag that is false in the default state. equals compares it directly and hashCode
     * adds 1 or 0.
     */
    public final boolean showCurrencyDialog;
    /**
     * A nullable InputError, null by default, of the same type as the per-field errors.
     */
    public final InputError errorAlertDialogMessage;

    /**
     * Seven reference arguments are required: phoneNumber, email, password, passwordConfirmation,
     * marketName, marketType and currency. The other reference arguments may be null and are
     * stored as given.
     */
    public RegistrationState(boolean isLoading, Language language, String countryPhoneCode, String phoneNumber, InputError phoneNumberError, String email, InputError emailError, String password, InputError passwordError, String passwordConfirmation, InputError passwordConfirmationError, String marketName, InputError marketNameError, MarketType marketType, Currency currency, InputError currencyError, boolean showCurrencyDialog, InputError errorAlertDialogMessage) {
        // All checks run before any field is assigned, so a null required argument throws before a
        // partly built object exists.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        Intrinsics.checkNotNullParameter(marketName, "marketName");
        Intrinsics.checkNotNullParameter(marketType, "marketType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.isLoading = isLoading;
        this.language = language;
        this.countryPhoneCode = countryPhoneCode;
        this.phoneNumber = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.email = email;
        this.emailError = emailError;
        this.password = password;
        this.passwordError = passwordError;
        this.passwordConfirmation = passwordConfirmation;
        this.passwordConfirmationError = passwordConfirmationError;
        this.marketName = marketName;
        this.marketNameError = marketNameError;
        this.marketType = marketType;
        this.currency = currency;
        this.currencyError = currencyError;
        this.showCurrencyDialog = showCurrencyDialog;
        this.errorAlertDialogMessage = errorAlertDialogMessage;
    }

    // Each set bit in mask takes the corresponding field from state instead of the argument.
    public static RegistrationState copy$default(RegistrationState state, boolean isLoading, Language language, String countryPhoneCode, String phoneNumber, InputError phoneNumberError, String email, InputError emailError, String password, InputError passwordError, String passwordConfirmation, InputError passwordConfirmationError, String marketName, InputError marketNameError, MarketType marketType, Currency currency, InputError currencyError, boolean showCurrencyDialog, InputError errorAlertDialogMessage, int mask) {
        // There is one bit per field, in constructor order, from 1 up to 0x20000, for 18 in all.
        // For example, mask 0x3FFDF sets every bit except 0x20, so the result copies state and
        // takes only email from the argument. Mask 0 uses every argument, and 0x3FFFF gives a
        // field-for-field copy of state.
        boolean isLoadingValue = (mask & 1) != 0 ? state.isLoading : isLoading;
        Language languageValue = (mask & 2) != 0 ? state.language : language;
        String countryPhoneCodeValue = (mask & 4) != 0 ? state.countryPhoneCode : countryPhoneCode;
        String phoneNumberValue = (mask & 8) != 0 ? state.phoneNumber : phoneNumber;
        InputError phoneNumberErrorValue = (mask & 0x10) != 0 ? state.phoneNumberError : phoneNumberError;
        String emailValue = (mask & 0x20) != 0 ? state.email : email;
        InputError emailErrorValue = (mask & 0x40) != 0 ? state.emailError : emailError;
        String passwordValue = (mask & 0x80) != 0 ? state.password : password;
        InputError passwordErrorValue = (mask & 0x100) != 0 ? state.passwordError : passwordError;
        String passwordConfirmationValue = (mask & 0x200) != 0 ? state.passwordConfirmation : passwordConfirmation;
        InputError passwordConfirmationErrorValue = (mask & 0x400) != 0 ? state.passwordConfirmationError : passwordConfirmationError;
        String marketNameValue = (mask & 0x800) != 0 ? state.marketName : marketName;
        InputError marketNameErrorValue = (mask & 0x1000) != 0 ? state.marketNameError : marketNameError;
        MarketType marketTypeValue = (mask & 0x2000) != 0 ? state.marketType : marketType;
        Currency currencyValue = (mask & 0x4000) != 0 ? state.currency : currency;
        InputError currencyErrorValue = (mask & 0x8000) != 0 ? state.currencyError : currencyError;
        boolean showCurrencyDialogValue = (mask & 0x10000) != 0 ? state.showCurrencyDialog : showCurrencyDialog;
        InputError errorAlertDialogMessageValue = (mask & 0x20000) != 0 ? state.errorAlertDialogMessage : errorAlertDialogMessage;
        // The checks come after the merge, so a null passed for a masked field does no harm
        // because state's non-null value replaces it. Only a null that survives the merge throws.
        Intrinsics.checkNotNullParameter(phoneNumberValue, "phoneNumber");
        Intrinsics.checkNotNullParameter(emailValue, "email");
        Intrinsics.checkNotNullParameter(passwordValue, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmationValue, "passwordConfirmation");
        Intrinsics.checkNotNullParameter(marketNameValue, "marketName");
        Intrinsics.checkNotNullParameter(marketTypeValue, "marketType");
        Intrinsics.checkNotNullParameter(currencyValue, "currency");
        // The constructor repeats the same seven checks, so every path to a new state enforces
        // them.
        return new RegistrationState(isLoadingValue, languageValue, countryPhoneCodeValue, phoneNumberValue, phoneNumberErrorValue, emailValue, emailErrorValue, passwordValue, passwordErrorValue, passwordConfirmationValue, passwordConfirmationErrorValue, marketNameValue, marketNameErrorValue, marketTypeValue, currencyValue, currencyErrorValue, showCurrencyDialogValue, errorAlertDialogMessageValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationState)) {
            return false;
        }
        // Fields are compared in constructor order. language and marketType are compared by
        // reference and the rest through Intrinsics.areEqual. This must cover the same fields as hashCode so
        // that equal states always hash alike.
        RegistrationState registrationState = (RegistrationState) other;
        // The method returns false at the first mismatch, and later fields are then not read at
        // all.
        if (this.isLoading != registrationState.isLoading) {
            return false;
        }
        if (this.language != registrationState.language) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryPhoneCode, registrationState.countryPhoneCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, registrationState.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumberError, registrationState.phoneNumberError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, registrationState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailError, registrationState.emailError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, registrationState.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordError, registrationState.passwordError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordConfirmation, registrationState.passwordConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordConfirmationError, registrationState.passwordConfirmationError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketName, registrationState.marketName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketNameError, registrationState.marketNameError)) {
            return false;
        }
        if (this.marketType != registrationState.marketType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, registrationState.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyError, registrationState.currencyError)) {
            return false;
        }
        if (this.showCurrencyDialog != registrationState.showCurrencyDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorAlertDialogMessage, registrationState.errorAlertDialogMessage)) {
            return false;
        }
        // Reached only when all 18 fields matched.
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same 18 fields in constructor order. Each step adds a
        // field's hash to the running result and multiplies by 31, with booleans counting as 1 or
        // 0 and nulls as 0, and overflow wraps silently in int arithmetic. For example, isLoading
        // true gives 31 here, and a null language then gives (31 + 0) * 31 = 961.
        int result = (this.isLoading ? 1 : 0) * 31;
        result = (result + (this.language == null ? 0 : this.language.hashCode())) * 31;
        result = (result + (this.countryPhoneCode == null ? 0 : this.countryPhoneCode.hashCode())) * 31;
        // Required fields are hashed without a null test because the constructor already rejected
        // null for them.
        result = (this.phoneNumber.hashCode() + result) * 31;
        result = (result + (this.phoneNumberError == null ? 0 : this.phoneNumberError.hashCode())) * 31;
        result = (this.email.hashCode() + result) * 31;
        result = (result + (this.emailError == null ? 0 : this.emailError.hashCode())) * 31;
        result = (this.password.hashCode() + result) * 31;
        result = (result + (this.passwordError == null ? 0 : this.passwordError.hashCode())) * 31;
        result = (this.passwordConfirmation.hashCode() + result) * 31;
        result = (result + (this.passwordConfirmationError == null ? 0 : this.passwordConfirmationError.hashCode())) * 31;
        result = (this.marketName.hashCode() + result) * 31;
        result = (result + (this.marketNameError == null ? 0 : this.marketNameError.hashCode())) * 31;
        result = (this.marketType.hashCode() + result) * 31;
        result = (this.currency.hashCode() + result) * 31;
        result = (result + (this.currencyError == null ? 0 : this.currencyError.hashCode())) * 31;
        result = (result + (this.showCurrencyDialog ? 1 : 0)) * 31;
        // The last field is added but not multiplied, which ends the chain.
        return result + (this.errorAlertDialogMessage != null ? this.errorAlertDialogMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds "RegistrationState(name=value, ...)" in constructor order, and
        // StringBuilder.append prints null fields as "null".
        StringBuilder sb = new StringBuilder("RegistrationState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", countryPhoneCode=");
        sb.append(this.countryPhoneCode);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", phoneNumberError=");
        sb.append(this.phoneNumberError);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", emailError=");
        sb.append(this.emailError);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordError=");
        sb.append(this.passwordError);
        sb.append(", passwordConfirmation=");
        sb.append(this.passwordConfirmation);
        sb.append(", passwordConfirmationError=");
        sb.append(this.passwordConfirmationError);
        sb.append(", marketName=");
        sb.append(this.marketName);
        sb.append(", marketNameError=");
        sb.append(this.marketNameError);
        sb.append(", marketType=");
        sb.append(this.marketType);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", currencyError=");
        sb.append(this.currencyError);
        sb.append(", showCurrencyDialog=");
        sb.append(this.showCurrencyDialog);
        sb.append(", errorAlertDialogMessage=");
        sb.append(this.errorAlertDialogMessage);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The starting form: not loading, null language and country code, empty strings for all five
     * text inputs, no errors, RETAIL market type, the CurrencyDefaults.EMPTY currency, the dialog
     * hidden and no alert. RegistrationViewModel.initialState returns this.
     */
    public RegistrationState() {
        this(false, (Language) null, (String) null, "", (InputError) null, "", (InputError) null, "", (InputError) null, "", (InputError) null, "", (InputError) null, MarketType.RETAIL, CurrencyDefaults.EMPTY, (InputError) null, false, (InputError) null);
    }
}
