package app.util

import alarms.MovementFilterMenuItems
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import app.notice.QueueDrainer
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.enums.MovementFilter
import app.enums.ProductMovement
import app.period2.TimePeriodState
import app.product.form.EventMapper
import app.ui9.StringResources
import app.ui9.TimePeriodSheet
import app.ui9.text
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ui.ProductMovementState
import app.notify.ActionCallback

/**
 * The product screen's movements page (page 1 of its pager): the period and the
 * filter of the list, the product's movements of that period (a sale's opens its order), and the
 * arrival dialog (amount, the loose rest of a product in packs, purchase price, note, date). Every action
 * goes to [onPageChange], the ProductMovementViewModel's onEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersScreen(state: ProductMovementState, editor: TimePeriodState, onPageChange: (Any) -> Unit) {
    // The page's fixed events go through ActionCallback (kinds 5, 7, 8 and 10).
    @Suppress("UNCHECKED_CAST") val send = onPageChange as (Any?) -> Unit
    Column(Modifier.fillMaxSize()) {
        showTimePeriodButton(editor.selectedTimePeriod, ActionCallback(send, 7))
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = ActionCallback(send, 8)) {
                Text(stringResource(StringResources.productMovementFilter) + ": " + state.filterType.label.text())
            }
            // The filters: alarms/MenuContent case 7 in its composable form.
            DropdownMenu(expanded = state.showFilterDropDown, onDismissRequest = ActionCallback(send, 8)) {
                MovementFilterMenuItems(onPageChange)
            }
            Button(onClick = ActionCallback(send, 10), modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(StringResources.productMovementProductArrival))
            }
        }
        val movements = state.welriZa.map { it as ProductMovement }
        if (movements.isEmpty()) {
            val empty = when (state.filterType) {
                MovementFilter.EDITED -> StringResources.productMovementEmptyEditedItemsText
                MovementFilter.CANCELED -> StringResources.productMovementEmptyCanceledItemsText
                else -> StringResources.productMovementEmptyContentText
            }
            Text(stringResource(empty), Modifier.padding(16.dp))
        }
        // A new list of movements (another period or filter) is shown from its top.
        val listState = rememberLazyListState()
        LaunchedEffect(state.welriZa) { QueueDrainer(state, listState).drain() }
        val unit = state.unit.pluralLabel.text()
        LazyColumn(Modifier.weight(1f), listState) {
            // The prices and the note show once the right to see the purchase price is known to be given.
            productMovementItems(movements, unit, state.canSeePurchasePrice == true, onPageChange)
        }
    }
    // A period chosen is the page's period (EventMapper kind 24); Apply reloads the movements (ActionCallback kind 6);
    // a custom period's days are chosen and loaded by EventMapper kind 23.
    TimePeriodSheet(editor.showTimePeriodBottomSheet, editor.selectedTimePeriod, EventMapper(24, onPageChange),
        ActionCallback(send, 6), ActionCallback(send, 5), EventMapper(23, onPageChange))
    if (state.showProductArrivalDialog) ArrivalDialog(state, onPageChange)
}

/**
 * The arrival of more of the product ([EntryEditor]): its fields with the amount's error, save and cancel. The fields'
 * events are built by EventMapper (kinds 25-28, and for the date an unlisted kind, OnDateSelected); the date comes as the chosen day's UTC millis.
 */
@Composable
private fun ArrivalDialog(state: ProductMovementState, onEvent: (Any) -> Unit) {
    // Its dismissal, Cancel and Save go through ActionCallback (kinds 9 and 11).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    EntryEditor(
        amount = state.amount, amountError = state.amountError, price = state.purchasePrice,
        isPriceVisible = state.canSeePurchasePrice != false, remainder = state.remainder, remainderError = state.remainderError,
        note = state.note, date = state.date.toString(), unit = state.unit, productType = state.productType,
        onAmountChanged = EventMapper(25, onEvent), onPriceChanged = EventMapper(27, onEvent),
        onRemainderChanged = EventMapper(26, onEvent), onNoteChanged = EventMapper(28, onEvent),
        onDateSelected = { EventMapper(29, onEvent)(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date) },
        onDismissRequest = ActionCallback(send, 9), onSaveClicked = ActionCallback(send, 11),
        onCancelClicked = ActionCallback(send, 9),
    )
}
