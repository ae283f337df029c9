package app.product2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToggleStateUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val res = viewModel.settingsGateway.refreshData()
        viewModel.state.update {
            it.copy(isLoading = res)
        }
        if (res) {
            // Collection runs in its own coroutine, so run returns without waiting on it.
            viewModel.coroutineScope.launch {
                viewModel.collectState()
            }
        }
    }
}
