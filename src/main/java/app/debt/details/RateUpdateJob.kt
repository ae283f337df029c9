package app.debt.details

import app.flow6.parseDouble

/**
 * Отправляет введённую сумму для выбранного платежа и при успехе перезагружает долг.
 */
internal suspend fun CalbeBexViewModel.rateUpdateJob() {
    // Read as the app reads a number field: the dialog is filled with formatNumber's text ("1 500").
    val price = parseDouble(stateFlow.value.amount)!!

    // With no selected payment, nothing is sent and the debt is not reloaded.
    val paymentId = stateFlow.value.paymentId ?: return
    router.fetchByPrice(price, paymentId).onSuccess {
        syncInProgress()
        loadDebt()
    }

}
