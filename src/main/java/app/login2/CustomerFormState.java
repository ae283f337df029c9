/*
 * Immutable snapshot of a customer form: entered text for name, city, discount and note, an
 * InputError slot beside three of them, phone entries, tips, and flags for edit mode, exit
 * confirmation and edit permission. Updates go through copy$default, which builds a new instance
 * from an existing one plus a bit mask naming which fields keep their old values. equals, hashCode
 * and toString cover all twelve fields in constructor order, so two snapshots with the same
 * contents compare equal and hash alike.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.flow6.InputError;

public final class CustomerFormState {
    public final String city;
    public final InputError cityError;
    public final boolean canEditCustomers;
    /**
     * Raw Map with no declared key or value types; comparing or hashing states delegates to the
     * map's own equals and hashCode.
     */
    public final Map customersTips;
    public final String fullName;
    public final InputError fullNameError;
    public final boolean isEditingMode;
    public final String note;
    public final String personalDiscount;
    public final InputError personalDiscountError;
    /**
     * Raw List; comparing states compares the lists element by element through List.equals, so the
     * order of phones matters.
     */
    public final List phones;
    public final boolean showExitConfirmationDialog;

    /**
     * A null for any of the four text fields, phones or tips throws with that parameter's name;
     * the three InputError fields accept null.
     */
    public CustomerFormState(boolean isEditingMode, boolean showExitConfirmationDialog, boolean canEditCustomers, @NotNull String fullName, @Nullable InputError fullNameError, @NotNull String city, @Nullable InputError cityError, @NotNull String personalDiscount, @Nullable InputError personalDiscountError, @NotNull String note, @NotNull List phones, @NotNull Map customersTips) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(personalDiscount, "personalDiscount");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(customersTips, "customersTips");
        this.isEditingMode = isEditingMode;
        this.showExitConfirmationDialog = showExitConfirmationDialog;
        this.canEditCustomers = canEditCustomers;
        this.fullName = fullName;
        this.fullNameError = fullNameError;
        this.city = city;
        this.cityError = cityError;
        this.personalDiscount = personalDiscount;
        this.personalDiscountError = personalDiscountError;
        this.note = note;
        this.phones = phones;
        this.customersTips = customersTips;
    }

    /**
     * Each field takes the passed argument when its mask bit is clear and the value from state
     * when the bit is set, with bits 1 through 0x800 following constructor order. Example: mask
     * 0xFF7 sets every bit except 8, so the result copies state but takes the new fullName.
     */
    public static CustomerFormState copy$default(CustomerFormState state, boolean isEditingMode, boolean showExitConfirmationDialog, boolean canEditCustomers, String fullName, InputError fullNameError, String city, InputError cityError, String personalDiscount, InputError personalDiscountError, String note, List phones, Map customersTips, int mask) {
        boolean isEditingMode1 = (mask & 1) == 0 ? isEditingMode : state.isEditingMode;
        boolean showExitConfirmationDialog1 = (mask & 2) == 0 ? showExitConfirmationDialog : state.showExitConfirmationDialog;
        boolean canEditCustomers1 = (mask & 4) == 0 ? canEditCustomers : state.canEditCustomers;
        String fullName1 = (mask & 8) == 0 ? fullName : state.fullName;
        InputError fullNameError1 = (mask & 16) == 0 ? fullNameError : state.fullNameError;
        String city1 = (mask & 0x20) == 0 ? city : state.city;
        InputError cityError1 = (mask & 0x40) == 0 ? cityError : state.cityError;
        String personalDiscount1 = (mask & 0x80) == 0 ? personalDiscount : state.personalDiscount;
        InputError personalDiscountError1 = (mask & 0x100) == 0 ? personalDiscountError : state.personalDiscountError;
        String note1 = (mask & 0x200) == 0 ? note : state.note;
        List phones1 = (mask & 0x400) == 0 ? phones : state.phones;
        Map tips = (mask & 0x800) == 0 ? customersTips : state.customersTips;
        // Dereferences state so that a null state throws NullPointerException even when mask is
        // zero and no ternary above has read it.
        state.getClass();
        // The non-null checks run again on the merged values, so passing null for a required field
        // while leaving its bit clear fails here, naming that field.
        Intrinsics.checkNotNullParameter(fullName1, "fullName");
        Intrinsics.checkNotNullParameter(city1, "city");
        Intrinsics.checkNotNullParameter(personalDiscount1, "personalDiscount");
        Intrinsics.checkNotNullParameter(note1, "note");
        Intrinsics.checkNotNullParameter(phones1, "phones");
        Intrinsics.checkNotNullParameter(tips, "customersTips");
        return new CustomerFormState(isEditingMode1, showExitConfirmationDialog1, canEditCustomers1, fullName1, fullNameError1, city1, cityError1, personalDiscount1, personalDiscountError1, note1, phones1, tips);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // The same reference short-circuits to true; otherwise fields are compared in constructor
        // order and the first mismatch returns false, with Intrinsics.areEqual treating two nulls
        // as equal, which matters for the error fields.
        if(this != object) {
            if(!(object instanceof CustomerFormState)) {
                return false;
            }
            if(this.isEditingMode != ((CustomerFormState)object).isEditingMode) {
                return false;
            }
            if(this.showExitConfirmationDialog != ((CustomerFormState)object).showExitConfirmationDialog) {
                return false;
            }
            if(this.canEditCustomers != ((CustomerFormState)object).canEditCustomers) {
                return false;
            }
            if(!Intrinsics.areEqual(this.fullName, ((CustomerFormState)object).fullName)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.fullNameError, ((CustomerFormState)object).fullNameError)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.city, ((CustomerFormState)object).city)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.cityError, ((CustomerFormState)object).cityError)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.personalDiscount, ((CustomerFormState)object).personalDiscount)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.personalDiscountError, ((CustomerFormState)object).personalDiscountError)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.note, ((CustomerFormState)object).note)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.phones, ((CustomerFormState)object).phones)) {
                return false;
            }
            return Intrinsics.areEqual(this.customersTips, ((CustomerFormState)object).customersTips) ? true : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int editing = this.isEditingMode ? 1 : 0;
        int exitDialog = this.showExitConfirmationDialog ? 1 : 0;
        int canEdit = this.canEditCustomers ? 1 : 0;
        // Folds the fields with multiplier 31 in the same order equals checks them, booleans
        // counting as 1 or 0. Example: all three flags true give ((1*31+1)*31+1) = 993, which is
        // multiplied by 31 and added to fullName's hash before the next step.
        int hash = (this.fullName.hashCode() + ((editing * 0x1F + exitDialog) * 0x1F + canEdit) * 0x1F) * 0x1F;
        // A null error contributes 0, so null and an error whose hash is 0 land on the same value;
        // equals still tells them apart.
        hash = (hash + (this.fullNameError == null ? 0 : this.fullNameError.hashCode())) * 0x1F;
        hash = (this.city.hashCode() + hash) * 0x1F;
        hash = (hash + (this.cityError == null ? 0 : this.cityError.hashCode())) * 0x1F;
        hash = (this.personalDiscount.hashCode() + hash) * 0x1F;
        hash = (hash + (this.personalDiscountError == null ? 0 : this.personalDiscountError.hashCode())) * 0x1F;
        hash = (this.note.hashCode() + hash) * 0x1F;
        hash = (this.phones.hashCode() + hash) * 0x1F;
        return this.customersTips.hashCode() + hash;
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomerFormState(isEditingMode=" + this.isEditingMode + ", showExitConfirmationDialog=" + this.showExitConfirmationDialog + ", canEditCustomers=" + this.canEditCustomers + ", fullName=" + this.fullName + ", fullNameError=" + this.fullNameError + ", city=" + this.city + ", cityError=" + this.cityError + ", personalDiscount=" + this.personalDiscount + ", personalDiscountError=" + this.personalDiscountError + ", note=" + this.note + ", phones=" + this.phones + ", customersTips=" + this.customersTips + ")";
    }
}
