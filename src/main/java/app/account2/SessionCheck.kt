/*
 * Reads the stored session for owner.orderId and copies its order and products into the state.
 */
package app.account2

import kotlinx.coroutines.flow.update

class SessionCheck(
    private val owner: InvoiceViewModel
) {
    suspend fun check() {
        // A failed or empty load returns here and leaves the state unchanged.
        val value = owner.invoiceRepository.dao.loadSession(owner.orderId).getOrNull() ?: return

        owner.state.update { OrderFormSuccessState.`copy$default`(it, null, value.order, value.products, false, false, 25) }
    }
}
