package checkout

import kotlinx.coroutines.flow.update

private suspend fun CheckoutViewModel.applyPendingResult() {
    val stored = repository.fetchAll().getOrNull() ?: return
    // A stored result applies only when its editing mode matches the current form.
    if (stored.isEditing != stateFlow.value.isEditing) return
    // When editing, it must also belong to the same order.
    if (stored.isEditing && stored.orderId != orderId) return
    selectedProduct = stored
    state.update {
        it.copy(
            showOrderSuccessDialog = true,
        )
    }
}
