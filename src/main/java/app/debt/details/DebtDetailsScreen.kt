package app.debt.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.payment2.DebtPayment
import app.theme.Dimens
import alarms.AlarmOrderEffect
import alarms.EventHandlerRef
import app.alarm.AlarmScheduler
import app.support2.CustomerOrdersButton
import app.support2.DebtDetailsTopBar
import app.ui.content.DebtBalanceCard
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import app.util.ReminderDialog
import app.util.showAmountEditor
import app.util.showTextField
import androidx.compose.ui.text.input.KeyboardType
import dev.icerock.moko.resources.compose.stringResource
import app.debt3.ActionDispatcher
import app.barcode.BarcodeCallbackMapper
import app.flow3.DismissEvent
import ui.CollectNavigationEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * One customer's debt (route debt_details_screen with the customer's id): the balance card
 * ([app.ui.content.DebtBalanceCard]: the total, what is paid), the payments, and the close-debt dialog where a repayment is entered,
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
    val dispatch = onEvent as (Any?) -> Unit
    val details = state.debtDetails
    @Suppress("UNCHECKED_CAST")
    val paymentsFlow = (details?.payments ?: flowOf(emptyList<DebtPayment>())) as Flow<List<DebtPayment>>
    val payments by paymentsFlow.collectAsState(emptyList())
    // A customer converted to dollars owes in dollars (the debt details' sums are divided by their rate).
    val currencyState = rememberUpdatedState(if (details?.isUsdConversionTriggered == true) app.currency2.CurrencyDefaults.USD else state.currency ?: app.currency2.CurrencyDefaults.EMPTY)
    // What is paid of the debt, moved to as it changes.
    val progress = animateFloatAsState((details?.progress ?: 0.0).toFloat(), label = "progress")
    val context = LocalContext.current
    val alarmScheduler = remember(context) { AlarmScheduler(context) }
    ObserveAsEvents(viewModel.eventFlow, AlarmOrderEffect(navController, alarmScheduler, viewModel, null) as suspend (Any?) -> Unit)

    if (state.showSetReminderDialog) {
        ReminderDialog(state.remindDate, state.remindDateError, remember(onEvent) { BarcodeCallbackMapper(14, dispatch) },
            remember(onEvent) { ActionDispatcher(dispatch, 6) }, remember(onEvent) { ActionDispatcher(dispatch, 7) })
    }

    // The repayment: its amount, in dollars or at the rate entered where the debt is kept in dollars (the close checks
    // the rate), and its photo, stored with it (OnPhotoSelected; a tap opens it, `delete` drops it).
    if (state.showCloseDebtDialog) {
        showAmountEditor(state.amount, state.amountError, remember(onEvent) { BarcodeCallbackMapper(12, dispatch) }, state.closeDebtRate, state.closeDebtRateError,
            remember(onEvent) { BarcodeCallbackMapper(15, dispatch) }, state.currency, state.isAmountInUsd, remember(onEvent) { ActionDispatcher(dispatch, 13) },
            details?.isUsdConversionTriggered == true, state.photoUri, remember(onEvent) { BarcodeCallbackMapper(17, dispatch) }, remember(onEvent) { ActionDispatcher(dispatch, 14) },
            remember(onEvent) { BarcodeCallbackMapper(16, dispatch) }, remember(onEvent) { ActionDispatcher(dispatch, 15) }) { onEvent(OnCloseDebtConfirmed(payments)) }
    }
    // The customer's debt converted to dollars at the rate entered (reset opens, confirmRate converts, clear closes).
    if (state.showRecalculateRateDialog) {
        AlertDialog(
            onDismissRequest = remember(onEvent) { ActionDispatcher(dispatch, 4) },
            title = { Text(stringResource(StringResources.financeRecalculate)) },
            text = { showTextField(text = state.rate, onValueChange = remember(onEvent) { BarcodeCallbackMapper(13, dispatch) }, label = stringResource(StringResources.financeEnterTheUsdRate),
                keyboardType = KeyboardType.Decimal, error = state.rateError) },
            confirmButton = { TextButton(onClick = remember(onEvent) { ActionDispatcher(dispatch, 5) }) { Text(stringResource(StringResources.financeConvertTo, app.currency2.CurrencyDefaults.USD.code)) } },
            dismissButton = { TextButton(onClick = remember(onEvent) { ActionDispatcher(dispatch, 4) }) { Text(stringResource(StringResources.cancel)) } },
        )
    }
    // A tapped repayment: its amount changed (remove) or the payment deleted (finish), as ActionDispatcher names them.
    if (state.showRepaymentDialog) {
        AmountDialog(state.amount, state.amountError, remember(onEvent) { BarcodeCallbackMapper(19, dispatch) }, remember(onEvent) { ActionDispatcher(dispatch, 1) },
            remember(onEvent) { ActionDispatcher(dispatch, 2) }, remember(onEvent) { ActionDispatcher(dispatch, 3) })
    }
    Scaffold(
        // The bar, "Debt from", and the button below, kinds 4 and 1 of `app/support2/ContentLambda`.
        topBar = { DebtDetailsTopBar(onBack = { onCommonEvent(DismissEvent.instance) }) },
        // The customer's orders: the orders list, searched by the customer's name (openPhoto).
        bottomBar = { CustomerOrdersButton(remember(onEvent) { ActionDispatcher(dispatch, 12) }) },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.medium)) {
            // The balance card (kind 7 of `app/ui/content/ScreenContentLambda`), in the currency the debt is kept in.
            item { DebtBalanceCard(state, dispatch, currencyState, progress) }
            // A repayment opens its change; a payment's stored photo opens in full size (OnPhotoClicked).
            debtPaymentItems(payments, state.currency ?: app.currency2.CurrencyDefaults.EMPTY, dispatch)
        }
    }
}
