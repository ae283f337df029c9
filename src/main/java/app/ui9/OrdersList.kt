/*
 * Shows the orders in a lazy column driven by the caller's list state, so the caller owns the
 * scroll position. Each row is drawn by OrderRowWithDivider from its index, the selection map and
 * the two callbacks. The 100dp bottom padding lets the last row scroll 100dp above the bottom
 * edge.
 */
package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart2.OrderRowWithDivider
import app.listing.SelectionState2
import app.theme.Dimens
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import orders2.OrderListItem

@Composable
fun OrdersList(
    orders: ImmutableList<OrderListItem>,
    selectedItems: PersistentMap<UUID, SelectionState2>,
    onItemClicked: (Any?) -> Unit,
    onItemLongClicked: (Any?) -> Unit,
    listState: LazyListState
) {

    // Each row is kind 0 of `app/chart2/ChartRenderer`: a tap and a long press hand the order's id straight to
    // [onItemClicked] and [onItemLongClicked].

    LazyColumn(
        modifier = Modifier.padding(
            top = Dimens.large
        ),
        state = listState,
        contentPadding = PaddingValues(bottom = 100.dp),
    ) {

        // Items are counted, not keyed, so a row's identity is its position, and state remembered
        // inside a row stays at that index when orders are inserted or removed.
        items(
            count = orders.size,
            itemContent = { index ->
                OrderRowWithDivider(index, orders, selectedItems, onItemClicked, onItemLongClicked, orders)
            }
        )

    }

}
