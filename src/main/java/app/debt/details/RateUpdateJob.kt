package app.debt.details

/**
 * Отправляет введённую сумму для выбранного платежа и при успехе перезагружает долг.
 */
internal suspend fun CalbeBexViewModel.rateUpdateJob() {
    val price = stateFlow.value.amount.toDouble()

    // With no selected payment, nothing is sent and the debt is not reloaded.
    val paymentId = stateFlow.value.paymentId ?: return
    router.fetchByPrice(price, paymentId).onSuccess {
        syncInProgress()
        loadDebt()
    }

}
