package app.expenses2

import app.coroutine.state.CredentialResolver
import app.coroutines.steps.RepositoryFacade
import app.credentials.CredentialEntry
import app.flow3.FormViewModel
import app.flow3.MessageEvent
import app.format.parseOrZero
import app.period2.TimePeriodViewModel
import app.permissions.Permission
import app.sync4.AccountSyncer
import app.ui9.StringResources
import expense.model.Expense
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * ViewModel for the expenses screen: expense permissions, the expenses of the selected period
 * and the add-expense dialog.
 */
class ExpensesViewModel(
    private val accountSyncer: AccountSyncer,
    private val credentialResolver: CredentialResolver,
    private val timePeriodViewModel: TimePeriodViewModel,
    private val repositoryFacade: RepositoryFacade,
) : FormViewModel<ExpenseNotebookState>() {

    private var loadJob: Job? = null

    private val timePeriodState = timePeriodViewModel.state

    init {
        viewModelScope.launch {
            val refreshJob = async { refreshExpensePermissions() }
            refreshJob.await()

            // canSeeExpenses is nullable and starts as null, so only an explicit true sets up
            // loading. A null or false value leaves the screen with no expenses and no account
            // entry.
            if (state.value.canSeeExpenses == true) {
                viewModelScope.launch {
                    // Reload the expenses whenever the selected period changes
                    timePeriodViewModel.periodFlow.collect {
                        // Each load keeps collecting its period's flow. Cancelling it first stops
                        // an older period from overwriting the list after the period changes.
                        loadJob?.cancel()
                        loadJob = viewModelScope.launch { loadTimePeriod() }
                    }
                }
                viewModelScope.launch {
                    updateState { copy(accountEntry = credentialResolver.resolveEntry()) }
                }
            }
        }
    }

    override fun initialState(): ExpenseNotebookState = ExpenseNotebookState(
        expenses = persistentListOf(),
        totalAmount = "0",
        isRightsLoading = true,
        canSeeExpenses = null,
        canCreateExpenses = null,
        canEditExpenses = null,
        canDeleteExpenses = null,
        description = "",
        descriptionError = null,
        amount = "",
        amountError = null,
        showAddExpenseDialog = false,
        accountEntry = CredentialEntry.Empty,
        expenseId = null,
    )

    fun toggleAddExpenseDialog() {
        updateState {
            copy(showAddExpenseDialog = !state.value.showAddExpenseDialog)
        }
    }

    private suspend fun refreshExpensePermissions() {
        updateState { copy(isRightsLoading = true) }
        // A failed status fetch gives a null context, and each permission is then taken from
        // hasPermission on that null.
        val context = repositoryFacade.fetchStatus().getOrNull()
        updateState {
            copy(
                canSeeExpenses = context.hasPermission(Permission.SEE_EXPENSES),
                canCreateExpenses = context.hasPermission(Permission.ALLOW_CREATE_EXPENSES),
                canEditExpenses = context.hasPermission(Permission.ALLOW_EDIT_EXPENSES),
                canDeleteExpenses = context.hasPermission(Permission.ALLOW_DELETE_EXPENSES),
            )
        }
        updateState { copy(isRightsLoading = false) }
    }

    private suspend fun loadTimePeriod() {
        // The period is read from the view model's state, not from the value that periodFlow
        // emitted.
        val selectedPeriod = timePeriodState.value.timePeriod
        accountSyncer.observeExpenses(selectedPeriod)
            .onSuccess { expenses ->
                expenses.collect { items ->
                    updateState { copy(expenses = items) }
                }
            }
    }

    fun saveRecord() {
        viewModelScope.launch {
            val expense = Expense(
                expenseId = state.value.expenseId ?: UUID.randomUUID(),
                description = state.value.description,
                amount = parseOrZero(state.value.amount),
                null,
                null,
                null,
                null,
            )
            accountSyncer.uploadItems(expense)
                .onSuccess {
                    // The dialog is toggled only after a successful upload, so it stays open when
                    // the upload fails.
                    toggleAddExpenseDialog()
                }
        }
    }

    fun persistDeviceLink() {
        viewModelScope.launch {
            // With no expenseId there is nothing to link, and nothing is sent.
            val id = state.value.expenseId ?: return@launch
            accountSyncer.linkDevice(id)
                .onSuccess {
                    events.send(MessageEvent(StringResources.successMessage))
                    toggleAddExpenseDialog()
                }
        }
    }
}
