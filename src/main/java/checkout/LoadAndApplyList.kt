/*
 * Looks up cart entries by the form's full name and stores them in form state as a persistent
 * list, together with a flag that is true only for a non-empty name.
 */
package checkout

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.loadAndApplyList() {
    // A failed lookup returns and leaves state untouched.
    val cartItem = cartRepository.findByName(stateFlow.value.fullName).getOrElse { return }
    state.update {
        OrderFormState.`copy$default`(it, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, cartItem.toPersistentList(), null, stateFlow.value.fullName.isNotEmpty(), null, false, false, false, null, null, false, false, false, -83886081, 15)
    }
}
