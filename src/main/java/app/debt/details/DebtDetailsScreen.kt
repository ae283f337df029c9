package app.debt.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow6.formatNumber
import app.payment2.DebtPayment
import app.theme.Dimens
import alarms.AlarmOrderEffect
import alarms.EventHandlerRef
import app.alarm.AlarmScheduler
import app.support2.CustomerOrdersButton
import app.support2.DebtDetailsTopBar
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import app.util.ReminderDialog
import app.util.showAmountEditor
import app.util.showTextField
import androidx.compose.ui.text.input.KeyboardType
import dev.icerock.moko.resources.compose.stringResource
import app.debt3.ActionDispatcher
import app.flow3.DismissEvent
import ui.CollectNavigationEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * One customer's debt (route debt_details_screen with the customer's id): the total, what is paid,
 * the payments, and the close-debt dialog where a repayment is entered,
 * over [CalbeBexViewModel]; its effects (the reminder's alarm, navigation) go to
 * their handler `alarms.AlarmOrderEffect`. The reminder dialog sets an alarm that many days ahead.
 */
@Composable
fun DebtDetailsScreen(navController: NavHostController, viewModel: CalbeBexViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // The view model's onEvent, through a reference on it.
    val onEvent = remember(viewModel) { EventHandlerRef(0, viewModel) }
    // Back is the view model's common dismiss (the reference's kind 1, onCommonEvent), whose Dismiss closes the page.
    val onCommonEvent = remember(viewModel) { EventHandlerRef(1, viewModel) }
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // The screen's buttons send their fixed events through the dispatcher (its kind names the event).
    @Suppress("UNCHECKED_CAST")
    val dispatch = onEvent as (Any) -> Unit
    val details = state.debtDetails
    @Suppress("UNCHECKED_CAST")
    val paymentsFlow = (details?.payments ?: flowOf(emptyList<DebtPayment>())) as Flow<List<DebtPayment>>
    val payments by paymentsFlow.collectAsState(emptyList())
    // A customer converted to dollars owes in dollars (the debt details' sums are divided by their rate).
    val currency = if (details?.isUsdConversionTriggered == true) app.currency2.CurrencyDefaults.USD.code else state.currency?.code ?: ""
    val context = LocalContext.current
    val alarmScheduler = remember(context) { AlarmScheduler(context) }
    ObserveAsEvents(viewModel.eventFlow, AlarmOrderEffect(navController, alarmScheduler, viewModel, null) as suspend (Any?) -> Unit)

    if (state.showSetReminderDialog) {
        ReminderDialog(state.remindDate, state.remindDateError, { onEvent(OnRemindDateChanged(it)) },
            remember(onEvent) { ActionDispatcher(dispatch, 6) }, remember(onEvent) { ActionDispatcher(dispatch, 7) })
    }

    // The repayment: its amount, in dollars or at the rate entered where the debt is kept in dollars (the close checks
    // the rate), and its photo, stored with it (OnPhotoSelected; a tap opens it, `delete` drops it).
    if (state.showCloseDebtDialog) {
        showAmountEditor(state.amount, state.amountError, { onEvent(OnAmountChanged(it)) }, state.closeDebtRate, state.closeDebtRateError,
            { onEvent(OnCloseDebtRateChanged(it)) }, state.currency, state.isAmountInUsd, remember(onEvent) { ActionDispatcher(dispatch, 13) },
            details?.isUsdConversionTriggered == true, state.photoUri, { onEvent(OnPhotoSelected(it)) }, remember(onEvent) { ActionDispatcher(dispatch, 14) },
            { onEvent(OnPhotoClicked(it)) }, remember(onEvent) { ActionDispatcher(dispatch, 15) }) { onEvent(OnCloseDebtConfirmed(payments)) }
    }
    // The customer's debt converted to dollars at the rate entered (reset opens, confirmRate converts, clear closes).
    if (state.showRecalculateRateDialog) {
        AlertDialog(
            onDismissRequest = remember(onEvent) { ActionDispatcher(dispatch, 4) },
            title = { Text(stringResource(StringResources.financeRecalculate)) },
            text = { showTextField(text = state.rate, onValueChange = { onEvent(OnRateValueChanged(it)) }, label = stringResource(StringResources.financeEnterTheUsdRate),
                keyboardType = KeyboardType.Decimal, error = state.rateError) },
            confirmButton = { TextButton(onClick = remember(onEvent) { ActionDispatcher(dispatch, 5) }) { Text(stringResource(StringResources.financeConvertTo, app.currency2.CurrencyDefaults.USD.code)) } },
            dismissButton = { TextButton(onClick = remember(onEvent) { ActionDispatcher(dispatch, 4) }) { Text(stringResource(StringResources.cancel)) } },
        )
    }
    // A tapped repayment: its amount changed (remove) or the payment deleted (finish), as ActionDispatcher names them.
    if (state.showRepaymentDialog) {
        AmountDialog(state.amount, state.amountError, { onEvent(OnAmountChanged(it)) }, remember(onEvent) { ActionDispatcher(dispatch, 1) },
            remember(onEvent) { ActionDispatcher(dispatch, 2) }, remember(onEvent) { ActionDispatcher(dispatch, 3) })
    }
    Scaffold(
        // The bar, "Debt from", and the button below, kinds 4 and 1 of `app/support2/ContentLambda`.
        topBar = { DebtDetailsTopBar(onBack = { onCommonEvent(DismissEvent.instance) }) },
        // The customer's orders: the orders list, searched by the customer's name (openPhoto).
        bottomBar = { CustomerOrdersButton(remember(onEvent) { ActionDispatcher(dispatch, 12) }) },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.medium)) {
            item {
                if (details != null) {
                    // Whose debt it is, under the bar's "Debt from".
                    Text(details.name)
                    // The customer's first phone, where they have one, above the balance.
                    details.phoneNumber?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                    // The balance's label follows its sign (a debt, none, an overpayment), its amount shown without the sign.
                    val balance = if (details.totalDebt > 0.0) StringResources.financeTotalDebt else if (details.totalDebt == 0.0) StringResources.financeNoDebts else StringResources.financeOverpayment
                    Text(stringResource(balance) + ": " + formatNumber(kotlin.math.abs(details.totalDebt), 2) + " " + currency)
                    Text(stringResource(StringResources.financePaidOut, formatNumber(details.paidOut, 2), currency, formatNumber(details.totalDueAmount, 2), currency))
                }
                // Only a seller with the right to close debts gets the button.
                if (state.canCloseDebts) {
                    Button(modifier = Modifier.fillMaxWidth(), onClick = remember(onEvent) { ActionDispatcher(dispatch, 10) }) {
                        Text(stringResource(StringResources.financeCloseDebt))
                    }
                }
                // Only a seller with the right to recalculate debts in dollars gets the button, and only in a shop that
                // counts in another currency.
                if (state.currency != app.currency2.CurrencyDefaults.USD && state.canRecalculateToUSD && details?.isUsdConversionTriggered == false) {
                    Button(modifier = Modifier.fillMaxWidth(), onClick = remember(onEvent) { ActionDispatcher(dispatch, 9) }) { Text(stringResource(StringResources.financeConvertTo, app.currency2.CurrencyDefaults.USD.code)) }
                }
                details?.remindDate?.let { Text(stringResource(StringResources.financeDebtReminder) + ": " + app.ui9.formatDateTime(it, true)) }
                Button(modifier = Modifier.fillMaxWidth(), onClick = remember(onEvent) { ActionDispatcher(dispatch, 11) }) {
                    Text(stringResource(StringResources.financeSetReminder))
                }
                Text(stringResource(StringResources.financeDebtPayments), style = MaterialTheme.typography.titleSmall)
                HorizontalDivider()
            }
            items(payments) { payment ->
                // A repayment opens its change; a payment's stored photo opens in full size (OnPhotoClicked).
                app.ui9.DebtPaymentItem(payment, state.currency ?: app.currency2.CurrencyDefaults.EMPTY,
                    { photo -> onEvent(OnPhotoClicked(photo)) }, { onEvent(OnRepaymentClicked(payment)) })
            }
        }
    }
}
