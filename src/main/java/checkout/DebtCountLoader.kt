/*
 * Fetches the current user through couponRepository, keeps its id in errorCode and stores in the
 * form state whether that user has the debt-order permission.
 */
package checkout

import app.flow3.FormViewModel.hasPermission
import app.permissions.Permission

/**
 * Loads the current user once and stores whether it may create debt orders.
 */
internal suspend fun CheckoutViewModel.loadDebtCount() {
  val self = couponRepository.fetchItems().getOrNull()
  // A failed fetch sets errorCode to null.
  errorCode = self?.id
  // Retries until compareAndSet wins, so no concurrent write is lost.
  while (true) {
    val c = state.value
    val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, null, null, null, hasPermission(self, Permission.ALLOW_CREATE_DEBT_ORDERS), null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1025, 15)
    if (state.compareAndSet(c, n)) break
  }
}
