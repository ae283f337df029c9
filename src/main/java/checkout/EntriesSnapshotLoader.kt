package checkout

import app.util.StringResourceResolver

/**
 * Loads the parent categories once. Nothing changes if loading fails.
 */
internal suspend fun CheckoutViewModel.loadParentCategories() {
  val options = taxCalculator.refresh().getOrNull()
  if (options != null) {
    while (true) {
      val c = state.value
      // Options are fetched once; only the distinct set and copy repeat on a lost compareAndSet.
      val n = c.copy(parentCategories = StringResourceResolver.distinctSet(options))
      if (state.compareAndSet(c, n)) break
    }
  }
}
