package checkout

import common.appendItem
import common.formatNumber
import form.FormBound
import form.PaymentType
import kotlinx.coroutines.flow.update
import text.formatAmount

/**
 * Reloads the order [orderId] with its products and maps it onto the current form state.
 * The mapped state is kept in [previousState]; an empty row is appended to the product rows.
 */
internal suspend fun CheckoutViewModel.reloadDebt() {
  // Set before the fetch and cleared at the end whether or not the fetch succeeds.
  while (true) {
    val ss = state.value
    if (state.compareAndSet(ss, ss.copy(isUpdatingPayment = true))) break
  }
  val fetched = orderRepository.fetchOrderWithProducts(orderId).getOrNull()
  if (fetched != null) {
    val ui = formState.value
    val order = fetched.order
    val rows = fetched.orderProductToProduct.map { (orderProduct, product) ->
      // Only a non-positive stock difference is shown.
      val available: Number? = (product.stock - product.reserved).takeIf { it <= 0.0 }
      CartItem(
        selectedProduct = product,
        selectedTypeName = product.name,
        amount = formatNumber(orderProduct.amount),
        amountLeft = formatNumber(orderProduct.amount),
        priceFace = orderProduct.price,
        availableAmount = if (available != null) formatAmount(available, 3) else null,
        priceCost = orderProduct.costPrice ?: 0.0,
      )
    }
    // The trailing empty row gives PaymentCollector a last row to fill with the next new product.
    val loaded = ui.copy(
      date = order.date,
      orderNumber = order.number,
      paymentType = if (order.isOnCredit) PaymentType.ON_CREDIT else PaymentType.PAYMENT_IMMEDIATELY,
      debtPlanName = order.customer?.displayName() ?: "",
      comment = order.comment ?: "",
      totalSum = formatNumber(order.totalSum),
      paidSum = formatNumber(order.paidSum),
      orderDebtComment = formatNumber(order.discount),
      discountBoundLast = if (order.isPercentDiscount) FormBound.PERCENT else FormBound.CURRENCY,
      products = appendItem(rows, CartItem()),
      description = order.description,
      debtCustomer = order.customer,
    )
    previousState = loaded

    // The lambda ignores the current value, so the state is replaced by the form-based copy, not
    // merged.
    state.update { loaded.copy(isInitialised = true) }
  }

  while (true) {
    val ss = state.value
    if (state.compareAndSet(ss, ss.copy(isUpdatingPayment = false))) break
  }
}
