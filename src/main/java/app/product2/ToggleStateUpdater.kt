/*
 * Reads the guest-mode setting, stores it as the barcodes flag, and starts state collection only
 * when the setting is on.
 */
package app.product2

import app.measure.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToggleStateUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val res = viewModel.preferences.isGuestModeEnabled()
        viewModel.state.update {
            it.copy(barcodesEnabled = res)
        }
        if (res) {
            // Launched in the view model's scope, so run returns without waiting for the
            // collection.
            viewModel.scope.launch {
                viewModel.collectState()
            }
        }
    }
}
