/*
 * Immutable snapshot of the seller form. It holds field texts with their InputError values,
 * loading, editing and premium flags, the seller type, and a map of check box lists. Updates go
 * through copy, whose mask bits choose which fields keep the old value, and each call builds a new
 * snapshot. resolveParentCheckState reduces one list of CheckBoxState to true, false or null, and
 * getCheckedValues flattens the map into the set of permissions whose boxes are checked. equals,
 * hashCode and toString cover all sixteen fields, so two snapshots with equal contents compare
 * equal.
 */
package app.profile;

import app.flow6.InputError;
import app.sellers.update.SellerType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableCollection;
import kotlinx.collections.immutable.ImmutableMap;
import app.permissions.CheckBoxState;

public final class SellerFormState {
 
    public final boolean isLoading;

    public final boolean isEditing;

    public final boolean hasPremiumPermission;

    public final boolean shouldShowPremiumPlanDialog;

    public final String phone;

    /**
     * May be null. equals and hashCode treat null as an ordinary value.
     */
    public final InputError phoneError;

    /**
     * Not null-checked by the constructor, unlike phone; hashCode substitutes 0 when it is null.
     */
    public final String countryPhoneCode;

    public final String password;

    public final InputError passwordError;

    public final String passwordConfirmation;

    public final InputError passwordConfirmationError;

    public final String email;

    public final InputError emailError;

    /**
     * Nullable like the other InputError fields; it contributes 0 to the hash when null.
     */
    public final InputError errorAlertDialogMessage;

    public final SellerType sellerType;

    /**
     * Each map value is read by getCheckedValues as an Iterable of CheckBoxState. Its keys are
     * ignored there.
     */
    public final ImmutableMap checkBoxStates;

    public SellerFormState(
            boolean isLoading,
            boolean isEditing,
            boolean hasPremiumPermission,
            boolean shouldShowPremiumPlanDialog,
            String phone,
            InputError phoneError,
            String countryPhoneCode,
            String password,
            InputError passwordError,
            String passwordConfirmation,
            InputError passwordConfirmationError,
            String email,
            InputError emailError,
            InputError errorAlertDialogMessage,
            SellerType sellerType,
            ImmutableMap checkBoxStates
    ) {
        // Only phone, password, passwordConfirmation, email, sellerType and checkBoxStates must be
        // non-null; a null in any of them throws NullPointerException. countryPhoneCode and the
        // four InputError fields may be null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");

        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(sellerType, "sellerType");
        Intrinsics.checkNotNullParameter(checkBoxStates, "checkBoxStates");
        this.isLoading = isLoading;
        this.isEditing = isEditing;
        this.hasPremiumPermission = hasPremiumPermission;
        this.shouldShowPremiumPlanDialog = shouldShowPremiumPlanDialog;
        this.phone = phone;
        this.phoneError = phoneError;
        this.countryPhoneCode = countryPhoneCode;
        this.password = password;
        this.passwordError = passwordError;
        this.passwordConfirmation = passwordConfirmation;
        this.passwordConfirmationError = passwordConfirmationError;
        this.email = email;
        this.emailError = emailError;
        this.errorAlertDialogMessage = errorAlertDialogMessage;
        this.sellerType = sellerType;
        this.checkBoxStates = checkBoxStates;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static SellerFormState copy(
            SellerFormState state,
            boolean isLoading,
            boolean isEditing,
            boolean hasPremiumPermission,
            boolean shouldShowPremiumPlanDialog,
            String phone,
            InputError phoneError,
            String countryPhoneCode,
            String password,
            InputError passwordError,
            String passwordConfirmation,
            InputError passwordConfirmationError,
            String email,
            InputError emailError,
            InputError errorAlertDialogMessage,
            SellerType sellerType,
            ImmutableMap checkBoxStates,
            int mask
    ) {
        // Bit values run 1, 2, 4 up to 0x8000 in parameter order, one per field. For example, mask
        // 0xFFEF (0xFFFF without 0x10) keeps every old value except phone, which takes the phone
        // argument. Each ternary evaluates only the chosen side, so with mask 0 state is never
        // read and may be null.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean newIsEditing = (mask & 2) != 0 ? state.isEditing : isEditing;
        boolean newHasPremiumPermission = (mask & 4) != 0 ? state.hasPremiumPermission : hasPremiumPermission;
        boolean newShouldShowPremiumPlanDialog = (mask & 8) != 0
                ? state.shouldShowPremiumPlanDialog
                : shouldShowPremiumPlanDialog;
        String newPhone = (mask & 0x10) != 0 ? state.phone : phone;
        InputError newPhoneError = (mask & 0x20) != 0 ? state.phoneError : phoneError;
        String newCountryPhoneCode = (mask & 0x40) != 0 ? state.countryPhoneCode : countryPhoneCode;
        String newPassword = (mask & 0x80) != 0 ? state.password : password;
        InputError newPasswordError = (mask & 0x100) != 0 ? state.passwordError : passwordError;
        String newPasswordConfirmation = (mask & 0x200) != 0 ? state.passwordConfirmation : passwordConfirmation;
        InputError newPasswordConfirmationError = (mask & 0x400) != 0
                ? state.passwordConfirmationError
                : passwordConfirmationError;
        String newEmail = (mask & 0x800) != 0 ? state.email : email;
        InputError newEmailError = (mask & 0x1000) != 0 ? state.emailError : emailError;
        InputError newErrorAlertDialogMessage = (mask & 0x2000) != 0
                ? state.errorAlertDialogMessage
                : errorAlertDialogMessage;
        SellerType newSellerType = (mask & 0x4000) != 0 ? state.sellerType : sellerType;
        ImmutableMap newCheckBoxStates = (mask & 0x8000) != 0 ? state.checkBoxStates : checkBoxStates;
        // Arguments for masked fields are ignored. An unmasked phone, password,
        // passwordConfirmation, email, sellerType or checkBoxStates given as null still makes the
        // constructor throw.
        return new SellerFormState(newIsLoading, newIsEditing, newHasPremiumPermission,
                newShouldShowPremiumPlanDialog, newPhone, newPhoneError, newCountryPhoneCode, newPassword,
                newPasswordError, newPasswordConfirmation, newPasswordConfirmationError, newEmail, newEmailError,
                newErrorAlertDialogMessage, newSellerType, newCheckBoxStates);
    }

    /**
     * Tri-state summary of a list of boxes. It returns true when every box is checked, false when
     * none is, and null for a mix. An empty collection counts as all checked and gives true. Two
     * passes are made: the first looks for an unchecked box, the second for a checked one.
     */
    public static Boolean resolveParentCheckState(ImmutableCollection checkBoxStates) {
        Intrinsics.checkNotNullParameter(checkBoxStates, "checkBoxStates");
        // After each loop the variable empty holds whether every element matched. An empty
        // collection skips the loop with it still true, so the method returns true at once.
        boolean empty = checkBoxStates.isEmpty();
        if (!empty) {
            Iterator it = checkBoxStates.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Stops at the first unchecked box. Running off the end means every box is
                    // checked.
                    if (!((CheckBoxState) it.next()).isChecked) {
                        empty = false;
                        break;
                    }
                } else {
                    empty = true;
                    break;
                }
            }
        }

