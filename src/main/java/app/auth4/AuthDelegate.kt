package app.auth4

import app.scan.ScanEngine
import app.settings.DefaultSettingsStore
import app.settings.SettingsStore

/**
 * Each call casts service to DefaultSettingsStore, so any other SettingsStore throws
 * ClassCastException on first use.
 */
class AuthDelegate(val service: SettingsStore) : AuthHandler {
    override suspend fun handle(scan: ScanEngine): Result<Unit> = (service as DefaultSettingsStore).handle(scan)

    suspend fun enable(userId: Boolean): Result<Unit> = (service as DefaultSettingsStore).enable(userId)

    suspend fun disable(userId: Boolean): Result<Unit> = (service as DefaultSettingsStore).disable(userId)

    suspend fun update(userId: Boolean): Result<Unit> = (service as DefaultSettingsStore).update(userId)

    suspend fun reset(userId: Boolean): Result<Unit> = (service as DefaultSettingsStore).reset(userId)

}
