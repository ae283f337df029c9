/*
 * Reloads the scanner type and the flashlight, sound and vibration settings from the settings
 * store and merges them into the view model's state. Each value is read on Dispatchers.IO by its
 * own reader, one after another. A new state is then built from the current one and committed with
 * compareAndSet.
 */
package app.viewmodel

import app.settings.FlashlightEnabledReader
import app.settings.ScannerTypeReader
import app.settings.SettingsStore
import app.settings.SoundEnabledReader
import app.settings.VibrationEnabledReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.scan.ScanEngine
import kotlinx.coroutines.withContext

class SyncStateCoroutine(
    private val viewModel: BarcodeSettingsViewModel
) {
    /**
     * A getter, so each access goes through settingsRepository.settings instead of a store
     * captured when this object was built.
     */
    private val store: SettingsStore
        get() = viewModel.settingsRepository.settings

    suspend operator fun invoke() {
        val state = viewModel.state
        while (true) {
            val current = state.value

            // The four reads are sequential; each withContext suspends until its reader finishes
            // on the IO pool.
            val scannerType = withContext(Dispatchers.IO,
                ScannerTypeReader(store, null) as suspend CoroutineScope.() -> ScanEngine
            )
            val flashlightEnabled = withContext(Dispatchers.IO,
                FlashlightEnabledReader(store, null) as suspend CoroutineScope.() -> Boolean
            )
            val soundEnabled = withContext(Dispatchers.IO,
                SoundEnabledReader(store, null) as suspend CoroutineScope.() -> Boolean
            )
            val vibrationEnabled = withContext(Dispatchers.IO,
                VibrationEnabledReader(store, null) as suspend CoroutineScope.() -> Boolean
            )

            val newState = BarcodeSettingsState.`copy$default`(current,
                soundEnabled,
                vibrationEnabled,
                flashlightEnabled, false,
                scannerType, 8
            )

            // If another writer replaced state during the reads, the loop rereads all four
            // settings and retries against the fresh value.
            if (state.compareAndSet(current, newState)) {
                break
            }
        }
    }
}
