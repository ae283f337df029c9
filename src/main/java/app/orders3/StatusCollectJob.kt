package app.orders3

/**
 * Collects status updates from the navigator and forwards them to the ViewModel's state handling.
 */
internal suspend fun statusCollectJob(viewModel: OrdersViewModel) =
    viewModel.navigator.eventFlow.collect(OrdersEventCollector(viewModel, 0))
