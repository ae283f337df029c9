package app.auth.repo

import app.counters.ReferenceCounter
import app.enums.ProductMovementDto
import app.items.ItemRepository
import app.processing.MovementDiffProcessor
import app.products.ProductRowReferenceCounter
import app.time.s_2

internal class ListSyncHandler(
    private val remote: ItemRepository,
    private val store: ProductRowReferenceCounter
) : MovementDiffProcessor() {

    override suspend fun fetchAll(): Result<*> =
        remote.loadAll()

    override fun referenceCounter(): ReferenceCounter =
        store

    override suspend fun fetchPage(anchor: s_2, i: Int): Result<*> =
        remote.fetchPage(anchor, i)

    /**
     * Movement ids are persisted only after fetchItems succeeds. A failure is returned unchanged
     * and nothing is persisted.
     */
    override suspend fun syncItems(overrides: List<ProductMovementDto>): Result<Unit> {
        val result = remote.fetchItems(overrides)

        // Only persist the movement ids once the remote call succeeded
        result.onSuccess {
            val movementId = overrides.map { overridesv ->
                overridesv.movementId
            }

            remote.persistAll(movementId)
        }

        return result
    }

    /**
     * Unlike syncItems, the updateAll result is dropped, so callers never see a failure here.
     */
    override suspend fun updateItems(list: List<ProductMovementDto>) {
        remote.updateAll(list).onSuccess {
            val movementId = list.map { overridesv ->
                overridesv.movementId
            }

            remote.persistAll(movementId)
        }
    }
}
