/*
 * Restores a stored session snapshot as the checkout's selected product. It applies only when the
 * snapshot's editing mode matches the form's, and, while editing, only when it belongs to this
 * order. A match then flips one form flag through a state update.
 */
package checkout

import app.orders.SessionRepository
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext

internal suspend fun CheckoutViewModel.applyPendingResult() {
    // A failed load or a missing snapshot returns without changing anything.
    val stored = GlobalContext.get().get<SessionRepository>().loadSnapshot().getOrNull() ?: return
    if (stored.isEditing != stateFlow.value.isEditing) return
    if (stored.isEditing && stored.orderId != orderId) return
    selectedProduct = stored
    state.update {
        OrderFormState.`copy$default`(it, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null,
            true, false, false, null, null, false, false, false, -268435457, 15
        )
    }
}
