package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
    onItemClicked: (OrderListItem) -> Unit,
    onItemLongClicked: (OrderListItem) -> Unit,
    listState: LazyListState
) {

    val orderClickHandler = remember<(OrderListItem) -> Unit> { { onItemClicked(it) } }
    val orderLongClickHandler = remember<(OrderListItem) -> Unit> { { onItemLongClicked(it) } }

    LazyColumn(
        modifier = Modifier.padding(
            top = Dimens.large
        ),
        state = listState,
        contentPadding = PaddingValues(bottom = 100.dp),
    ) {

        items(
            count = orders.size,
            itemContent = { index ->
                val order = orders[index]
                OrderListItem(
                    orderListItem = order,
                    selectionStatus = selectedItems[order.orderId] ?: SelectionState2.NOTHING_SELECTED,
                    onItemClicked = { orderClickHandler(order) },
                    onLongClicked = { orderLongClickHandler(order) },
                )
            }
        )

    }

}
