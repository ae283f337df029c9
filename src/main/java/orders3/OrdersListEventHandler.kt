package orders3

import app.orders3.OrdersListEvent
import app.orders3.OrdersViewModel

/**
 * Wraps the view model so onEvent can be passed as a plain function value.
 */
class OrdersListEventHandler(private val viewModel: OrdersViewModel) : Function1<OrdersListEvent, Unit> {
    override fun invoke(event: OrdersListEvent) {
        viewModel.onEvent(event)
    }
}
