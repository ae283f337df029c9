package app.state4

import app.account2.InvoiceViewModel
import com.dalsadex.presentation.orders.success.OrderFormSuccessEvent

/**
 * Adapts the view model into a plain event callback. Every event goes straight to onEvent.
 */
class OrderFormEventFunction(private val viewModel: InvoiceViewModel) : (OrderFormSuccessEvent) -> Unit {
    override fun invoke(event: OrderFormSuccessEvent) =
        viewModel.onEvent(event)
}
