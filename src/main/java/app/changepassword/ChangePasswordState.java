/*
 * Holds one immutable snapshot of the change-password form: a loading flag, the entered password
 * and its confirmation, an optional error for each, an optional error for an alert dialog and a
 * flag for the success dialog. copy builds the next snapshot from the current one, so callers
 * change a few fields and keep the rest. The constructor rejects null strings, while any error may
 * be null. equals, hashCode and toString cover all seven fields in constructor order.
 */
package app.changepassword;

import app.flow6.InputError;


import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordState {
    public final InputError errorAlertDialogMessage;
    public final String password;
    public final InputError passwordConfirmationError;
    public final boolean showPasswordChangedSuccessfullyDialog;
    // Each set bit in i keeps the current value of the matching field.
    public static ChangePasswordState copy(ChangePasswordState changePasswordState, boolean z, String str, InputError inputError, String str2, InputError inputError2, InputError inputError3, boolean z2, int i) {
        boolean z3 = z;
        // Bits map in argument order: 1 loading, 2 password, 4 password error, 8 confirmation, 16
        // confirmation error, 32 alert error and 64 success dialog. For example, mask 125 keeps
        // every field except password, so only the str argument takes effect.
        if ((i & 1) != 0) {
            z3 = changePasswordState.isPasswordLoading;
        }
        String str4 = str;
        if ((i & 2) != 0) {
            str4 = changePasswordState.password;
        }
        InputError inputError4 = inputError;
        if ((i & 4) != 0) {
            inputError4 = changePasswordState.passwordError;
        }
        String str5 = str2;
        if ((i & 8) != 0) {
            str5 = changePasswordState.passwordConfirmation;
        }
        InputError inputError5 = inputError2;
        if ((i & 16) != 0) {
            inputError5 = changePasswordState.passwordConfirmationError;
        }
        InputError inputError6 = inputError3;
        if ((i & 32) != 0) {
            inputError6 = changePasswordState.errorAlertDialogMessage;
        }
        boolean z4 = z2;
        if ((i & 64) != 0) {
            z4 = changePasswordState.showPasswordChangedSuccessfullyDialog;
        }
        // The null checks run after the mask is applied. A null string argument passes when its
        // bit is set, because it is replaced by the old value, but throws when its bit is clear.
        Intrinsics.checkNotNullParameter(str4, "password");
        Intrinsics.checkNotNullParameter(str5, "passwordConfirmation");
        ChangePasswordState changePasswordState3 = new ChangePasswordState(z3, str4, inputError4, str5, inputError5, inputError6, z4);
        return changePasswordState3;
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePasswordState)) {
            return false;
        }
        ChangePasswordState r5 = (ChangePasswordState) obj;
        // Errors are compared with Intrinsics.areEqual, which also treats two null errors as
        // equal.
        if (this.isPasswordLoading != r5.isPasswordLoading || !Intrinsics.areEqual(this.password, r5.password) || !Intrinsics.areEqual(this.passwordError, r5.passwordError) || !Intrinsics.areEqual(this.passwordConfirmation, r5.passwordConfirmation) || !Intrinsics.areEqual(this.passwordConfirmationError, r5.passwordConfirmationError) || !Intrinsics.areEqual(this.errorAlertDialogMessage, r5.errorAlertDialogMessage) || this.showPasswordChangedSuccessfullyDialog != r5.showPasswordChangedSuccessfullyDialog) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        boolean z = this.isPasswordLoading;
        // Folds the fields as hash times 31 plus the next field's hash, with true counting 1,
        // false 0 and a null error 0. The initial state, with both flags false, empty strings and
        // null errors, hashes to 0 because the empty string's hash is 0.
        int r0 = z ? 1 : 0;
        if (r0 != 0) {
            r0 = 1;
        }
        int r02 = r0 * 31;
        int m = (this.password.hashCode() + r02) * 31;
        InputError r4 = this.passwordError;
        int r22;
        if (r4 == null) {
            r22 = 0;
        } else {
            r22 = r4.hashCode();
        }
        int r3 = (m + r22) * 31;
        int m2 = (this.passwordConfirmation.hashCode() + r3) * 31;
        InputError r5 = this.passwordConfirmationError;
        int r23;
        if (r5 == null) {
            r23 = 0;
        } else {
            r23 = r5.hashCode();
        }
        int r32 = (m2 + r23) * 31;
        InputError r0_1 = this.errorAlertDialogMessage;
        int r2;
        if (r0_1 == null) {
            r2 = 0;
        } else {
            r2 = r0_1.hashCode();
        }
        int r1 = (r32 + r2) * 31;
        boolean z2 = this.showPasswordChangedSuccessfullyDialog;
        int r24 = z2 ? 1 : 0;
        if (r24 != 0) {
            r24 = 1;
        }
        return r1 + r24;
    }
    public final String toString() {
        return "ChangePasswordState(isPasswordLoading=" + this.isPasswordLoading + ", password=" + this.password + ", passwordError=" + this.passwordError + ", passwordConfirmation=" + this.passwordConfirmation + ", passwordConfirmationError=" + this.passwordConfirmationError + ", errorAlertDialogMessage=" + this.errorAlertDialogMessage + ", showPasswordChangedSuccessfullyDialog=" + this.showPasswordChangedSuccessfullyDialog + ")";
    }
    /**
     * Both strings must be non-null; the three errors may be null to mean no error.
     */
    public ChangePasswordState(boolean z, String str, InputError inputError, String str2, InputError inputError2, InputError inputError3, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "password");
        Intrinsics.checkNotNullParameter(str2, "passwordConfirmation");
        this.isPasswordLoading = z;
        this.password = str;
        this.passwordError = inputError;
        this.passwordConfirmation = str2;
        this.passwordConfirmationError = inputError2;
        this.errorAlertDialogMessage = inputError3;
        this.showPasswordChangedSuccessfullyDialog = z2;
    }
    public final boolean isPasswordLoading;
    public final InputError passwordError;
    public final String passwordConfirmation;
}
