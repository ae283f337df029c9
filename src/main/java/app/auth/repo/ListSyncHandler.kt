package app.auth.repo

import app.enums.ProductMovementDto
import app.items.ItemRepository
import app.products.ProductRowReferenceCounter
import app.sync.BaseSyncRepository
import app.util.ModelHolder
import kotlinx.datetime.Instant

class ListSyncHandler(
    private val remote: ItemRepository,
    private val store: ProductRowReferenceCounter
) : BaseSyncRepository<ProductMovementDto>() {

    // The movements not yet on the server, in the form that the server takes.
    override suspend fun clearAll(): Result<List<ProductMovementDto>> =
        remote.loadAll().map { rows -> rows.map { ProductMovementDto(it.movement_id, it.product_id, it.order_id, it.operation, it.amount, it.per_stack,
            it.old_amount, it.old_purchase_price, it.sale_price, it.old_sale_price, it.purchase_price, it.note, it.phone_number, it.date,
            it.created_at, it.updated_at, it.deleted_at, it.synced_at) } }

    override fun source(): ModelHolder =
        store

    override suspend fun saveRange(anchor: Instant, i: Int) =
        remote.fetchPage(anchor, i)

    /**
     * Movement ids are persisted only after fetchItems succeeds. A failure is returned unchanged
     * and nothing is persisted.
     */
    override suspend fun insertAndSend(overrides: List<ProductMovementDto>): Result<Unit> {
        val result = remote.fetchItems(overrides)

        // Only persist the movement ids once the remote call succeeded
        result.onSuccess {
            remote.persistSent(overrides)
        }

        return result
    }

    /**
     * A failed updatePulled is thrown, so the sync fails and asks for the page again. A movement
     * changed here since the upload keeps its change, which the next sync sends.
     */
    override suspend fun clearAndSend(list: List<ProductMovementDto>) {
        remote.updatePulled(list).onSuccess { stored ->
            val movementId = stored.map { overridesv ->
                overridesv.movementId
            }

            remote.persistAll(ArrayList(movementId))
        }.getOrThrow()
    }
}
