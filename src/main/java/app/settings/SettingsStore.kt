package app.settings

import app.scan.ScanEngine
import app.storage.SharedPrefsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scanner settings kept in shared preferences. Each save runs its writer on Dispatchers.IO;
 * the names are those that the Java continuations of this class call.
 */
class SettingsStore(@JvmField val storage: SharedPrefsStorage) {

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(writer: Any): Result<Unit> =
        withContext(Dispatchers.IO, writer as suspend CoroutineScope.() -> Result<Unit>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(reader: Any): T =
        withContext(Dispatchers.IO, reader as suspend CoroutineScope.() -> T)

    // The readers, as the barcode scanner reads them through UserPrefs.store.
    suspend fun scannerType(): ScanEngine = read(ScannerTypeReader(this, null))

    suspend fun flashlightEnabled(): Boolean = read(FlashlightEnabledReader(this, null))

    suspend fun soundEnabled(): Boolean = read(SoundEnabledReader(this, null))

    suspend fun vibrationEnabled(): Boolean = read(VibrationEnabledReader(this, null))

    @JvmName("getBarcodeEnabled")
    suspend fun getBarcodeEnabled(enabled: Boolean): Result<Unit> = write(BarcodeEnabledWriter(this, enabled, null))

    @JvmName("getFlashlightEnabled")
    suspend fun getFlashlightEnabled(enabled: Boolean): Result<Unit> = write(FlashlightEnabledWriter(this, enabled, null))

    @JvmName("getSoundEnabled")
    suspend fun getSoundEnabled(enabled: Boolean): Result<Unit> = write(SoundEnabledWriter(this, enabled, null))

    @JvmName("getVibrationEnabled")
    suspend fun getVibrationEnabled(enabled: Boolean): Result<Unit> = write(VibrationEnabledWriter(this, enabled, null))

    @JvmName("getScannerType")
    suspend fun getScannerType(scanEngine: ScanEngine): Result<Unit> = write(ScannerTypeWriter(this, scanEngine, null))
}
