package catalog.db

import app.categories.CategoryWithSubcategories
import app.category.CategoryWithProductCategories
import categories.Category
import categories.ProductCategory
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** The categories kept in the app's database, and their links to products. */
interface CategoryRepository {
    suspend fun insertCategories(categories: ArrayList<Category>): Result<Unit>

    suspend fun markCategoriesSynced(ids: List<UUID>): Result<Unit>

    suspend fun getCategoryEntity(id: UUID): Result<Category?>

    suspend fun getCategoriesToSynchronize(): Result<List<CategoryWithProductCategories>>

    suspend fun upsertCategories(items: List<CategoryWithProductCategories>): Result<Unit>

    /** Marks the sent categories synced, each unless it changed since it was read to be sent. */
    suspend fun markSent(items: List<CategoryWithProductCategories>): Result<Unit>

    /** Stores the server's categories as [upsertCategories] does, but for those changed here and not yet sent; the stored ones. */
    suspend fun savePulled(items: List<CategoryWithProductCategories>): Result<List<CategoryWithProductCategories>>

    suspend fun updateCategories(items: List<ProductCategory>): Result<Unit>

    suspend fun clearCategories(): Result<Unit>

    suspend fun getCategory(id: UUID): Result<Category?>

    suspend fun deleteCategories(ids: Set<UUID>): Result<Unit>

    suspend fun deleteCategory(id: UUID): Result<List<Category>>

    suspend fun moveCategory(productId: UUID, categoryId: UUID): Result<Unit>

    /** The live parent categories with their subcategories, again after each change of the table. */
    fun fetchPending(): Flow<List<CategoryWithSubcategories>>

    /** As [fetchPending], only the categories whose name holds [text] (all of them for none). */
    fun searchByName(text: String?): Flow<List<CategoryWithSubcategories>>
}
