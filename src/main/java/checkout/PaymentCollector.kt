package checkout

import common.appendItem
import common.formatNumber
import kotlinx.coroutines.flow.FlowCollector
import barcode.scan.ScanResult

/**
 * Puts scanned products into the order grid.
 */
internal class PaymentCollector(private val owner: CheckoutViewModel) : FlowCollector<ScanResult> {

  /**
   * A product already in the grid gets the scanned amount added. Any other product fills the
   * last row, and a new empty row is appended.
   */
  private suspend fun ScanResult.applyPayment() {
    val product = result ?: return
    val productRepository = owner.couponRepository
    val hash = product.productId
    val item = productRepository.findById(hash).getOrNull() ?: return

    val s = owner.formState.value
    // last() throws on an empty grid; each new-product fill below appends a fresh empty row.
    val lastRow = s.products.last()
    // Matches on the looked-up item's productId; only the first matching row is increased.
    val match = s.products.firstOrNull { it.selectedProduct?.productId == item.productId }
    if (match != null) {
      // For example, a row amount of 2 plus 3 scanned gives formatNumber(5).
      val count = match.getAmountValue() + product.amount
      owner.updateItem(match, match.copy(amount = formatNumber(count)))
    } else {
      owner.updateItem(
        lastRow,
        lastRow.copy(
          selectedProduct = item,
          amount = formatNumber(product.amount),
          amountLeft = formatNumber(product.amount),
          priceFace = item.price,
          priceCost = item.purchasePrice ?: 0.0,
          isAddMakeOrderModelActive = false,
          error = null,
        )
      )
      while (true) {
        val c = owner.state.value
        val n = c.copy(
          products = appendItem(c.products, CartItem())
        )
        if (owner.state.compareAndSet(c, n)) break
      }
    }
  }

  override suspend fun emit(value: ScanResult) = value.applyPayment()
}
