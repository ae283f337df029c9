/*
 * Immutable snapshot of the expense notebook screen: the expense list with its formatted total,
 * the permission flags with a rights-loading flag, the dialog's description and amount inputs with
 * optional errors, the currency and an optional expense id. Nothing changes a state after
 * construction. New states come from the constructor or from copy$default, which takes each field
 * from its arguments or from an existing state, bit by bit of a mask. equals, hashCode and
 * toString cover all fourteen fields in constructor order, so two states compare as values.
 */
package app.expenses2;

import java.util.UUID;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.PersistentList;

import app.currency2.Currency;

import app.flow6.InputError;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseNotebookState {
    public final String amount;
    public final InputError amountError;
    /**
     * The four can* flags are boxed and may be null. Null is a third value, distinct from false in
     * equals, and it hashes as 0, unlike the primitive isRightsLoading and showAddExpenseDialog.
     */
    public final Boolean canCreateExpenses;
    public final Boolean canDeleteExpenses;
    public final Boolean canEditExpenses;
    public final Boolean canSeeExpenses;
    public final Currency currency;
    public final String description;
    public final InputError descriptionError;
    /**
     * Declared as ImmutableList, while copy$default takes a PersistentList for this field.
     */
    public final ImmutableList expenses;
    /**
     * May be null: the constructor does not check it.
     */
    public final UUID expenseId;
    public final boolean isRightsLoading;
    public final boolean showAddExpenseDialog;
    public final String totalAmount;

    /**
     * Only expenses, totalAmount, description and amount are null-checked, plus currency; every
     * other reference parameter may be null.
     */
    public ExpenseNotebookState(ImmutableList expenses, String totalAmount, boolean isRightsLoading, Boolean canSeeExpenses,
                                Boolean canCreateExpenses, Boolean canEditExpenses, Boolean canDeleteExpenses, String description,
                                InputError descriptionError, String amount, InputError amountError, boolean showAddExpenseDialog,
                                Currency currency, UUID expenseId) {
        // All checks run before any assignment, so a null in a checked parameter throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(expenses, "expenses");
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.expenses = expenses;
        this.totalAmount = totalAmount;
        this.isRightsLoading = isRightsLoading;
        this.canSeeExpenses = canSeeExpenses;
        this.canCreateExpenses = canCreateExpenses;
        this.canEditExpenses = canEditExpenses;
        this.canDeleteExpenses = canDeleteExpenses;
        this.description = description;
        this.descriptionError = descriptionError;
        this.amount = amount;
        this.amountError = amountError;
        this.showAddExpenseDialog = showAddExpenseDialog;
        this.currency = currency;
        this.expenseId = expenseId;
    }

    // Each set bit of mask keeps the matching field of the given state instead of the argument.
    public static ExpenseNotebookState copy$default(ExpenseNotebookState expenseNotebookState, PersistentList expenses,
                                                   String totalAmount, boolean isRightsLoading, Boolean canSeeExpenses,
                                                   Boolean canCreateExpenses, Boolean canEditExpenses, Boolean canDeleteExpenses,
                                                   String description, InputError descriptionError, String amount,
                                                   InputError amountError, boolean showAddExpenseDialog,
                                                   Currency currency, UUID expenseId, int mask) {
        // Each field's bit doubles in constructor order, from 1 for expenses to 8192 for
        // expenseId. Mask 0 builds entirely from the arguments, and 16383 copies the given state
        // field for field. 16380 is 16383 minus 1 and 2, so it takes only expenses and totalAmount
        // from the arguments. The result still goes through the constructor, so passing null for a
        // checked field whose bit is clear throws.
        return new ExpenseNotebookState(
        /* expenses= */              (mask & 1) != 0 ? expenseNotebookState.expenses : expenses,
        /* totalAmount= */           (mask & 2) != 0 ? expenseNotebookState.totalAmount : totalAmount,
        /* isRightsLoading= */       (mask & 4) != 0 ? expenseNotebookState.isRightsLoading : isRightsLoading,
        /* canSeeExpenses= */        (mask & 8) != 0 ? expenseNotebookState.canSeeExpenses : canSeeExpenses,
        /* canCreateExpenses= */     (mask & 16) != 0 ? expenseNotebookState.canCreateExpenses : canCreateExpenses,
        /* canEditExpenses= */       (mask & 32) != 0 ? expenseNotebookState.canEditExpenses : canEditExpenses,
        /* canDeleteExpenses= */     (mask & 64) != 0 ? expenseNotebookState.canDeleteExpenses : canDeleteExpenses,
        /* description= */           (mask & 128) != 0 ? expenseNotebookState.description : description,
        /* descriptionError= */      (mask & 256) != 0 ? expenseNotebookState.descriptionError : descriptionError,
        /* amount= */                (mask & 512) != 0 ? expenseNotebookState.amount : amount,
        /* amountError= */           (mask & 1024) != 0 ? expenseNotebookState.amountError : amountError,
        /* showAddExpenseDialog= */  (mask & 2048) != 0 ? expenseNotebookState.showAddExpenseDialog : showAddExpenseDialog,
        /* currency= */              (mask & 4096) != 0 ? expenseNotebookState.currency : currency,
        /* expenseId= */             (mask & 8192) != 0 ? expenseNotebookState.expenseId : expenseId);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut, so a state always equals itself without comparing fields.
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof ExpenseNotebookState)) {
            return false;
        }
        ExpenseNotebookState expenseNotebookState = (ExpenseNotebookState) other;
        // Compares fields in constructor order. Intrinsics.areEqual counts two nulls as equal and
        // otherwise calls equals, which covers the nullable flags, errors and id.
        return Intrinsics.areEqual(this.expenses, expenseNotebookState.expenses) &&
                Intrinsics.areEqual(this.totalAmount, expenseNotebookState.totalAmount) &&
                this.isRightsLoading == expenseNotebookState.isRightsLoading &&
                Intrinsics.areEqual(this.canSeeExpenses, expenseNotebookState.canSeeExpenses) &&
                Intrinsics.areEqual(this.canCreateExpenses, expenseNotebookState.canCreateExpenses) &&
                Intrinsics.areEqual(this.canEditExpenses, expenseNotebookState.canEditExpenses) &&
                Intrinsics.areEqual(this.canDeleteExpenses, expenseNotebookState.canDeleteExpenses) &&
                Intrinsics.areEqual(this.description, expenseNotebookState.description) &&
                Intrinsics.areEqual(this.descriptionError, expenseNotebookState.descriptionError) &&
                Intrinsics.areEqual(this.amount, expenseNotebookState.amount) &&
                Intrinsics.areEqual(this.amountError, expenseNotebookState.amountError) &&
                this.showAddExpenseDialog == expenseNotebookState.showAddExpenseDialog &&
                Intrinsics.areEqual(this.currency, expenseNotebookState.currency) &&
                Intrinsics.areEqual(this.expenseId, expenseNotebookState.expenseId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in constructor order: expenses times 31 plus
        // totalAmount, then each boolean adds 1 or 0. For example, with rights loading the step
        // adds 1 before the next multiply by 31.
        int hashCode = ((this.totalAmount.hashCode() + this.expenses.hashCode() * 31) * 31 +
                        (this.isRightsLoading ? 1 : 0)) * 31;
        Boolean canSeeExpenses = this.canSeeExpenses;
        // Each nullable field contributes 0 when null, so a null flag and an unset one hash alike.
        hashCode = (hashCode + (canSeeExpenses != null ? canSeeExpenses.hashCode() : 0)) * 31;
        Boolean canCreateExpenses = this.canCreateExpenses;
        hashCode = (hashCode + (canCreateExpenses != null ? canCreateExpenses.hashCode() : 0)) * 31;
        Boolean canEditExpenses = this.canEditExpenses;
        hashCode = (hashCode + (canEditExpenses != null ? canEditExpenses.hashCode() : 0)) * 31;
        Boolean canDeleteExpenses = this.canDeleteExpenses;
        hashCode = (hashCode + (canDeleteExpenses != null ? canDeleteExpenses.hashCode() : 0)) * 31;
        InputError descriptionError = this.descriptionError;
        // Folds in description, which the constructor guarantees is non-null, then
        // descriptionError, which may be null.
        int combineHash = ((this.description.hashCode() + hashCode) * 31 +
                           ((descriptionError != null ? descriptionError.hashCode() : 0))) * 31;
        InputError amountError = this.amountError;
        int amountHash = (((this.amount.hashCode() + combineHash) * 31 +
                           ((amountError != null ? amountError.hashCode() : 0))) * 31 +
                          (this.showAddExpenseDialog ? 1 : 0)) * 31;
        Currency currency = this.currency;
        // currency is hashed without a null test because the constructor rejects null for it.
        int hashCode2 = (currency.hashCode() + amountHash) * 31;
        UUID uuid = this.expenseId;
        // The last field is added without a trailing multiply by 31.
        return hashCode2 + ((uuid != null ? uuid.hashCode() : 0));
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order; null fields appear as the text null through
        // string concatenation.
        return "ExpenseNotebookState(expenses=" + this.expenses + ", totalAmount=" + this.totalAmount +
               ", isRightsLoading=" + this.isRightsLoading + ", canSeeExpenses=" + this.canSeeExpenses +
               ", canCreateExpenses=" + this.canCreateExpenses + ", canEditExpenses=" + this.canEditExpenses +
               ", canDeleteExpenses=" + this.canDeleteExpenses + ", description=" + this.description +
               ", descriptionError=" + this.descriptionError + ", amount=" + this.amount +
               ", amountError=" + this.amountError + ", showAddExpenseDialog=" + this.showAddExpenseDialog +
               ", currency=" + this.currency + ", expenseId=" + this.expenseId + ")";
    }
}
