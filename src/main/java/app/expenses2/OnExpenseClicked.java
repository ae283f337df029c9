/*
 * Notebook event carrying the clicked Expense. Equality and hash delegate to that Expense object,
 * so two events are equal exactly when their expenses are equal by Expense.equals.
 */
package app.expenses2;

import expense.model.Expense;

import kotlin.jvm.internal.Intrinsics;

public final class OnExpenseClicked implements NotebookEvent {
    public final Expense expense;

    /**
     * Null is rejected, so hashCode can call expense.hashCode() with no null test.
     */
    public OnExpenseClicked(Expense expense) {
        Intrinsics.checkNotNullParameter(expense, "expense");
        this.expense = expense;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnExpenseClicked)) {
            return false;
        }
        OnExpenseClicked onExpenseClicked = (OnExpenseClicked) other;
        return Intrinsics.areEqual(this.expense, onExpenseClicked.expense);
    }

    @Override
    public final int hashCode() {
        return this.expense.hashCode();
    }

    @Override
    public final String toString() {
        return "OnExpenseClicked(expense=" + this.expense + ")";
    }
}
