package orders3

import app.orders3.OrdersListState
import androidx.compose.foundation.lazy.LazyListState

class OrdersEmptyCheck(private val state: OrdersListState, private val listState: LazyListState) {
    suspend operator fun invoke() {
        // Scrolls to the first item only when orders exist; empty lists leave listState untouched.
        if (state.orders.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }
}
