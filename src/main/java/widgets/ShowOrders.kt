package widgets

import alarms.OrderFilterMenuItems
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.EventForwarder
import app.listing.ObjectEvent
import app.listing.OnItemLongClicked
import app.listing.SelectionState
import app.orders3.OnSelectionEvent
import app.orders3.OnTimePeriodEvent
import app.orders3.OrdersListState
import app.orders3.OrdersSortOption
import app.orders3.ViewEvent
import app.period2.SimpleEvent
import app.period2.TimePeriodState
import app.ui9.ConfirmDialog
import app.ui9.FloatingAddButton
import app.ui9.OrdersList
import app.ui9.OrdersFilterHeader
import app.ui9.StringResources
import app.ui9.TimePeriodSheet
import app.ui9.text
import app.util.DeletionBar
import app.util.showTimePeriodButton
import java.util.UUID
import dev.icerock.moko.resources.compose.stringResource
import orders2.OrderListItem
import orders3.EventMapper
import orders3.OrdersEmptyCheck

// The orders list, which ScreenLambda's kind 8 calls: the top bar (filter, and delete while orders
// are selected), the period and its choices, the search, the filter's choices, the orders of the state, the empty texts, and a button for a
// new order. Every action goes to the view model as its event; the search's text and the selection bar's and dialog's
// events go through EventMapper (kinds 0 and 1), which makes them the list's GetSortedOrders and
// OnSelectionEvent, a tapped order through its EventForwarder (kind 27), a long-pressed one through orderLongClicked.

/** The orders list: [text] is the screen's title, [search] the search it starts with. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ShowOrders(
    state: OrdersListState,
    selection: SelectionState,
    period: TimePeriodState,
    onAction: (ViewEvent) -> Unit,
    text: String,
    search: String = "",
) {
    val listState = rememberLazyListState()
    var searchText by rememberSaveable { mutableStateOf(search) }
    // The handlers read the latest action.
    val send by rememberUpdatedState(onAction)
    val searchBy = remember { EventMapper({ send(it as ViewEvent) }, 0) }
    val select = remember { EventMapper({ send(it as ViewEvent) }, 1) }
    // A new list starts at its first order.
    LaunchedEffect(state.orders) { OrdersEmptyCheck(state, listState)() }
    if (selection.showDeleteItemsConfirmationDialog) {
        AlertDialog(
            onDismissRequest = { select(ObjectEvent.retry) },
            confirmButton = {
                TextButton(onClick = {
                    select(ObjectEvent.cancel)
                    select(ObjectEvent.retry)
                }) { Text(stringResource(StringResources.delete)) }
            },
            text = { Text(stringResource(StringResources.orderListDeleteOrderConfirmationText)) },
        )
    }
    Scaffold(
        topBar = {
            ConfirmDialog(
                title = text,
                actions = {
                    IconButton(onClick = { onAction(OrdersSortOption.THIRD) }) {
                        Icon(Icons.Default.List, contentDescription = state.filterType.label.text())
                    }
                },
            )
        },
        bottomBar = {
            if (selection.selectedItems.isNotEmpty()) {
                // While orders are selected: delete, every listed order selected (app.listing.OnChooseAllClicked), cancel.
                DeletionBar(
                    selection.selectedItems.size,
                    { select(ObjectEvent.confirm) },
                    { select(ObjectEvent.dismiss) },
                    stringResource(StringResources.orderListChooseAll),
                    { select(app.listing.OnChooseAllClicked(ArrayList((state.orders as List<OrderListItem>).map { it.orderId }))) },
                )
            }
        },
        floatingActionButton = {
            FloatingAddButton({ onAction(OrdersSortOption.FIRST) })
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            showTimePeriodButton(period.selectedTimePeriod) { onAction(OnTimePeriodEvent(SimpleEvent.first)) }
            // The period is read once per load, so Apply loads again with the search. A chosen period goes through
            // EventForwarder (an index past 28: OnTimePeriodEvent over OnTimePeriodSelected); a custom period's days through
            // its kind 28, which chooses it and loads the list anew without the search, so the search field empties.
            val customPeriod = remember { EventForwarder({ send(it as ViewEvent) }, 28) }
            TimePeriodSheet(period.showTimePeriodBottomSheet, period.selectedTimePeriod, remember { EventForwarder({ send(it as ViewEvent) }, 29) },
                { searchBy(searchText) }, { onAction(OnTimePeriodEvent(SimpleEvent.first)) }) { range -> searchText = ""; customPeriod(range) }
            // The filters (alarms/MenuContent case 6), while the filter button has opened them.
            if (state.showFilterDropDown) {
                OrderFilterMenuItems(onAction)
            }
            OutlinedTextField(
                value = searchText,
                onValueChange = {
                    searchText = it
                    searchBy(it)
                },
                placeholder = { Text(stringResource(StringResources.ordersListSearchTextFieldPlaceholder)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            if (state.isLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            when {
                state.shouldShowEmptyListContent -> EmptyText(stringResource(StringResources.ordersListNoSalesCreated))
                state.shouldShowNoOrdersFoundText -> OrdersFilterHeader(state.filterType, period.selectedTimePeriod)
            }
            @Suppress("UNCHECKED_CAST")
            OrdersList(
                orders = state.orders as ImmutableList<OrderListItem>,
                selectedItems = selection.selectedItems,
                // A tapped order's id through EventForwarder (kind 27: OnSelectionEvent over OnItemClicked).
                onItemClicked = remember { EventForwarder({ send(it as ViewEvent) }, 27) },
                onItemLongClicked = remember(state) { orderLongClicked(state) { send(it as ViewEvent) } },
                listState = listState,
            )
        }
    }
}

/**
 * Kind 2 of the switch `app/ui10/DispatchLambda` (out): a long-pressed order's id selects it (OnSelectionEvent over
 * OnItemLongClicked, to [onEvent]) only while [state] lets the seller delete orders; else the press is dropped.
 */
fun orderLongClicked(state: OrdersListState, onEvent: (Any?) -> Any?): (Any?) -> Unit = { orderId ->
    if (state.canDeleteOrder) {
        onEvent(OnSelectionEvent(OnItemLongClicked(orderId as UUID)))
    }
}

@Composable
private fun EmptyText(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyLarge)
}
