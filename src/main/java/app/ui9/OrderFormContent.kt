/*
 * Holds the order form's stateless body. From the state it derives the customer field's text and
 * the discount symbol. It shows whichever of four dialogs the state's flags ask for, and each
 * dialog turns its buttons and dismiss request into order form events. It then builds a scaffold
 * with a top bar over a lazy list filled by orderFormList. That list receives the derived values,
 * a composition-bound coroutine scope and the caller's list state.
 */
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppAlertDialog
import app.components.DiscountDialog
import app.payment.ValueType
import checkout.OrderFormEvent
import checkout.OrderFormState
import checkout.SimpleOrderFormEvent
import dev.icerock.moko.resources.compose.stringResource
import app.finance.EventForwarder

/**
 * A restore prompt with the create-order restore title, the save-changes text, and confirm,
 * dismiss and outside-dismiss callbacks wired separately.
 */
@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit,
) {
    AppAlertDialog(
        title = StringResources.orderFormCreateOrderRestoreDialogTitle,
        text = stringResource(StringResources.exitConfirmationDialogSaveChanges),
        confirmText = StringResources.warning,
        dismissText = StringResources.no,
        onConfirm = onConfirmButtonClicked,
        onDismiss = onDismissButtonClicked,
        onDismissRequest = onDismiss,
    )
}

@Composable
fun OrderFormContent(
    state: OrderFormState,
    onEvent: (OrderFormEvent) -> Unit,
    message: LazyListState,
) {
    // The scope is cancelled when the form leaves composition. It is passed to the list, which
    // launches deferred focus events and scrolling in it.
    val coroutineScope = rememberCoroutineScope()
    // Falls back to the stored name while no customer is picked
    val customerName = remember(state.customer, state.fullName) {
        // Keyed on the customer and the stored name, so a fresh state holding the current text is
        // made whenever either changes.
        mutableStateOf(state.customer?.displayName() ?: state.fullName)
    }
    // The symbol shown beside the discount follows its type: the currency symbol for an amount,
    // "%" for a percent.
    val discountSymbol = remember(state.rateType, state.currency) {
        // The when has no else branch, so it compiles only while CURRENCY and PERCENT cover every
        // ValueType.
        mutableStateOf(
            when (state.rateType) {
                ValueType.CURRENCY -> state.currency.symbol
                ValueType.PERCENT -> "%"
            }
        )
    }

    // Each dialog is driven by its own state flag, so the view model controls which dialogs are on
    // screen.
    if (state.showExitConfirmationDialog) {
        // Editing an existing order picks the edit-order title, otherwise the create-order one.
        // Confirm sends SAVE_CLICKED, the dismiss button sends EXIT_CONFIRMED, and a tap outside
        // sends EXIT_DIALOG_DISMISSED.
        val isCancel = state.isEditing
        AppAlertDialog(
            title = if (isCancel) StringResources.orderFormEditOrderRestoreDialogTitle else StringResources.orderFormCreateOrderRestoreDialogTitle,
            text = stringResource(
                StringResources.exitConfirmationDialogSaveChanges
            ),
            confirmText = StringResources.warning,
            dismissText = StringResources.no,
            onConfirm = { onEvent(SimpleOrderFormEvent.SAVE_CLICKED) },
            onDismiss = { onEvent(SimpleOrderFormEvent.EXIT_CONFIRMED) },
            onDismissRequest = { onEvent(SimpleOrderFormEvent.EXIT_DIALOG_DISMISSED) },
        )
    }
    if (state.showRestoreOrderDialog) {
        // The dismiss button and an outside dismiss send the same event. Only the confirm button
        // sends RESTORE_FORM_CLICKED.
        ConfirmationDialog(
            onDismiss = { onEvent(SimpleOrderFormEvent.CLEAR_DEBT_CLICKED) },
            onConfirmButtonClicked = { onEvent(SimpleOrderFormEvent.RESTORE_FORM_CLICKED) },
            onDismissButtonClicked = { onEvent(SimpleOrderFormEvent.CLEAR_DEBT_CLICKED) },
        )
    }
    if (state.showRecalculateExchangeRateDialog) {
        // The rate and its error come from the state. Confirm sends SUBMIT_CLICKED, and dismissing
        // sends RECALCULATE_DIALOG_TOGGLED.
        DiscountDialog(
            value = state.rate,
            error = state.rateError,
            // The typed rate through EventForwarder (kind 24).
            onValueChange = @Suppress("UNCHECKED_CAST") remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 24) },
            currency = state.currency,
            onConfirm = { onEvent(SimpleOrderFormEvent.SUBMIT_CLICKED) },
            onDismiss = { onEvent(SimpleOrderFormEvent.RECALCULATE_DIALOG_TOGGLED) },
        )
    }
    if (state.showProductAlreadyAddedDialog) {
        // Shows only an OK button. The event comes from the dismiss request, and the state's flag
        // decides when the dialog goes away.
        AppAlertDialog(
            title = StringResources.orderFormProductAlreadyAddedDialogTitle,
            text = stringResource(StringResources.orderFormProductAlreadyAddedDialogSubtitle),
            confirmText = StringResources.ok,
            onConfirm = {},
            onDismissRequest = { onEvent(SimpleOrderFormEvent.DUPLICATE_PRODUCT_DIALOG_DISMISSED) },
        )
    }
    // The top bar gets the whole state. The list is inset by the scaffold's padding plus 16dp on
    // each side, with 8dp between items, and scrolls with the caller's list state.
    Scaffold(
        topBar = {
            OrderFormTopBar(order = state, onEvent = onEvent)
        },
    ) { paddingValues ->
        LazyColumn(Modifier.padding(paddingValues).padding(horizontal = 16.dp), state = message, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // orderFormList also gets the list state, so its details section can scroll the form.
            orderFormList(state, customerName, onEvent, discountSymbol, coroutineScope, message)
        }
    }
}
