package app.auth4

import app.scan.ScanEngine

/** What [AuthDelegate] hands on to the settings store: the scanner type's save. */
interface AuthHandler {
    suspend fun handle(scan: ScanEngine): Result<Unit>
}
