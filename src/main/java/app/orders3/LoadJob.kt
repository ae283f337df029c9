package app.orders3

import app.period.DatePeriod
import kotlinx.coroutines.flow.update

/**
 * Loads orders from the repository based on the selected time period and current search/filter criteria.
 *
 * Sets the loading state, processes the request via the repository, collects results into an
 * [ItemsCollector], and handles failures by resetting the loading state.
 *
 * @param viewModel The [OrdersViewModel] whose state is updated during loading.
 * @param period The [DatePeriod] to filter orders by date range.
 */
internal suspend fun loadOrders(
    viewModel: OrdersViewModel,
    period: DatePeriod,
) {
    fun setLoading(isLoading: Boolean) {
        viewModel.state.update { OrdersListState.`copy$default`(it, isLoading, null, false, false, null, false, false, 126) }
    }
    // Loading stays true until ItemsCollector clears it on an emission.
    setLoading(true)
    val filter = viewModel.stateFlow.value.filterType
    // canEdit is null until permissions are fetched, and null is passed as false.
    val result =
        viewModel.repository.processRequest(
            period,
            viewModel.searchText,
            filter,
            viewModel.canEdit == true,
        )
    // Suspends for as long as the flow emits, so cancelling the load job stops collection.
    result.onSuccess { flow ->
        flow.collect(ItemsCollector(viewModel))
    }
    // Only a failure resets loading here; on success, the collector clears it.
    if (result.exceptionOrNull() != null) {
        setLoading(false)
    }
}
