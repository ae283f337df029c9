/*
 * Drives the expenses screen from one shared ExpenseNotebookState flow. On creation it first loads
 * the expense permissions. Only if viewing is allowed does it reload the list on every period
 * change and resolve the currency used in the total. The dialog actions send the form fields to
 * accountSyncer and close the dialog once that succeeds.
 */
package app.expenses2

import app.coroutine.state.CredentialResolver
import app.coroutines.steps.RepositoryFacade
import androidx.lifecycle.viewModelScope
import app.currency2.CurrencyDefaults
import app.flow3.FormViewModel
import app.flow3.ShowMessage
import app.flow6.formatNumber
import app.flow6.parseOrZero
import app.period2.TimePeriodViewModel
import app.permissions.Permission
import app.sync4.AccountSyncer
import app.ui9.StringResources
import expense.model.Expense
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the expenses screen: expense permissions, the expenses of the selected period
 * and the add-expense dialog.
 */
class ExpensesViewModel(
    private val accountSyncer: AccountSyncer,
    private val credentialResolver: CredentialResolver,
    internal val timePeriodViewModel: TimePeriodViewModel,
    private val repositoryFacade: RepositoryFacade,
) : FormViewModel<ExpenseNotebookState>() {

    /**
     * Holds the load for the current period so that a period change can cancel it before starting
     * the next one.
     */
    internal var loadJob: Job? = null

    val timePeriodState = timePeriodViewModel.state

    init {
        viewModelScope.launch {
            // The result is awaited at once, so the check below sees the refreshed flags; any
            // value other than exactly true skips both period reloading and currency resolution.
            val refreshJob = async { refreshExpensePermissions() }
            refreshJob.await()

            if (state.value.canSeeExpenses == true) {
                viewModelScope.launch {
                    // Reload the expenses whenever the selected period changes
                    timePeriodViewModel.stateFlow.collect {
                        // Without this cancel, an earlier period's collection would keep running
                        // and could overwrite the newly selected period's list.
                        loadJob?.cancel()
                        loadJob = viewModelScope.launch { loadTimePeriod() }
                    }
                }
                viewModelScope.launch {
                    // This runs alongside the loads, so a total built before the currency resolves
                    // shows the symbol of CurrencyDefaults.EMPTY until the list emits again.
                    state.update { it.copy(currency = credentialResolver.resolveEntry()) }
                }
            }
        }
    }

    /**
     * The permission flags start as null and isRightsLoading as true, until
     * refreshExpensePermissions replaces them.
     */
    override fun initialState(): ExpenseNotebookState = ExpenseNotebookState(
        /* expenses = */ persistentListOf<Expense>(),
        /* totalAmount = */ "0",
        /* isRightsLoading = */ true,
        /* canSeeExpenses = */ null,
        /* canCreateExpenses = */ null,
        /* canEditExpenses = */ null,
        /* canDeleteExpenses = */ null,
        /* description = */ "",
        /* descriptionError = */ null,
        /* amount = */ "",
        /* amountError = */ null,
        /* showAddExpenseDialog = */ false,
        /* currency = */ CurrencyDefaults.EMPTY,
        /* expenseId = */ null,
    )

    fun toggleAddExpenseDialog() {
        // This flips whatever the flag is at call time, so a success callback closes the dialog
        // only if it is still open.
        state.update {
            it.copy(showAddExpenseDialog = !state.value.showAddExpenseDialog)
        }
    }

    private suspend fun refreshExpensePermissions() {
        state.update { it.copy(isRightsLoading = true) }
        // A failed status fetch becomes a null context, and that null is passed to every
        // hasPermission check.
        val context = repositoryFacade.fetchStatus().getOrNull()
        state.update {
            it.copy(
                canSeeExpenses = hasPermission(context, Permission.SEE_EXPENSES),
                canCreateExpenses = hasPermission(context, Permission.ALLOW_CREATE_EXPENSES),
                canEditExpenses = hasPermission(context, Permission.ALLOW_EDIT_EXPENSES),
                canDeleteExpenses = hasPermission(context, Permission.ALLOW_DELETE_EXPENSES),
            )
        }
        state.update { it.copy(isRightsLoading = false) }
    }

    internal suspend fun loadTimePeriod() {
        // The period is read from the view model's state, not from the value that stateFlow
        // emitted.
        val selectedPeriod = timePeriodState.value.selectedTimePeriod
        // Collection suspends here for as long as the flow emits; on failure nothing is updated
        // and the previous list stays.
        accountSyncer.observeExpenses(selectedPeriod)
            .onSuccess { expenses ->
                expenses.collect { items ->
                    // The total is the amounts' sum with the market's currency symbol.
                    state.update { it.copy(expenses = items.toPersistentList(), totalAmount = formatNumber(items.sumOf(Expense::amount), 2) + " " + it.currency.symbol) }
                }
            }
    }

    fun saveRecord() {
        viewModelScope.launch {
            // Reusing expenseId keeps the same identity for an expense that is being edited, and a
            // new record gets a random UUID. The amount text passes through parseOrZero, and the
            // last four fields are left null.
            val expense = Expense(
                state.value.expenseId ?: UUID.randomUUID(),
                state.value.description,
                parseOrZero(state.value.amount),
                null,
                null,
                null,
                null,
            )
            accountSyncer.uploadItems(expense)
                .onSuccess {
                    toggleAddExpenseDialog()
                }
        }
    }

    fun persistDeviceLink() {
        viewModelScope.launch {
            // With no expenseId set, the launch ends here without calling linkDevice.
            val id = state.value.expenseId ?: return@launch
            accountSyncer.linkDevice(id)
                .onSuccess {
                    // The message is queued before the dialog is toggled closed.
                    events.send(ShowMessage(StringResources.financeSuccessfullyDeleted))
                    toggleAddExpenseDialog()
                }
        }
    }
}
