package checkout

import common.formatNumber
import form.FormBound
import java.util.UUID

/**
 * Fills the customer fields from the item stored for [debtId]. Nothing changes if loading
 * fails or no item exists.
 */
internal suspend fun CheckoutViewModel.loadDebtProgress(debtId: UUID) {
  // A failed load and a missing item both return before the state is touched.
  val item = cartRepository.getItem(debtId).getOrNull() ?: return

  // The item is fetched once; only the copy is retried when another writer changes the state
  // first.
  while (true) {
    val c = state.value
    val next = c.copy(
      debtPlanName = item.displayName(),
      orderDebtComment = formatNumber(item.personalDiscount),
      discountBoundLast = FormBound.PERCENT,
      debtCustomer = item,
    )
    if (state.compareAndSet(c, next)) break
  }
}
