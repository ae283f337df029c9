package barcode.scan

/** Takes what the barcode scanner read: the scan's barcode, the product line it built, its reason. */
interface ScanListener {
    suspend fun onResult(result: ScanResult)
}
