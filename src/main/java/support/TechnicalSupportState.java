/*
 * Immutable UI state for the technical support form: a loading flag, the message and its error,
 * the chosen contact reason, whether its dropdown is open, phone number text and error, an
 * attachment and an alert message. Updates build new instances through copy$default, whose bitmask
 * picks which fields keep their current values. message, contactReason and phoneNumberField must
 * be non-null; the rest may be null.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

import app.flow6.InputError;

import kotlin.jvm.internal.Intrinsics;

public final class TechnicalSupportState {
    /**
     * copy$default never takes a new value for this: a set bit 256 keeps the current one, a clear
     * bit gives null.
     */
    public final String attachment;
    public final SupportContactReason contactReason;
    public final InputError errorAlertDialogMessage;
    public final boolean isLoading;
    public final String message;
    public final InputError messageError;
    /**
     * Nullable, unlike phoneNumberField, which the constructor requires to be non-null.
     */
    public final String phoneNumber;
    public final String phoneNumberField;
    public final InputError phoneNumberError;
    public final boolean showContactReasonDropDown;

    public TechnicalSupportState() {
        // Starting state: not loading, empty message, REPORT_A_PROBLEM chosen, dropdown closed,
        // empty phone field, and every nullable field null.
        this(false, "", null, SupportContactReason.REPORT_A_PROBLEM, false, null, "", null, null, null);
    }

    /**
     * Each set bit in mask keeps the current field and each clear bit takes the argument, with
     * bits 1 to 512 in field order from isLoading to errorAlertDialogMessage; e.g. mask 1021 (all
     * bits but 2) replaces only message.
     */
    public static TechnicalSupportState copy$default(TechnicalSupportState state, boolean isLoading, String message, InputError messageError, SupportContactReason contactReason, boolean showContactReasonDropDown, String phoneNumber, String phoneNumberField, InputError phoneNumberError, InputError errorAlertDialogMessage, int mask) {
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        String newMessage = (mask & 2) != 0 ? state.message : message;
        InputError newMessageError = (mask & 4) != 0 ? state.messageError : messageError;
        SupportContactReason newContactReason = (mask & 8) != 0 ? state.contactReason : contactReason;
        boolean newShowContactReasonDropDown = (mask & 16) != 0 ? state.showContactReasonDropDown : showContactReasonDropDown;
        String newPhoneNumber = (mask & 32) != 0 ? state.phoneNumber : phoneNumber;
        String newPhoneNumberField = (mask & 64) != 0 ? state.phoneNumberField : phoneNumberField;
        InputError newPhoneNumberError = (mask & 128) != 0 ? state.phoneNumberError : phoneNumberError;
        // The attachment argument is absent, so clearing bit 256 always resets the attachment to
        // null.
        String newAttachment = (mask & 256) != 0 ? state.attachment : null;
        InputError newErrorAlertDialogMessage = (mask & 512) != 0 ? state.errorAlertDialogMessage : errorAlertDialogMessage;
        state.getClass();
        // Checks run on the merged values, so a null argument for a field whose bit is set is
        // never seen.
        Intrinsics.checkNotNullParameter(newMessage, "message");
        Intrinsics.checkNotNullParameter(newContactReason, "contactReason");
        Intrinsics.checkNotNullParameter(newPhoneNumberField, "phoneNumberField");
        return new TechnicalSupportState(newIsLoading, newMessage, newMessageError, newContactReason, newShowContactReasonDropDown, newPhoneNumber, newPhoneNumberField, newPhoneNumberError, newAttachment, newErrorAlertDialogMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TechnicalSupportState)) {
            return false;
        }
        TechnicalSupportState technicalSupportState = (TechnicalSupportState) obj;
        // All ten fields are compared, returning false at the first mismatch; contactReason, an
        // enum, is compared by identity.
        if (this.isLoading != technicalSupportState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, technicalSupportState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageError, technicalSupportState.messageError)) {
            return false;
        }
        if (this.contactReason != technicalSupportState.contactReason) {
            return false;
        }
        if (this.showContactReasonDropDown != technicalSupportState.showContactReasonDropDown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, technicalSupportState.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumberField, technicalSupportState.phoneNumberField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumberError, technicalSupportState.phoneNumberError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachment, technicalSupportState.attachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorAlertDialogMessage, technicalSupportState.errorAlertDialogMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31 in the same order as equals, with booleans as 1
        // or 0 and null fields as 0; the nesting below only regroups that chain.
        int messageHash = (this.message.hashCode() + (this.isLoading ? 1 : 0) * 31) * 31;
        InputError messageError = this.messageError;
        int errorAlertHash = 0;
        int contactReasonHash = (this.contactReason.hashCode() + ((messageHash + (messageError == null ? 0 : messageError.hashCode())) * 31)) * 31;
        int showDropDown = this.showContactReasonDropDown ? 1 : 0;
        String phoneNumber = this.phoneNumber;
        int phoneNumberFieldHash = (this.phoneNumberField.hashCode() + (((showDropDown + contactReasonHash) * 31) + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31) * 31;
        InputError phoneNumberError = this.phoneNumberError;
        int phoneNumberErrorHash = (phoneNumberFieldHash + (phoneNumberError == null ? 0 : phoneNumberError.hashCode())) * 31;
        String attachment = this.attachment;
        int attachmentHash = (phoneNumberErrorHash + (attachment == null ? 0 : attachment.hashCode())) * 31;
        InputError errorAlertDialogMessage = this.errorAlertDialogMessage;
        if (errorAlertDialogMessage != null) {
            errorAlertHash = errorAlertDialogMessage.hashCode();
        }
        return attachmentHash + errorAlertHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TechnicalSupportState(isLoading=");
        stringBuilder.append(this.isLoading);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", messageError=");
        stringBuilder.append(this.messageError);
        stringBuilder.append(", contactReason=");
        stringBuilder.append(this.contactReason);
        stringBuilder.append(", showContactReasonDropDown=");
        stringBuilder.append(this.showContactReasonDropDown);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(", phoneNumberField=");
        stringBuilder.append(this.phoneNumberField);
        stringBuilder.append(", phoneNumberError=");
        stringBuilder.append(this.phoneNumberError);
        stringBuilder.append(", attachment=");
        stringBuilder.append(this.attachment);
        stringBuilder.append(", errorAlertDialogMessage=");
        stringBuilder.append(this.errorAlertDialogMessage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Only message, contactReason and phoneNumberField are null-checked; each check throws before
     * any field is set.
     */
    public TechnicalSupportState(boolean isLoading, String message, InputError messageError, SupportContactReason contactReason, boolean showContactReasonDropDown, String phoneNumber, String phoneNumberField, InputError phoneNumberError, String attachment, InputError errorAlertDialogMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(contactReason, "contactReason");
        Intrinsics.checkNotNullParameter(phoneNumberField, "phoneNumberField");
        this.isLoading = isLoading;
        this.message = message;
        this.messageError = messageError;
        this.contactReason = contactReason;
        this.showContactReasonDropDown = showContactReasonDropDown;
        this.phoneNumber = phoneNumber;
        this.phoneNumberField = phoneNumberField;
        this.phoneNumberError = phoneNumberError;
        this.attachment = attachment;
        this.errorAlertDialogMessage = errorAlertDialogMessage;
    }
}
