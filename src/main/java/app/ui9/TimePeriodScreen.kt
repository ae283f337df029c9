package app.ui9

import app.ui.screens.LockedScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expenses2.ExpenseNotebookState
import android.util.Range
import app.expenses2.OnExpenseClicked
import app.debt3.ActionDispatcher
import app.finance.EventForwarder
import app.barcode.BarcodeCallbackMapper
import app.finance.FinanceScreenLauncher
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period2.TimePeriodState
import app.theme.Dimens
import app.util.EditItemDialog
import app.util.showCalendarPicker
import app.util.showTimePeriodButton
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import expense.model.Expense
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import kotlinx.datetime.toKotlinLocalDate

// The expense notebook page of the finance screen and its period sheet. Its rows are OrderItemRow; its expense dialog is app.util.EditItemDialog.

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePeriodScreen(state: ExpenseNotebookState, timePeriodState: TimePeriodState, onEvent: (Any) -> Unit) {
    // Expenses load once per entry into composition.
    LaunchedEffect(true, FinanceScreenLauncher(onEvent, null) as suspend CoroutineScope.() -> Unit)
    if (state.showAddExpenseDialog) {
        // The first argument is true when an existing expense is being edited. The fields, Cancel, Save and Delete send
        // through EventForwarder (1, 2) and debt3.ActionDispatcher (23, 24, 25), as the sheet's
        // dismiss (22) and the period button (26) do.
        EditItemDialog(
            state.expenseId != null,
            state.description,
            state.descriptionError,
            remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 1) },
            state.amount,
            state.amountError,
            // Only an existing expense, and only with the right to, can be deleted.
            state.canDeleteExpenses != false,
            remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 2) },
            remember(onEvent) { ActionDispatcher(onEvent, 23) },
            remember(onEvent) { ActionDispatcher(onEvent, 24) },
            remember(onEvent) { ActionDispatcher(onEvent, 25) },
        )
    }
    // A period chosen is the expenses' period (the view model loads them again as it changes); Apply loads them again
    // (debt3.ActionDispatcher 21); a custom period's days go through EventForwarder 0, which chooses and applies it.
    TimePeriodSheet(
        timePeriodState.showTimePeriodBottomSheet,
        timePeriodState.selectedTimePeriod,
        remember(onEvent) { BarcodeCallbackMapper(29, onEvent as (Any?) -> Unit) },
        remember(onEvent) { ActionDispatcher(onEvent, 21) },
        remember(onEvent) { ActionDispatcher(onEvent, 22) },
        remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 0) },
    )
    // Only an explicit false selects LockedScreen. A null value falls through to the next
    // branch.
    if (state.canSeeExpenses == false) {
        LockedScreen()
    } else if (!state.isRightsLoading) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            showTimePeriodButton(timePeriodState.selectedTimePeriod, remember(onEvent) { ActionDispatcher(onEvent, 26) })
            Text(
                text = stringResource(StringResources.financeTotalForPeriod) + ": " + state.totalAmount,
                modifier = Modifier.padding(Dimens.small),
                color = colorResource(AppColors.secondaryText),
                style = MaterialTheme.typography.bodyLarge
            )
            // The 100.dp bottom padding lets the last items scroll above anything overlaid on the
            // list.
            LazyColumn(
                modifier = Modifier.padding(top = Dimens.medium),
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                expenseItems(state, onEvent)
            }
        }
    }
}

/**
 * The period sheet of a screen while [visible]: its body is [PeriodSheetContent] over the [selected]
 * period. The custom period's calendar outlives the sheet, which closes as it opens: its first and
 * last days picked are chosen ([onSelect]) and applied ([onApply]).
 */
@Composable
fun TimePeriodSheet(visible: Boolean, selected: DatePeriod, onSelect: (DatePeriod) -> Unit, onApply: () -> Unit, onDismiss: () -> Unit) =
    TimePeriodSheet(visible, selected, onSelect, onApply, onDismiss) { range ->
        onSelect(CustomPeriod(range.lower.toKotlinLocalDate(), range.upper.toKotlinLocalDate())); onApply()
    }

/** [TimePeriodSheet] whose custom period's first and last days go to [onCustomPeriod]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePeriodSheet(visible: Boolean, selected: DatePeriod, onSelect: (DatePeriod) -> Unit, onApply: () -> Unit, onDismiss: () -> Unit,
    onCustomPeriod: (Range<LocalDate>) -> Unit) {
    val calendarState = rememberUseCaseState()
    if (visible) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            PeriodSheetContent(onApply, onDismiss, onSelect, selected) { calendarState.show() }
        }
    }
    showCalendarPicker(calendarState, onCustomPeriod)
}

/**
 * The period's expenses, each as the notebook's row; a tap opens it for editing where the rights
 * allow (kind 1 of the switch `app/ui10/DispatchLambda`, out).
 */
fun LazyListScope.expenseItems(state: ExpenseNotebookState, onEvent: (Any) -> Unit) {
    items(state.expenses.map { it as Expense }, key = { it.expenseId }) { expense ->
        OrderItemRow(expense.description, expense.createdAt, expense.amount, state.currency, state.canEditExpenses != false) {
            onEvent(OnExpenseClicked(expense))
        }
    }
}
