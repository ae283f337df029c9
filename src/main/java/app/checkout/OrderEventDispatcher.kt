package app.checkout

import app.flow6.parseDouble
import app.order2.OrderProduct
import barcode.scan.ScanResult
import products.form.Product

/**
 * Builds an OrderProduct from the given product and the current amount and publishes
 * it as a scan result. Does nothing without a session or a valid amount.
 */
class OrderEventDispatcher(
    private val viewModel: BarcodeScannerViewModel,
    private val request: Product,
) {
    suspend operator fun invoke() {
        // Build the OrderProduct event
        val productId = request.productId
        // Without a session there is no orderId, so nothing is published.
        val sessionId = viewModel.sessionId ?: return
        // The amount text is used as the item's amount; a value parseDouble rejects publishes
        // nothing.
        val currentPrice = parseDouble(viewModel.state.value.amount) ?: return

        // A missing purchasePrice is sent as 0.0.
        val orderProduct = OrderProduct(currentPrice, request.price, request.purchasePrice ?: 0.0, productId, sessionId)

        // Publish the product as a scan result
        viewModel.barcodeDetector.onResult(
            ScanResult(orderProduct, viewModel.state.value.barcode, viewModel.productSearch)
        )
    }
}
