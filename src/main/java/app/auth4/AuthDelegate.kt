package app.auth4

import app.scan.ScanEngine
import app.settings.SettingsStore

/**
 * Hands each save on to the settings store's writers: the scanner type, then the barcode, flashlight,
 * sound and vibration flags, in the store's order.
 */
class AuthDelegate(val service: SettingsStore) : AuthHandler {
    override suspend fun handle(scan: ScanEngine): Result<Unit> = service.getScannerType(scan)

    suspend fun enable(userId: Boolean): Result<Unit> = service.getBarcodeEnabled(userId)

    suspend fun disable(userId: Boolean): Result<Unit> = service.getFlashlightEnabled(userId)

    suspend fun update(userId: Boolean): Result<Unit> = service.getSoundEnabled(userId)

    suspend fun reset(userId: Boolean): Result<Unit> = service.getVibrationEnabled(userId)

}
