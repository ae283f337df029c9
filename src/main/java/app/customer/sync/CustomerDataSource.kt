/*
 * Adapts a SyncRepository to the BaseSyncRepository contract for CategoryWithProductCategories
 * items, and source() returns the AccountHolder as the model holder. Each override forwards to the
 * api: clearAll to fetchAll, saveRange to the paged applyChange, and the two send methods to a
 * save call followed by a bookkeeping call that runs only on success.
 */
package app.customer.sync

import account.AccountHolder
import app.category.CategoryWithProductCategories
import app.coroutine.dispatch.SyncRepository
import app.sync.BaseSyncRepository
import app.util.ModelHolder
import kotlinx.datetime.Instant
import api.model.PaginationResponse

class CustomerDataSource(private val api: SyncRepository, private val store: AccountHolder) : BaseSyncRepository<CategoryWithProductCategories>() {
    override fun source(): ModelHolder = store

    override suspend fun clearAll(): Result<List<CategoryWithProductCategories>> {
        return api.fetchAll()
    }

    override suspend fun saveRange(
        nextKey: Instant,
        pageSize: Int
    ): Result<PaginationResponse<List<CategoryWithProductCategories>>> {
        return api.applyChange(nextKey, pageSize)
    }

    override suspend fun insertAndSend(items: List<CategoryWithProductCategories>): Result<Unit> {
        val result = api.saveBatch(items)
        // The category ids are only recorded when the batch was saved.
        result.onSuccess { api.markSent(items) }
        return result
    }

    override suspend fun clearAndSend(items: List<CategoryWithProductCategories>) {
        // As in save, the category ids are recorded only when the store succeeds.
        api.savePulled(items).onSuccess { stored ->
            api.insertNew(stored.map { it.category.categoryId })
        }.getOrThrow()
    }
}
