package app.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reloads the scanner type and the flashlight state from the stored preferences.
 */
class PriceRefresher(private val host: BarcodeScannerViewModel) {
    /**
     * update may rerun its block if the flow changes concurrently, so the preference read can
     * repeat.
     */
    suspend operator fun invoke() {
        // Refresh the scanner type preference
        host.state.update { BarcodeDetectionState.`copy$default`(it, false,
            withContext(Dispatchers.IO) { host.repository.prefs.store.scannerType() }, false, false, null, null, null, 509) }

        // The current flashlight value is ignored and replaced by the stored preference.
        host.flashlightState.update {
            withContext(Dispatchers.IO) { host.repository.prefs.store.flashlightEnabled() }
        }
    }
}
