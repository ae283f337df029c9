package app.barcode

import app.checkout.BarcodeScannerViewModel
import app.checkout.BarcodeDetectionEvent

/**
 * Адаптер для ViewModel: передаёт события детекции в BarcodeScannerViewModel.
 */
class BarcodeEventAdapter(
    private val receiver: BarcodeScannerViewModel,
) : Function1<BarcodeDetectionEvent, Unit> {
    /**
     * Forwards every event unchanged and in the order it was emitted.
     */
    override fun invoke(event: BarcodeDetectionEvent) {
        receiver.onEvent(event)
    }
}
