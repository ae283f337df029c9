/*
 * Loads the product movements that match the state's current filter type for one period, and
 * passes each list the repository emits to a ProductMovementCollector built with 0. It suspends
 * for as long as that source keeps emitting.
 */
package ui

import app.items.ItemRepository
import app.enums.ProductMovement
import app.period.DatePeriod
import app.rates.RateProvider

class FilteredStatsLoader(private val viewModel: ProductMovementViewModel, private val timePeriod: DatePeriod) {
    suspend fun execute() {
        // Without a user id nothing is loaded.
        val u = viewModel.userId ?: return

        val filterType = viewModel.state.value.filterType

        var flow: RateProvider<List<ProductMovement>>? = null
        // A failed cast or a failed result both leave flow null, so execute returns without
        // collecting.
        try {
            val r = viewModel.productMovementRepository.repository as ItemRepository
            val items = r.observeFiltered(userId = u, type = filterType, period = timePeriod).getOrThrow()
            flow = items
        } catch (_: Throwable) {
            flow = null
        }

        // Suspends for as long as the flow emits; each emission is the product's movements list.
        flow?.collect(ProductMovementCollector(viewModel, 0))
    }
}
