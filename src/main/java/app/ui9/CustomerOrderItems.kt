package app.ui9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import app.listing.SelectionState2
import app.ui.screens.ItemClickAction
import orders2.OrderListItem

/**
 * The customers report's orders (kind 9 of the switch `app/ui/compose/DispatchLambda`, out): each order as the orders
 * list's row with nothing to select, a divider between two rows; a tap opens the order's details
 * (ItemClickAction 4, OnOrderItemClickedEvent).
 */
fun LazyListScope.customerOrderItems(orders: List<OrderListItem>, onEvent: (Any?) -> Unit) {
    itemsIndexed(orders) { index, order ->
        val onClick = remember(onEvent, order) { ItemClickAction(onEvent, order, 4) }
        OrderListItem(order, SelectionState2.NOTHING_SELECTED, onClick) {}
        // A divider follows every row but the last.
        if (index < orders.lastIndex) {
            HorizontalDivider()
        }
    }
}
