/*
 * Flow collector with two behaviours chosen by variant. Variant 0 receives a list of expenses,
 * sums their amounts and formats the sum with the currency symbol. It then writes the list and
 * that total into the view model's totalsState together. Any other variant reacts only to
 * LoadData: it cancels the view model's current job and stores a fresh launch of
 * LoadTimePeriodContinuation in its place.
 */
package app.expenses2;

import java.util.Iterator;

import java.util.List;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.text.StringFormatter;

import app.period2.LoadData;

import app.ui9.FormComposables;

import app.util.CoroutineBuilders;

import app.util.StringResourceResolver;

import expense.model.Expense;

public final class TotalsFlowCollector implements FlowCollector {
    public final int variant;
    public final ExpensesViewModel state;

    public TotalsFlowCollector(ExpensesViewModel viewModel, int i) {
        this.variant = i;
        this.state = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        ExpensesViewModel viewModel = this.state;
        switch (i) {
            case 0:
                Iterable<Expense> iterable = (List) obj;
                Iterator<Expense> it = iterable.iterator();
                double d = 0.0;
                // Amounts are summed as doubles; an empty list yields 0.0, so the total then shows
                // zero.
                while (it.hasNext()) {
                    d += ((Expense) it.next()).amount;
                }
                // The second argument is 2; the currency symbol is appended to the resulting text
                // below.
                String formatNumber = FormComposables.formatNumber(new Double(d), 2);
                MutableStateFlow mutableState = viewModel.totalsState;
                Object value;
                ExpenseNotebookState expenseNotebookState;
                // Compare-and-set loop. If another writer replaces the state between the read and
                // the swap, the swap fails and the copy is rebuilt from the newer state, so fields
                // changed meanwhile, such as showAddExpenseDialog, are kept. The currency symbol
                // is read from the same snapshot that is swapped out.
                do {
                    value = mutableState.getValue();
                    expenseNotebookState = (ExpenseNotebookState) value;
                    // 16380 keeps every field except expenses and totalAmount
                } while (!mutableState.compareAndSet(value, ExpenseNotebookState.copy$default(
                    expenseNotebookState,
                    StringResourceResolver.toDetailGroup(iterable), StringFormatter.concat(
                        formatNumber, " ",
                        expenseNotebookState.currency.symbol), false,
                    null, null, null, null, null, null, null, null, false, null, null,
                    16380)));
                return unit;
            default:
                // Values other than LoadData are ignored and the collector just returns.
                if (obj instanceof LoadData) {
                    Job job = viewModel.job;
                    if (job != null) {
                        // The old job is cancelled first so the earlier load does not keep running
                        // beside the new one.
                        job.cancel((CancellationException) null);
                    }
                    // Mask 3 leaves launch's first two parameters at their defaults; the returned
                    // Job is kept so the next LoadData can cancel it.
                    viewModel.job = CoroutineBuilders.launch$default(
                        viewModel.scope, null, 0, new LoadTimePeriodContinuation(viewModel, null),
                        3);
                }
                return unit;
        }
    }
}
