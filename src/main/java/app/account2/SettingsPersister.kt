/*
 * Replaces the invoice format in the host's state with the one read from the repository's dao on
 * the IO dispatcher.
 */
package app.account2

import app.orders.LoadInvoiceFormatCoroutine
import invoice.InvoiceFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SettingsPersister(
    private val host: InvoiceViewModel
) {
    suspend fun persist() {
        host.state.update {
            // Reads the stored invoice format on the IO dispatcher.
            val repository = host.invoiceRepository.dao.dao
            // The read suspends inside the update lambda, and update reruns its lambda when the
            // state changed meanwhile, so the read can run more than once.
            OrderFormSuccessState.`copy$default`(it, withContext(Dispatchers.IO, LoadInvoiceFormatCoroutine(repository, null) as suspend CoroutineScope.() -> InvoiceFormat), null, null, false, false, 30)
        }
    }
}
