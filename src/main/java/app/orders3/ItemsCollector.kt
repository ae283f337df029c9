package app.orders3

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import orders2.OrderListItem

/**
 * A [FlowCollector] that processes [OrderListItem] emissions from the repository.
 *
 * For each emission it updates the ViewModel's [OrdersListState] to:
 * - Mark loading as complete
 * - Populate the order list with the latest results
 * - Calculate whether the empty-list content or no-orders-found text should be displayed
 *   (based on whether results are empty and whether any records exist)
 *
 * This collector is registered in [loadOrders] and runs on the
 * ViewModel's coroutine scope.
 *
 * @property viewModel The [OrdersViewModel] whose [state][OrdersViewModel.state] is updated.
 */
internal class ItemsCollector(
    private val viewModel: OrdersViewModel,
) : FlowCollector<List<OrderListItem?>> {
    override suspend fun emit(value: List<OrderListItem?>) {
        handleItems(value)
    }

    suspend fun handleItems(list: List<OrderListItem?>) {
        val isEmpty = list.isEmpty()
        // Runs a DAO count on every emission, on the repository's order store.
        val hasNoRecords =
            viewModel.repository.dao.dao.countRecords() == 0L
        // Empty results with stored records show only the no-orders-found text. Empty results with
        // zero records also show the empty-list content.
        viewModel.state.update {
            OrdersListState.`copy$default`(it, false, list.toImmutableList(), isEmpty && hasNoRecords, isEmpty,
                null, false, false, 112)
        }
    }
}
