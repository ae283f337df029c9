package app.checkout

import app.flow3.Dismiss

/**
 * Loads the selected product, then sends Dismiss.
 */
class ScreenInitializer(private val viewModel: BarcodeScannerViewModel) {
    /**
     * Dismiss is sent only after loadSelectedProduct returns.
     */
    suspend operator fun invoke() {
        viewModel.loadSelectedProduct()
        viewModel.commands.send(Dismiss.instance)
    }
}
