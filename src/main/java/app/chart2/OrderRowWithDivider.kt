package app.chart2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listing.SelectionState2
import app.ui.screens.ItemClickAction
import app.ui9.OrderListItem
import orders2.OrderListItem

/**
 * Kind 0 of the switch `app/chart2/ChartRenderer` (out): the order at [index] of [orders] as one row of a list, with a
 * divider under it unless it is the last of [rows]. The row shows the order's state in [selections] (an order missing
 * from the map shows NOTHING_SELECTED); a tap hands its order id to [onSelect], a long press to [onLongClick].
 */
@Composable
fun OrderRowWithDivider(
    index: Int,
    orders: List<OrderListItem>,
    selections: Map<*, SelectionState2>,
    onSelect: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    rows: List<*>,
) {
    val item = orders[index]
    // Read from the map on each pass, so the row shows its order's current state.
    val selectionState = selections.getOrDefault(item.orderId, SelectionState2.NOTHING_SELECTED)
    // The click actions are kept across recompositions and rebuilt only when the handler or the item changes, so the
    // row gets stable lambdas.
    val onClick = remember(onSelect, item) { ItemClickAction(onSelect, item, 2) }
    val onLongClicked = remember(onLongClick, item) { ItemClickAction(onLongClick, item, 3) }
    OrderListItem(item, selectionState, onClick, onLongClicked)
    // Only rows below the last index get a divider, so the last row has none.
    if (index < rows.lastIndex) {
        HorizontalDivider()
    }
}
