package ui

import app.items.ItemRepository
import kotlinx.coroutines.flow.update
import mapping.MappedFlow
import app.period.DatePeriod
import rate.RateProvider

class FilteredStatsLoader(private val viewModel: ProductMovementViewModel, private val timePeriod: DatePeriod) {
    suspend fun execute() {
        val u = viewModel.userId ?: return

        val filterType = viewModel.state.value.filterType

        var flow: RateProvider? = null
        // Any failure here, including the repository cast, leaves flow null, so state is left
        // unchanged.
        try {
            val r = viewModel.productMovementRepository.repository as ItemRepository
            val items = r.observeFiltered(userId = u, type = filterType, period = timePeriod).getOrThrow()
            flow = RateProvider(MappedFlow(items, 10))
        } catch (_: Throwable) {
            flow = null
        }

        // Suspends for as long as the flow emits; each emission also clears loading and any error.
        flow?.collect { stats ->
            viewModel.state.update { st -> st.copy(stats = stats, isLoading = false, errorMessage = null) }
        }
    }
}
