package app.checkout

import app.flow3.Dismiss
import app.flow6.formatNumber
import app.flow6.parseOrZero
import app.product4.ProductAction
import barcode.scan.ScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Handles a detected barcode.
 *
 * - isDetecting = true, showBarcodeNotFoundDialog = false
 * - plays a sound or vibrates, depending on the soundEnabled / vibrationEnabled prefs
 * - on ADD_PRODUCT_TO_THE_ORDER, looks up the product by barcode: if not found shows
 *   the not-found dialog; if found, updates the amount and shows the add-product dialog
 *   with selectedProduct, then after 1.5s clears isDetecting
 * - otherwise publishes the scan and sends Dismiss.
 */
class OrderSubmitter(
    private val viewModel: BarcodeScannerViewModel,
    private val action: BarcodeDetectionEvent,
) {
    suspend operator fun invoke() {
        // This cast throws if the event is not BarcodeDetected, so only that event may be passed
        // in.
        val barcode = (action as BarcodeDetected).text
        // Clearing the not-found dialog here hides one left over from a previous scan.
        viewModel.state.update { BarcodeDetectionState.`copy$default`(it, true, null, false, false, barcode, null, null, 470) }

        // Sound takes precedence over vibration
        if (withContext(Dispatchers.IO) { viewModel.repository.prefs.store.soundEnabled() })
            viewModel.events.send(NavigationActions.done)
        else if (withContext(Dispatchers.IO) { viewModel.repository.prefs.store.vibrationEnabled() })
            viewModel.events.send(NavigationActions.dismiss)

        // Handle based on current mode
        when (viewModel.productSearch) {
            ProductAction.ADD_PRODUCT_TO_THE_ORDER -> {
                // A failed Result skips every state change below but still waits the 1.5 seconds.
                val result = viewModel.orderRepository.findByCode(barcode)
                // A failed lookup changes nothing
                if (result.isSuccess) {
                    val product = result.getOrNull()
                    // A successful lookup with a null value means no product has this barcode.
                    if (product == null) {
                        // Product not found - show alert dialog
                        viewModel.state.update { BarcodeDetectionState.`copy$default`(it, false, null, true, false, null, null, null, 502) }
                    } else {
                        // Product found - add price to amount
                        val currentAmount = viewModel.state.value.amount
                        val productPrice = product.perStack
                        val newPriceStr =
                            // A different product replaces the amount,
                            // the same product adds its price to it
                            if (product != viewModel.state.value.selectedProduct) {
                                // This runs before selectedProduct is set to the new product
                                // further down.
                                viewModel.loadSelectedProduct()
                                // The new product's price is written with toString, not through
                                // formatNumber.
                                productPrice.toString()
                            } else {
                                // For example, amount "3" with perStack 2.5 gives
                                // formatNumber(5.5).
                                val currentPriceF = parseOrZero(currentAmount)
                                val newTotal = currentPriceF + productPrice
                                formatNumber(newTotal)
                            }
                        // The amount is written in its own update, before the dialog flag is set.
                        viewModel.state.update { BarcodeDetectionState.`copy$default`(it, false, null, false, false, null, null, newPriceStr, 383) }

                        // Set the selectedProduct and show the add-product dialog
                        viewModel.state.update { BarcodeDetectionState.`copy$default`(it, false, null, false, true, null, product, null, 431) }
                    }
                }

                // Delay before allowing next scan (1.5 seconds)
                delay(1500L)
                // isDetecting is cleared only after the delay, which blocks further scans for 1.5
                // seconds.
                viewModel.state.update { BarcodeDetectionState.`copy$default`(it, false, null, false, false, null, null, null, 510) }
                return
            }

            else -> {
                viewModel.barcodeDetector.onResult(
                    ScanResult(
                        null, barcode, viewModel.productSearch,
                    )
                )
                // Other modes publish the scan without a product lookup and then send Dismiss.
                viewModel.commands.send(Dismiss.instance)
            }
        }
    }
}
