package app.coroutines4

import app.util.ModelHolder
import categoryui.CategoryStateHolder
import kotlinx.datetime.Instant
import app.sync.BaseSyncRepository
import order.model.OrderDto
import wf.SessionRepository
import order.model.OrderWithOrderProducts

class InvoicePhotoSender(
    private val gateway: SessionRepository,
    private val context: CategoryStateHolder
) : BaseSyncRepository<OrderWithOrderProducts>() {

    override fun source(): ModelHolder {
        return context
    }

    override suspend fun clearAll(): Result<List<OrderWithOrderProducts>> {
        return gateway.fetchAll()
    }

    override suspend fun insertAndSend(docs: List<OrderWithOrderProducts>): Result<Unit> {
        return docs.map { wrapper ->
            val originalUri: String? = wrapper.order.photo
            // Orders without a photo keep a null photo; others carry the url from photoUrl.
            val photoUrl = originalUri?.let { uri ->
                gateway.photoUrl(uri)
            }
            OrderWithOrderProducts(OrderDto.copy(wrapper.order, null, 0.0, 0.0, false, 0.0, photoUrl, null, 0x7FF7F), wrapper.products)
        }.let { documents ->
            gateway.insertAll(documents)
        }.onSuccess {
            // Marks the original orders, not the rewritten copies, as synced, and only after a
            // successful insert.
            gateway.markSent(docs.map { it.order })
        }
    }

    // Uploads the photo of every order that has one; a photo that cannot be read aborts with its error
    suspend fun sendInvoicePhotos(docs: List<OrderWithOrderProducts>) {
        docs.mapNotNull { wrapper ->
            val originalUri: String? = wrapper.order.photo
            originalUri
        }.forEach { originalUri ->
            gateway.readPhoto(originalUri).onSuccess { bytes ->
                gateway.uploadPhoto(bytes, "invoice_photos", originalUri)
            }.getOrThrow()
        }
    }

    override suspend fun clearAndSend(invoices: List<OrderWithOrderProducts>) {
        // A failed photo read throws here, so nothing is updated or marked synced, though earlier
        // photos stay uploaded.
        sendInvoicePhotos(invoices)
        // An order changed here since the upload (declined while the sync ran) keeps its change,
        // which the next sync sends: the server's copy would undo it.
        gateway.updatePulled(invoices).onSuccess { invoices ->
            gateway.markSynced(invoices.map { it.order })
        }.getOrThrow()
    }

    override suspend fun saveRange(since: Instant, limit: Int) =
        gateway.fetchSince(since, limit)
}
