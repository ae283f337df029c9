/*
 * Routes a UI event to either the debt settings view model or the expenses view model, chosen by a
 * kind fixed at construction. Debt events change sorting or the search query and restart the debt
 * load, or submit navigation requests. Expense events edit fields in the view model's state flow,
 * toggle the add-expense dialog, reload time periods, validate and save, or forward period events.
 * Each path that restarts a load cancels the stored job before launching and storing a new one.
 */
package app.debt3

import app.expenses2.NoArgEvents
import app.expenses2.OnAmountChanged
import app.expenses2.OnCancelEvent
import app.expenses2.OnDescriptionChanged
import app.expenses2.OnSubmitEvent
import app.expenses2.OnTimePeriodEvent
import app.flow6.InputError
import app.expenses2.ExpenseNotebookState
import app.expenses2.copy
import debt.DebtEvent
import app.flow3.ValidatedField
import app.flow6.formatNumber
import app.validation.PresetRule
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

class NotebookEventAdapter(
    private val kind: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    // kind 0 forwards debt notebook events, any other kind expense notebook events
    override fun invoke(e: Any) {
        when (kind) {
            // Both casts throw ClassCastException if the event or receiver does not match the
            // kind.
            0 -> handleDebtEvent(e as DebtEvent, receiver as debt.SettingsViewModel)
            else -> handleExpenseEvent(e as app.expenses2.NotebookEvent, receiver as app.expenses2.ExpensesViewModel)
        }
    }

    private fun handleDebtEvent(e: DebtEvent, vm: debt.SettingsViewModel) {
        when (e) {
            is debt.OnDebtSoringTypeClicked -> {
                // Stores the clicked sorting type in the notebook state before reloading, so the
                // load runs with the new order.
                vm.state.update { debt.DebtNotebookState.copy(it, null, e.debtSortingType, null, false, null, null, null, 0x7d) }
                // Cancelling first means at most one load started here is running at a time.
                vm.refreshJob?.cancel()
                vm.refreshJob = vm.scope.launch { vm.loadDebts() }
            }

            // Clearing the search submits a back-navigation request rather than resetting the
            // query here.
            debt.OnDebtSearchCleared.INSTANCE -> vm.submit(debt.NavigateBack.INSTANCE)
            is debt.SearchForDebtors -> {
                // The new query is written to uiState before the reload is launched.
                vm.uiState.value = e.searchQuery
                vm.refreshJob?.cancel()
                vm.refreshJob = vm.scope.launch { vm.loadDebts() }
            }

            is debt.OnDebtItemClicked -> vm.submit(debt.NavigateToDebtDetailsScreen(e.customerId))
            else -> {}
        }
    }

    /**
     * Singleton events are matched by equality, data-carrying events by type; unmatched events are
     * ignored.
     */
    private fun handleExpenseEvent(e: app.expenses2.NotebookEvent, vm: app.expenses2.ExpensesViewModel) {
        val scope = vm.scope
        val state = vm.state
        when {
            e is OnAmountChanged -> state.update { it.copy(amount = e.value) }
            e is OnDescriptionChanged -> state.update { it.copy(description = e.value) }
            e is app.expenses2.OnExpenseClicked -> {
                // The description is only replaced when the expense has one; otherwise the field
                // keeps its previous text.
                e.expense.description?.let { desc -> state.update { it.copy(description = desc) } }
                // The amount is shown unsigned, for example -25.0 is formatted from 25.0, and the
                // expense id is kept in state alongside it.
                state.update { it.copy(amount = formatNumber(abs(e.expense.amount)), expenseId = e.expense.expenseId) }
                vm.toggleAddExpenseDialog()
            }

            e == NoArgEvents.first -> vm.toggleAddExpenseDialog()
            e == NoArgEvents.second -> {
                vm.loadJob?.cancel()
                vm.loadJob = scope.launch { vm.loadTimePeriod() }
            }

            e == NoArgEvents.third -> {
                // Clears id, description and amount before toggling the dialog, so it starts as a
                // blank entry.
                state.update { it.copy(expenseId = null, description = "", amount = "") }
                vm.toggleAddExpenseDialog()
            }

            e is OnSubmitEvent -> {
                // Shadows the outer state and reads the field values from vm.stateFlow.
                val state = vm.stateFlow
                // Description is checked against one preset rule, amount against two; each field's
                // lambda copies the state with that field's error set.
                val valid = vm.validateFields(
                    ValidatedField(
                        state.value.description,
                        true,
                        listOf(PresetRule.second),
                        { s: Any?, msg: Any? -> (s as ExpenseNotebookState).copy(descriptionError = msg as InputError?) },
                    ),
                    ValidatedField(
                        state.value.amount,
                        true,
                        listOf(
                                PresetRule.second,
                                PresetRule.first
                        ),
                        { s: Any?, msg: Any? -> (s as ExpenseNotebookState).copy(amountError = msg as InputError?) },
                    ),
                )
                // saveRecord runs only when validateFields reports every field valid.
                if (valid) vm.saveRecord()
            }

            e is OnTimePeriodEvent -> vm.timePeriodViewModel.onEvent(e.timePeriodEvent)
            e is OnCancelEvent -> vm.persistDeviceLink()
            else -> {}
        }
    }
}
