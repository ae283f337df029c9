/*
 * Collects scan results. For each emission it looks up the scanned product in owner.analytics. If
 * a grid row already holds that product, its amount is raised. Otherwise the last row is filled
 * and a new empty row is appended.
 */
package checkout

import app.flow6.formatNumber
import kotlinx.coroutines.flow.FlowCollector
import barcode.scan.ScanResult
import kotlinx.collections.immutable.toImmutableList

/**
 * Puts scanned products into the order grid.
 */
internal class PaymentCollector(private val owner: CheckoutViewModel) : FlowCollector<ScanResult> {

  /**
   * A product already in the grid gets the scanned amount added. Any other product fills the
   * last row, and a new empty row is appended.
   */
  private suspend fun ScanResult.applyPayment() {
    // A result without a product, or a product the lookup does not find, is ignored.
    val product = result ?: return
    val productRepository = owner.analytics
    val hash = product.productId
    val item = productRepository.findById(hash).getOrNull() ?: return

    val s = owner.stateFlow.value
    // The grid needs at least one row, and the last row is the one to fill.
    val lastRow = s.products.last() as ProductItem
    val match = s.products.firstOrNull { (it as ProductItem).selectedProduct?.productId == item.productId } as ProductItem?
    if (match != null) {
      // Example: a row holding 2 that is scanned with amount 3 becomes "5".
      val count = match.amountValue + product.amount
      owner.updateItem(match, match.copy(amount = formatNumber(count)))
    } else {
      owner.updateItem(
        lastRow,
        lastRow.copy(
          selectedProduct = item,
          amount = formatNumber(product.amount),
          oldAmount = formatNumber(product.amount),
          price = item.price,
          purchasePrice = item.purchasePrice ?: 0.0,
          showProductHints = false,
          error = null,
        )
      )
      // Appending an empty row keeps a blank row at the end for the next scan.
      while (true) {
        val c = owner.state.value
        val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, (c.products + ProductItem()).toImmutableList(), null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1048577, 15)
        if (owner.state.compareAndSet(c, n)) break
      }
    }
  }

  override suspend fun emit(value: ScanResult) = value.applyPayment()
}
