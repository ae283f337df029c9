package app.viewmodel

import app.datasource.SettingsDataSource
import app.settings.FlashlightEnabledReader
import app.settings.ScannerTypeReader
import app.settings.SettingsStore
import app.settings.SoundEnabledReader
import app.settings.VibrationEnabledReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncStateCoroutine(
    private val viewModel: BarcodeSettingsViewModel
) {
    /**
     * Throws ClassCastException unless the data source is a SettingsDataSource holding a
     * SettingsStore.
     */
    private val store: SettingsStore
        get() = (viewModel.settingsRepository.dataSource as SettingsDataSource).store as SettingsStore

    suspend operator fun invoke() {
        val state = viewModel.mutableState
        // If state changes during the IO reads, compareAndSet fails and every setting is re-read,
        // so concurrent edits to other fields are kept.
        while (true) {
            val current = state.value

            // Each read runs on Dispatchers.IO, off the caller's thread.
            val scannerType = withContext(Dispatchers.IO) {
                ScannerTypeReader(store).read()
            }
            val flashlightEnabled = withContext(Dispatchers.IO) {
                FlashlightEnabledReader(store).read()
            }
            val soundEnabled = withContext(Dispatchers.IO) {
                SoundEnabledReader(store).read()
            }
            val vibrationEnabled = withContext(Dispatchers.IO) {
                VibrationEnabledReader(store).read()
            }

            val newState = current.copy(
                soundEnabled          = soundEnabled,
                vibrationEnabled      = vibrationEnabled,
                flashlightEnabled     = flashlightEnabled,
                selectedScannerType   = scannerType
            )

            if (state.compareAndSet(current, newState)) {
                break
            }
        }
    }
}
