package barcode.scan

import kotlinx.coroutines.flow.Flow

/** The scans that the barcode scanner hands on, for the forms that opened it (the product form). */
interface ScanEvents {
    fun rateProvider(): Flow<ScanResult>
}
