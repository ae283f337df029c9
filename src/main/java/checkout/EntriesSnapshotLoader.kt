/*
 * Stores the first list emitted by taxCalculator.refresh() in the form state as an immutable list.
 * The compare-and-set is retried until no concurrent write gets in between. An exception during
 * loading leaves the state unchanged.
 */
package checkout

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first

/**
 * Loads the parent categories once. Nothing changes if loading fails.
 */
internal suspend fun CheckoutViewModel.loadParentCategories() {
  val options = runCatching { taxCalculator.refresh().first() }.getOrNull()
  if (options != null) {
    while (true) {
      val c = state.value
      val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, options.toImmutableList(), null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -65, 15)
      if (state.compareAndSet(c, n)) break
    }
  }
}
