package checkout

import access.hasPermission
import app.permissions.Permission

/**
 * Loads the current user once and stores whether it may create debt orders.
 */
internal suspend fun CheckoutViewModel.loadDebtCount() {
  // A failed fetch still writes: errorCode becomes null and hasPermission receives null.
  val self = deliveryCalculator.fetchItems().getOrNull()
  errorCode = self?.id
  while (true) {
    val c = state.value
    val n = c.copy(canCreateDebt = self.hasPermission(Permission.ALLOW_CREATE_DEBT_ORDERS))
    if (state.compareAndSet(c, n)) break
  }
}
