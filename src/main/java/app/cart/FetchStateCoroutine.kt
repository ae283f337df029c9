/*
 * Asks movementRepository.updateStatus for tips using value and the barcodesEnabled flag; only on
 * success does it store the tips in the state and recompute showProductHints, and nothing here
 * runs on failure.
 */
package app.cart

import kotlinx.collections.immutable.toPersistentList

internal suspend fun FetchStateCoroutine(CartViewModel: CartViewModel, value: String) {
        val result = CartViewModel.movementRepository.updateStatus(
            value,
            CartViewModel.stateFlow.value.barcodesEnabled,
            null
        )
        result.onSuccess { tips ->
            while (true) {
                val current = CartViewModel.state.value
                // Hints are shown only when there are tips and nothing is selected yet
                val productItem = current.productItem.copy(
                    showProductHints = tips.isNotEmpty() && current.productItem.selectedProduct == null
                )
                val updated = OrderPreviewState.copy(current, null, null, null, false, false, false,
                    tips.toPersistentList(), productItem, false, null, null, false, null, 7999)
                // If another writer changed state after it was read, compareAndSet fails and the
                // loop rebuilds the update from the new value, so neither update is lost.
                if (CartViewModel.state.compareAndSet(current, updated)) {
                    break
                }
            }
        }
}
