package app.customer.sync

import account.AccountHolder
import app.category.CategoryWithProductCategories
import app.coroutine.dispatch.SyncRepository
import app.flow3.SyncSource
import kotlinx.datetime.Instant

/**
 * Paging and full fetches go straight to the repository; only save and delete add a step.
 */
class CustomerDataSource(private val api: SyncRepository, override val store: AccountHolder) : SyncSource() {
    override suspend fun fetchAll(): Result<List<CategoryWithProductCategories>> {
        return api.fetchAll()
    }

    override suspend fun fetchPage(
        nextKey: Instant,
        pageSize: Int
    ): Result<List<CategoryWithProductCategories>> {
        return api.applyChange(nextKey, pageSize)
    }

    override suspend fun save(items: List<CategoryWithProductCategories>): Result<Unit> {
        val result = api.saveBatch(items)
        // The category ids are only recorded when the batch was saved.
        result.onSuccess { api.insertNew(items.map { it.category.categoryId }) }
        return result
    }

    override suspend fun delete(items: List<CategoryWithProductCategories>) {
        // As in save, the category ids are recorded only when updateAll succeeds.
        api.updateAll(items).onSuccess {
            api.insertNew(items.map { it.category.categoryId })
        }
    }
}
