package app.orders3

/**
 * Collects secondary status updates from the eventSink and forwards them to the ViewModel's state handling.
 */
internal suspend fun secondaryStatusCollectJob(viewModel: OrdersViewModel) =
    viewModel.eventSink.eventFlow.collect(OrdersEventCollector(viewModel, 1))
