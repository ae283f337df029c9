/*
 * Builds a ShareInvoiceEffect from the owner's current state and submits it to the owner. The
 * market name from fetchStatus and the phone from fetchEditorPhone are kept only while
 * displayContactsAndMarketName is set. The current invoice format is saved on the IO dispatcher
 * before the products and displayOrderStatus are read, so the effect is submitted only after that
 * save finishes.
 */
package app.account2

import app.order2.Order
import app.orders.SaveInvoiceFormatCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileLoader(
    private val owner: InvoiceViewModel,
    private val request: Order,
) {

    suspend fun load() {
        // Load the market name.
        val data = owner.pdfGenerator.fetchStatus().getOrNull()
        val parts = data?.marketName

        val marketName: String? = if (owner.state.value.displayContactsAndMarketName) {
            parts
        } else {
            null
        }

        // The phone is fetched whether or not the flag is set, and dropped afterwards when it is
        // off.
        val loadedContacts = owner.analytics.fetchEditorPhone()
        val contacts = if (owner.state.value.displayContactsAndMarketName) {
            loadedContacts
        } else {
            null
        }

        val invoiceFormat = owner.state.value.invoiceFormat

        // Save the invoice format.
        val repository = owner.invoiceRepository.dao.dao
        withContext(Dispatchers.IO, SaveInvoiceFormatCoroutine(repository, invoiceFormat, null) as suspend CoroutineScope.() -> Unit)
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

        owner.submit(effect)
    }
}
