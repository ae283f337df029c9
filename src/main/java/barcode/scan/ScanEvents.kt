package barcode.scan

import kotlinx.coroutines.flow.Flow

/** The scans that the barcode scanner hands on, for the forms that opened it (the product form). */
interface ScanEvents {
    fun rateProvider(): Flow<ScanResult>

    /** What opened the scanner last for a product search (the products list's or the reports' view model): its scans are for it alone. */
    var opener: Any?
}
