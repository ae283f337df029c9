package app.account2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SettingsPersister(
    private val host: InvoiceViewModel
) {
    suspend fun persist() {
        host.mutableState.update {
            // Reads the stored invoice format on the IO dispatcher.
            val repository = host.invoiceRepository.localSource.invoiceFormatStore
            // The load runs inside update, so a retried update loads the format again.
            it.copy(invoiceFormat = withContext(Dispatchers.IO) { repository.loadInvoiceFormat() })
        }
    }
}
