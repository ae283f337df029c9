package app.expenses2

import app.currency2.Currency
import app.flow6.InputError
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList

/** The Kotlin-form copy that the state's Kotlin callers use (the Java class holds only the masked copy$default). */
fun ExpenseNotebookState.copy(
    expenses: ImmutableList<*> = this.expenses, totalAmount: String = this.totalAmount,
    isRightsLoading: Boolean = this.isRightsLoading, canSeeExpenses: Boolean? = this.canSeeExpenses,
    canCreateExpenses: Boolean? = this.canCreateExpenses, canEditExpenses: Boolean? = this.canEditExpenses,
    canDeleteExpenses: Boolean? = this.canDeleteExpenses, description: String = this.description,
    descriptionError: InputError? = this.descriptionError, amount: String = this.amount,
    amountError: InputError? = this.amountError, showAddExpenseDialog: Boolean = this.showAddExpenseDialog,
    currency: Currency = this.currency, expenseId: UUID? = this.expenseId,
): ExpenseNotebookState = ExpenseNotebookState(
    expenses, totalAmount, isRightsLoading, canSeeExpenses, canCreateExpenses, canEditExpenses, canDeleteExpenses,
    description, descriptionError, amount, amountError, showAddExpenseDialog, currency, expenseId,
)
