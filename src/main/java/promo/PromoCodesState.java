/*
 * Immutable snapshot of the promo code screen: loading and premium flags, the typed code, two
 * optional errors and two dialog flags. New states come from copy, where a bit mask chooses
 * between the old value and the given one for each field. equals and hashCode cover all seven
 * fields, so snapshots with the same content are interchangeable.
 */
package promo;

import app.flow6.InputError;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCodesState {
    /**
     * May be null, as in the initial state. equals and hashCode both accept null here and in
     * promoCodeError.
     */
    public final InputError errorAlertDialogMessage;
    public final boolean hasPremiumPermission;
    public final boolean isLoading;
    public final String promoCode;
    public final InputError promoCodeError;
    public final boolean shouldShowFailureDialog;
    public final boolean shouldShowSuccessDialog;

    public PromoCodesState(boolean isLoading, boolean hasPremiumPermission, String promoCode, InputError promoCodeError, InputError errorAlertDialogMessage, boolean shouldShowSuccessDialog, boolean shouldShowFailureDialog) {
        // Only promoCode is checked for null, since the two InputError fields are allowed to be
        // null.
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        this.isLoading = isLoading;
        this.hasPremiumPermission = hasPremiumPermission;
        this.promoCode = promoCode;
        this.promoCodeError = promoCodeError;
        this.errorAlertDialogMessage = errorAlertDialogMessage;
        this.shouldShowSuccessDialog = shouldShowSuccessDialog;
        this.shouldShowFailureDialog = shouldShowFailureDialog;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one
    public static PromoCodesState copy(PromoCodesState state, boolean isLoading, boolean hasPremiumPermission, String promoCode, InputError promoCodeError, InputError errorAlertDialogMessage, boolean shouldShowSuccessDialog, boolean shouldShowFailureDialog, int mask) {
        // Bits run in constructor order from 1 up to 0x40. For example, mask 0x7B sets every bit
        // except 4, so the result keeps all of state except promoCode, which comes from the
        // argument. Mask 0x7F returns a state equal to the given one.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            hasPremiumPermission = state.hasPremiumPermission;
        }
        if ((mask & 4) != 0) {
            promoCode = state.promoCode;
        }
        if ((mask & 8) != 0) {
            promoCodeError = state.promoCodeError;
        }
        if ((mask & 0x10) != 0) {
            errorAlertDialogMessage = state.errorAlertDialogMessage;
        }
        if ((mask & 0x20) != 0) {
            shouldShowSuccessDialog = state.shouldShowSuccessDialog;
        }
        if ((mask & 0x40) != 0) {
            shouldShowFailureDialog = state.shouldShowFailureDialog;
        }
        return new PromoCodesState(isLoading, hasPremiumPermission, promoCode, promoCodeError, errorAlertDialogMessage, shouldShowSuccessDialog, shouldShowFailureDialog);
    }

    /**
     * Compares every field. The nullable errors go through Intrinsics.areEqual, so two nulls
     * match.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PromoCodesState)) {
            return false;
        }
        PromoCodesState promoCodesState = (PromoCodesState) object;
        if (this.isLoading != promoCodesState.isLoading) {
            return false;
        }
        if (this.hasPremiumPermission != promoCodesState.hasPremiumPermission) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoCode, promoCodesState.promoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoCodeError, promoCodesState.promoCodeError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorAlertDialogMessage, promoCodesState.errorAlertDialogMessage)) {
            return false;
        }
        if (this.shouldShowSuccessDialog != promoCodesState.shouldShowSuccessDialog) {
            return false;
        }
        if (this.shouldShowFailureDialog != promoCodesState.shouldShowFailureDialog) {
            return false;
        }
        return true;
    }

    /**
     * Starts from isLoading as 1 or 0, then adds each further field and multiplies by 31, counting
     * booleans as 1 or 0 and null errors as 0. Equal states always give the same hash.
     */
    public int hashCode() {
        int loadingHash = (this.isLoading ? 1 : 0) * 31;
        int premiumHash = (loadingHash + (this.hasPremiumPermission ? 1 : 0)) * 31;
        int hashCode = (this.promoCode.hashCode() + premiumHash) * 31;
        InputError inputError = this.promoCodeError;
        int hashCode2 = (hashCode + (inputError == null ? 0 : inputError.hashCode())) * 31;
        InputError inputError2 = this.errorAlertDialogMessage;
        int hashCode3 = (hashCode2 + (inputError2 == null ? 0 : inputError2.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.shouldShowSuccessDialog ? 1 : 0)) * 31;
        return hashCode4 + (this.shouldShowFailureDialog ? 1 : 0);
    }

    /**
     * Lists every field by name, with null errors printed as null.
     */
    public String toString() {
        return "PromoCodesState(isLoading=" + this.isLoading + ", hasPremiumPermission=" + this.hasPremiumPermission + ", promoCode=" + this.promoCode + ", promoCodeError=" + this.promoCodeError + ", errorAlertDialogMessage=" + this.errorAlertDialogMessage + ", shouldShowSuccessDialog=" + this.shouldShowSuccessDialog + ", shouldShowFailureDialog=" + this.shouldShowFailureDialog + ')';
    }
}
