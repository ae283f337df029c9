package app.orderdetails.ui

import app.order2.Order

internal class LoadSubscriptionJob(
    private val viewModel: OrderDetailsViewModel,
    private val order: Order
) {
    suspend operator fun invoke() = with(viewModel) {
        val products = stateFlow.value.products
        // A failed fetch gives a null market; the event is still sent.
        val market = orderHistory.fetchStatus().getOrNull()
        // The qualifier picks the job's own order inside with(viewModel).
        events.send(
            ShareInvoice(market?.marketName, market?.phone, this@LoadSubscriptionJob.order, products)
        )
    }
}
