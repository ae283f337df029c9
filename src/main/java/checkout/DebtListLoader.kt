/*
 * Searches the first list emitted by taxCalculator.refresh() for the entry whose category id
 * equals debtId, and stores that entry's subcategories in the form state. A thrown error or no
 * match leaves the state unchanged.
 */
package checkout

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * Loads the tax options for [debtId]. Nothing changes if loading fails.
 */
internal suspend fun CheckoutViewModel.loadDebtList(debtId: UUID) {
  val options = runCatching { taxCalculator.refresh().first() }.getOrNull()?.firstOrNull { it.category.categoryId == debtId }?.subcategories
  if (options != null) {
    // Re-reads the state after a concurrent write and tries again.
    while (true) {
      val c = state.value
      val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, options.toImmutableList(), null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -129, 15)
      if (state.compareAndSet(c, n)) break
    }
  }
}
