package app.debt.details

import kotlinx.coroutines.flow.update

/**
 * При успешном запросе по выбранному платежу сбрасывает введённую сумму и перезагружает долг.
 */
internal suspend fun CalbeBexViewModel.clearIdJob() {
    val currentSelection = stateFlow.value
    // Read once, so a selection change during the request does not change which payment is used.
    val paymentId = currentSelection.paymentId ?: return
    router.fetchById(paymentId).onSuccess {
        state.update { DebtDetailsState.copy(it, null, null, false, false, false, false, null, null, false, false, false, false, /* amount = */ "", null, null, null, null, null, null, null, 0x1FEFFF) }
        syncInProgress()
        loadDebt()
    }
}
