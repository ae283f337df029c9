package app.debt.details

import kotlinx.coroutines.flow.update

/**
 * При успешном запросе по выбранному платежу сбрасывает введённую сумму и перезагружает долг.
 */
internal suspend fun CalbeBexViewModel.clearIdJob() {
    val currentSelection = selection.value
    // Read once, so a selection change during the request does not change which payment is used.
    val paymentId = currentSelection.paymentId ?: return
    router.fetchById(paymentId).onSuccess {
        state.update { it.copy( amount = "") }
        syncInProgress()
        loadDebt()
    }
}
