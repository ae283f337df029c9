package app.product2

import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // The currency is fetched again on every retry of the update.
        viewModel.state.update {
            // MutableStateFlow.update repeats this lambda until no concurrent write intervenes.
            it.copy(selectedCurrency = viewModel.currencyResolver.fetch())
        }
    }
}
