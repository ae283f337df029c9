package app.account2

import app.order.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileLoader(
    private val owner: InvoiceViewModel,
    private val request: Order,
) {

    suspend fun load() {
        // Load the market name.
        val data = owner.pdfGenerator.fetchItems().getOrNull()
        val parts = data?.marketName

        // Market name and contacts are fetched either way but are sent only when
        // displayContactsAndMarketName is set.
        val marketName: String? = if (owner.state.value.displayContactsAndMarketName) {
            parts
        } else {
            null
        }

        val loadedContacts = owner.analytics.getContacts()
        val contacts = if (owner.state.value.displayContactsAndMarketName) {
            loadedContacts
        } else {
            null
        }

        val invoiceFormat = owner.state.value.invoiceFormat

        // Save the invoice format.
        val repository = owner.invoiceRepository.localSource.invoiceFormatStore
        // The format is saved before the effect is sent.
        withContext(Dispatchers.IO) { repository.saveInvoiceFormat(invoiceFormat) }
        val products = owner.state.value.products
        val displayOrderStatus = owner.state.value.displayOrderStatus

        val effect = ShareInvoiceEffect(
            owner.state.value.invoiceFormat,
            marketName,
            contacts,
            request,
            products,
            displayOrderStatus
        )

        owner.sendEffect(effect)
    }
}
