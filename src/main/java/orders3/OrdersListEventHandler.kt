/*
 * Forwards each `ViewEvent` unchanged to `OrdersViewModel.onEvent`, so the view model can be
 * passed as a plain function.
 */
package orders3

import app.orders3.ViewEvent
import app.orders3.OrdersViewModel

class OrdersListEventHandler(private val viewModel: OrdersViewModel) : Function1<ViewEvent, Unit> {
    override fun invoke(event: ViewEvent) {
        viewModel.onEvent(event)
    }
}
