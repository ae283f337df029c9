package checkout

import app.flow6.formatNumber
import app.payment.ValueType
import java.util.UUID

/**
 * Fills the customer fields from the item stored for [debtId]. Nothing changes if loading
 * fails or no item exists.
 */
internal suspend fun CheckoutViewModel.loadDebtProgress(debtId: UUID) {
  // A failed load and a missing item both return before the state is touched.
  val item = cartRepository.findByUuid(debtId).getOrNull() ?: return

  // The item is fetched once; only the copy is retried when another writer changes the state
  // first.
  while (true) {
    val c = state.value
    val next = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, null, null, null, false, item.displayName(), null, null, null, null, formatNumber(item.personalDiscount), null, ValueType.PERCENT, false, null, null, null, null, null, item, false, null, false, false, false, null, null, false, false, false, -33884161, 15)
    if (state.compareAndSet(c, next)) break
  }
}
