package app.orderdetails.ui

import app.orders.Order

internal class LoadSubscriptionJob(
    private val viewModel: OrderDetailsViewModel,
    private val order: Order
) {
    suspend operator fun invoke() = with(viewModel) {
        val products = stateFlow.value.products
        // A failed fetch gives a null title; the event is still sent.
        val title = productPhotos.fetchMarketInformation().getOrNull()?.title
        val name = orderHistory.fetchMarketName()
        // The qualifier picks the job's own order inside with(viewModel).
        subscriptionEvents.send(
            SubscriptionEvent(title, name, this@LoadSubscriptionJob.order, products)
        )
    }
}
