package app.product2

import app.measure.copy
import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // The currency is fetched again on every retry of the update.
        viewModel.state.update {
            // MutableStateFlow.update repeats this lambda until no concurrent write intervenes.
            it.copy(currency = viewModel.localStore.resolveEntry())
        }
    }
}
