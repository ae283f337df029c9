package sync

import app.categories.CategoryWithSubcategories
import app.category.CategoryWithProductCategories
import api.model.PaginationResponse
import categories.Category
import categories.ProductCategory
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * The categories' store as their sync and the product form use it: the server's pages and
 * uploads, the stored categories and their links to products. Its one
 * implementation is `app.coroutine.dispatch.SyncRepository`.
 */
interface SyncSource {
    suspend fun applyChange(cursor: Instant, limit: Int): Result<PaginationResponse<List<CategoryWithProductCategories>>>

    suspend fun insertNew(items: List<UUID>): Result<Unit>

    suspend fun updateAll(items: List<CategoryWithProductCategories>): Result<Unit>

    suspend fun fetchAll(): Result<List<CategoryWithProductCategories>>

    suspend fun fetchChildren(parentId: UUID): Result<List<Category>>

    suspend fun fetchPending(): Flow<List<CategoryWithSubcategories>>

    suspend fun deleteAll(ids: List<ProductCategory>): Result<Unit>

    suspend fun searchByName(term: String?): Flow<List<CategoryWithSubcategories>>

    suspend fun markDeleted(id: UUID): Result<Category?>

    suspend fun removeById(id: UUID): Result<List<Category>>

    suspend fun moveItem(id: UUID, parent: UUID): Result<Unit>

    suspend fun syncSet(remaining: Set<UUID>): Result<Unit>

    suspend fun saveBatch(items: List<CategoryWithProductCategories>): Result<Unit>
}
