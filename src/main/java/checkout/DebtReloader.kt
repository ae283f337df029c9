package checkout

import app.flow6.formatNumber
import app.order2.OrderProduct
import app.payment.PaymentTerms
import app.payment.ValueType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import products.form.Product

/**
 * Reloads the order [orderId] with its products and maps it onto the current form state.
 * The mapped state is kept in [previousState]; an empty row is appended to the product rows.
 */
internal suspend fun CheckoutViewModel.reloadDebt() {
  // Set before the fetch and cleared at the end whether or not the fetch succeeds.
  while (true) {
    val ss = state.value
    if (state.compareAndSet(ss, OrderFormState.`copy$default`(ss, true, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -2, 15))) break
  }
  val fetched = formatter.getById(orderId).getOrNull()
  if (fetched != null) {
    val ui = stateFlow.value
    val order = fetched.order
    val rows = (fetched.orderProductToProduct as Map<OrderProduct, Product>).map { (orderProduct, product) ->
      // Only a non-positive stock difference is shown.
      val available: Number? = product.amount.takeIf { it <= 0.0 }
      ProductItem(
        // The stock that this order took counts as the line's own: the save gives it back before taking the line's amount.
        selectedProduct = Product.`copy$default`(product, null, product.amount + orderProduct.amount, 0L, 0.0, null, 16383 - 4),
        model = product.model,
        amount = formatNumber(orderProduct.amount),
        oldAmount = formatNumber(orderProduct.amount),
        price = orderProduct.price,
        inStock = if (available != null) formatNumber(available.toDouble(), 3) else null,
        purchasePrice = orderProduct.purchasePrice ?: 0.0,
      )
    }
    // The trailing empty row gives PaymentCollector a last row to fill with the next new product.
    val loaded = OrderFormState.`copy$default`(ui, false, false, false, order.number, order.displayNumber, if (order.isDebt) PaymentTerms.ON_CREDIT else PaymentTerms.PAYMENT_IMMEDIATELY, null, null, null, null, false, order.customer?.displayName() ?: "", null, order.comment ?: "", formatNumber(order.commission), formatNumber(order.delivery), formatNumber(order.discount), null, if (order.percentDiscount) ValueType.PERCENT else ValueType.CURRENCY, false, (rows + ProductItem()).toImmutableList(), null, order.photo, null, null, order.customer, false, null, false, false, false, null, null, false, false, false, -39184441, 15)
    previousState = loaded

    // The lambda ignores the current value, so the state is replaced by the form-based copy, not
    // merged.
    state.update { OrderFormState.`copy$default`(loaded, false, false, true, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -5, 15) }
  }

  while (true) {
    val ss = state.value
    if (state.compareAndSet(ss, OrderFormState.`copy$default`(ss, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -2, 15))) break
  }
}

/**
 * A product picked again for a line of this edited order (taken off and picked anew), as the order's loaded line holds
 * it: with the stock that the order took; any other product, or any product of a new order, as it is.
 */
internal fun CheckoutViewModel.withOrderStock(product: Product): Product = withOrderStock(previousState?.products.orEmpty(), product)

/**
 * [product] as one of an edited order's [lines] ([ProductItem]s, loaded by [reloadDebt]) holds it, with the stock that
 * the order took; as it is when no line holds it.
 */
fun withOrderStock(lines: List<*>, product: Product): Product =
  lines.firstNotNullOfOrNull { (it as ProductItem).selectedProduct?.takeIf { own -> own.productId == product.productId } }
    ?.let { own -> Product.`copy$default`(product, null, own.amount, 0L, 0.0, null, 16383 - 4) } ?: product
