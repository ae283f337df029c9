/*
 * Copies the item repository's shouldSkip answer into the checkout form state.
 */
package checkout

import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.refreshFlag() {
    // update may rerun this lambda, which calls shouldSkip again.
    state.update { OrderFormState.`copy$default`(it, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, itemRepository.shouldSkip(), false, -1, 11) }
}
