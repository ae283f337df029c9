package orders3

import app.orders3.OrdersListState
import x0.b0_2

class OrdersEmptyCheck(private val state: OrdersListState, private val listState: b0_2) {
    suspend operator fun invoke() {
        // Calls b0_2.i with 0 only when orders exist; empty lists leave listState untouched.
        if (state.orders.isNotEmpty()) {
            b0_2.i(listState, 0)
        }
    }
}
