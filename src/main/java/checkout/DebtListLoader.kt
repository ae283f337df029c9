package checkout

import app.util.StringResourceResolver
import java.util.UUID

/**
 * Loads the tax options for [debtId]. Nothing changes if loading fails.
 */
internal suspend fun CheckoutViewModel.loadDebtList(debtId: UUID) {
  // A failed load keeps the existing taxOptions; a successful one replaces them entirely.
  val options = taxCalculator.removeInvoice(debtId).getOrNull()
  if (options != null) {
    while (true) {
      val c = state.value
      val n = c.copy(taxOptions = StringResourceResolver.distinctSet(options))
      if (state.compareAndSet(c, n)) break
    }
  }
}
