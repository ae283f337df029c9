/*
 * Saves the new amount, then on success reloads and toggles deletion.
 */
package app.debt.details

internal suspend fun CalbeBexViewModel.syncAmountJob(newAmount: Double) {
    customerRepository.updateScore(newAmount, customerId).onSuccess {
        loadDebt()
        toggleDeletable()
    }
}