        if (empty) {
            return true;
        }



        // Reached only with a non-empty collection that holds at least one unchecked box, so
        // isEmpty is false here and the loop decides the result.
        empty = checkBoxStates.isEmpty();
        if (!empty) {
            Iterator iterator = checkBoxStates.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    // Any checked box alongside the unchecked one found earlier means the states
                    // are mixed.
                    if (((CheckBoxState) iterator.next()).isChecked) {
                        empty = false;
                        break;
                    }
                } else {
                    empty = true;
                    break;
                }
            }
        }

        // For example, [unchecked, unchecked] gives false and [checked, unchecked] gives null. The
        // null return is why the method returns Boolean rather than boolean.
        if (empty) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Walks every map entry, keeps the CheckBoxState elements whose isChecked is true, maps them
     * to their permission, and appends them to one list. toSet then drops duplicates, so a
     * permission checked under two keys appears once. An empty map or a map with no checked boxes
     * gives an empty set.
     */
    public final Set getCheckedValues() {
        Collection checkedValues = new ArrayList();
        Iterator entryIterator = this.checkBoxStates.entrySet().iterator();
        while (entryIterator.hasNext()) {
            // The cast assumes each map value is an Iterable of CheckBoxState. Any other value
            // type fails with ClassCastException in this loop.
            Iterable value = (Iterable) ((Map.Entry) entryIterator.next()).getValue();
            Collection destinationTmp = new ArrayList();
            Iterator valuesIterator = value.iterator();
            while (valuesIterator.hasNext()) {
                Object element = valuesIterator.next();
                if (((CheckBoxState) element).isChecked) {
                    destinationTmp.add(element);
                }
            }

            Iterable checkedBoxes = (List) destinationTmp;
            // The list is sized to the number of checked boxes found in this entry, since that
            // list is a Collection whose size is known.
            destinationTmp = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedBoxes, 10));
            Iterator checkIterator = checkedBoxes.iterator();
            while (checkIterator.hasNext()) {
                Object element = checkIterator.next();

                destinationTmp.add(((CheckBoxState) element).permission);
            }

            // Appends this entry's permissions after those of earlier entries, so the order
            // follows the map's iteration order.
            CollectionsKt.addAll(checkedValues, (List) destinationTmp);
        }

        // Kotlin's toSet keeps first-seen order for lists longer than one element, so iteration
        // follows map order with repeats removed.
        return CollectionsKt.toSet((List) checkedValues);
    }

    /**
     * Compares all sixteen fields in declaration order and stops at the first difference. The
     * booleans and sellerType use == or !=, and sellerType is compared by reference. The rest use
     * Intrinsics.areEqual, which counts two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SellerFormState)) {
            return false;
        }
        SellerFormState ui = (SellerFormState) other;
        if (this.isLoading != ui.isLoading) {
            return false;
        }
        if (this.isEditing != ui.isEditing) {
            return false;
        }
        if (this.hasPremiumPermission != ui.hasPremiumPermission) {
            return false;
        }
        if (this.shouldShowPremiumPlanDialog != ui.shouldShowPremiumPlanDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, ui.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneError, ui.phoneError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryPhoneCode, ui.countryPhoneCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, ui.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordError, ui.passwordError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordConfirmation, ui.passwordConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordConfirmationError, ui.passwordConfirmationError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ui.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailError, ui.emailError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorAlertDialogMessage, ui.errorAlertDialogMessage)) {
            return false;
        }
        if (this.sellerType != ui.sellerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkBoxStates, ui.checkBoxStates)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as result = 31 * (result + h) and adds the last hash
     * without a final multiply. This gives 31^15·h0 + … + 31·h14 + h15, the same as the usual 31 *
     * result + h scheme, with int overflow wrapping. Booleans count as 1 or 0 and null fields as
     * 0. The same fields as equals are used, so equal snapshots hash equally.
     */
    @Override
    public final int hashCode() {
        // For example, with isLoading true and isEditing false, this line gives 31 and the next
        // gives 31 * (31 + 0) = 961.
        int result = 31 * (this.isLoading ? 1 : 0);

        result = 31 * (result + (this.isEditing ? 1 : 0));

        result = 31 * (result + (this.hasPremiumPermission ? 1 : 0));

        result = 31 * (result + (this.shouldShowPremiumPlanDialog ? 1 : 0));

        result = 31 * (result + this.phone.hashCode());

        result = 31 * (result + (this.phoneError == null ? 0 : this.phoneError.hashCode()));

        result = 31 * (result + (this.countryPhoneCode == null ? 0 : this.countryPhoneCode.hashCode()));

        result = 31 * (result + this.password.hashCode());

        result = 31 * (result + (this.passwordError == null ? 0 : this.passwordError.hashCode()));

        result = 31 * (result + this.passwordConfirmation.hashCode());

        result = 31 * (result + (this.passwordConfirmationError == null ? 0 : this.passwordConfirmationError.hashCode()));

        result = 31 * (result + this.email.hashCode());

        result = 31 * (result + (this.emailError == null ? 0 : this.emailError.hashCode()));

        result = 31 * (result + (this.errorAlertDialogMessage == null ? 0 : this.errorAlertDialogMessage.hashCode()));

        result = 31 * (result + this.sellerType.hashCode());

        // The last field, checkBoxStates, is added without the 31 multiplier.
        result = result + this.checkBoxStates.hashCode();
        return result;
    }
    /**
     * Lists all sixteen fields in declaration order, for example SellerFormState(isLoading=false,
     * isEditing=true, …, checkBoxStates=...). Null fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SellerFormState(isLoading=")
                .append(this.isLoading);
        sb.append(", isEditing=")
                .append(this.isEditing);

        sb.append(", hasPremiumPermission=")
                .append(this.hasPremiumPermission);

        sb.append(", shouldShowPremiumPlanDialog=")
                .append(this.shouldShowPremiumPlanDialog);

        sb.append(", phone=")
                .append(this.phone);

        sb.append(", phoneError=")
                .append(this.phoneError);
        sb.append(", countryPhoneCode=")
                .append(this.countryPhoneCode);

        sb.append(", password=")
                .append(this.password);

        sb.append(", passwordError=")
                .append(this.passwordError);

        sb.append(", passwordConfirmation=")
                .append(this.passwordConfirmation);
        sb.append(", passwordConfirmationError=")
                .append(this.passwordConfirmationError);

        sb.append(", email=")
                .append(this.email);

        sb.append(", emailError=")
                .append(this.emailError);

        sb.append(", errorAlertDialogMessage=")
                .append(this.errorAlertDialogMessage);
        sb.append(", sellerType=")
                .append(this.sellerType);

        sb.append(", checkBoxStates=")
                .append(this.checkBoxStates)
                .append(')');

        return sb.toString();
    }
}
