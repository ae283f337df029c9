package app.account2

import kotlinx.coroutines.flow.update

class SessionCheck(
    private val owner: InvoiceViewModel
) {
    suspend fun check() {
        // A failed lookup returns early, leaving the current order and products unchanged.
        val value = owner.invoiceRepository.getOrderWithProducts(owner.orderId).getOrNull() ?: return

        owner.mutableState.update {
            it.copy(
                order = value.order,
                products = value.products
            )
        }
    }
}
