/*
 * Persists categories and their product links through SQLDelight queries and hands results back as
 * Result values, so a failed query surfaces as a failure and is not thrown. Every suspend method
 * moves its database work onto the IO dispatcher. Sync follows one order:
 * getCategoriesToSynchronize collects local changes with their product links, markSent or
 * markCategoriesSynced stamps them after sending, and savePulled stores remote items except those
 * changed locally. Upserts and soft deletes share the transaction helper on the database, and
 * searchByName gives a live flow that re-runs on table changes.
 */
package catalog.db

import app.cash.sqldelight.coroutines.asFlow
import app.categories.CategoryWithSubcategories
import app.category.CategoryWithProductCategories
import app.data.AppDatabase
import app.persistence.withTransaction
import app.time.currentTime
import categories.Category
import categories.ProductCategory
import categories.toDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.UUID

/**
 * Holds no state of its own beyond the two query groups taken from the database.
 */
class CategoryRepositoryImpl(
    private val context: AppDatabase
) : CategoryRepository {

    private val queries = context.categoryQueries
    /**
     * Queries on the product-to-category link table; used for reading links during sync and for
     * upserting them.
     */
    private val transactions = context.productCategoryQueries

    override suspend fun insertCategories(
        categories: ArrayList<Category>
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Stops at the first failing category and reports it in the Result.
        runCatching {
            // Each category gets its own transaction, so categories written before a failure stay
            // stored.
            categories.forEach { category ->
                queries.transaction {
                    // A missing creation time falls back to now, while the update time is always
                    // now.
                    val createdAt = category.createdAt ?: currentTime()

                    queries.insertCategory(
                        id = category.categoryId,
                        name = category.name,
                        parentCategoryId = category.parentCategoryId,
                        createdAt = createdAt,
                        updatedAt = currentTime(),
                        deletedAt = category.deletedAt,
                        syncedAt = null
                    )
                }
            }
        }
    }

    /** Stamps the categories synced now, so that they leave the ones to send until they change again. */
    override suspend fun markCategoriesSynced(ids: List<UUID>): Result<Unit> =
        withContext(Dispatchers.IO) { runCatching { queries.markCategoriesSynced(currentTime(), ids) } }

    /**
     * Yields a null category when no row matches the id.
     */
    override suspend fun getCategoryEntity(id: UUID): Result<Category?> =
        withContext(Dispatchers.IO) {
            runCatching {
                queries.getCategoryById(id)
                    .executeAsOneOrNull()
                    ?.toDomainModel()
            }
        }

    override suspend fun getCategoriesToSynchronize(): Result<List<CategoryWithProductCategories>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Each category to sync is paired with all of its product links, read with one
                // extra query per category.
                queries.getCategoriesToSynchronize().executeAsList().map { entity ->
                    CategoryWithProductCategories(
                        entity.toDomainModel(),
                        withContext(Dispatchers.IO) {
                            transactions.getProductCategoriesByCategory(entity.category_id)
                                .executeAsList()
                                .map { it.toDomainModel() }
                        }
                    )
                }
            }
        }

    override suspend fun upsertCategories(
        items: List<CategoryWithProductCategories>
    ): Result<Unit> = withContext(
        Dispatchers.IO) {
        runCatching {
            // Read once, so every category and fallback creation time in the batch carries the
            // same timestamp.
            val now = currentTime()

            context.withTransaction {
                items.forEach { item ->
                    val category = item.category
                    val categoryId = category.categoryId
                    // Example: an item with no createdAt is stored with createdAt and updatedAt
                    // both equal to now.
                    val timestamp = category.createdAt ?: now
                    queries.upsertCategory(
                        name = category.name,
                        parentCategoryId = category.parentCategoryId,
                        updatedAt = now,
                        deletedAt = category.deletedAt,
                        categoryId = categoryId,
                        createdAt = timestamp
                    )
                    // A failed product link update fails the whole batch
                    @Suppress("UNCHECKED_CAST")
                    updateCategories(item.productCategories as List<ProductCategory>).getOrThrow()
                }
            }
        }
    }

    override suspend fun markSent(items: List<CategoryWithProductCategories>): Result<Unit> = withContext(Dispatchers.IO) {
        // The map keys each sent category's id to the updatedAt it carried when sent; if an id
        // appears twice, the later item's value is kept.
        runCatching { queries.markSentCategoriesSynced(items.associate { it.category.categoryId to it.category.updatedAt }) }
    }

    /**
     * Those changed here and not yet sent (a rename while the sync ran) keep their change for the next sync. The check and
     * the store are one transaction, so a change made meanwhile waits for it and is not overwritten.
     */
    override suspend fun savePulled(items: List<CategoryWithProductCategories>): Result<List<CategoryWithProductCategories>> =
        withContext(Dispatchers.IO) {
            runCatching {
                context.withTransaction {
                    // The ids with local changes not yet sent, read inside the same transaction as
                    // the store below.
                    val changedHere = queries.getCategoriesToSynchronize().executeAsList().map { it.category_id }.toSet()
                    // Example: pulled items A and B with B renamed here give [A]; only A is
                    // stored, and that filtered list is the returned value.
                    items.filter { it.category.categoryId !in changedHere }.also { upsertCategories(it).getOrThrow() }
                }
            }
        }

    override suspend fun updateCategories(
        items: List<ProductCategory>
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // One timestamp for every link in the batch.
            val now = currentTime()

            context.withTransaction {
                // Links are upserted by product and category pair, so a repeated pair updates the
                // same link.
                items.forEach { item ->
                    transactions.upsertProductCategory(
                        productId = item.productId,
                        categoryId = item.categoryId,
                        updatedAt = now
                    )
                }
            }
        }
    }

    override suspend fun clearCategories(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // Get all parent categories once
            val parentCategories = queries.getParentCategories()
                .executeAsList()
                .associateBy { it.category_id }

            // Get all categories and their products
            queries.getCategories().executeAsList().forEach { category ->
                // Get products for this category
                queries.products.getProductsListItemsByCategoryId(category.category_id).executeAsList().forEach { product ->
                    queries.deleteProductCategory(
                        productId = product.productId,
                        categoryId = category.category_id
                    )
                }

                queries.insertCategory(
                    id = category.category_id,
                    name = category.name,
                    parentCategoryId = category.parent_category_id,
                    createdAt = category.created_at,
                    updatedAt = category.updated_at,
                    deletedAt = category.deleted_at,
                    syncedAt = null
                )

                category.parent_category_id?.let { parentId ->
                    parentCategories[parentId]?.let {
                        queries.insertCategory(
                            id = category.category_id,
                            name = category.name,
                            parentCategoryId = category.parent_category_id,
                            createdAt = category.created_at,
                            updatedAt = category.updated_at,
                            deletedAt = category.deleted_at,
                            syncedAt = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the same query as getCategoryEntity and likewise yields null when nothing matches.
     */
    override suspend fun getCategory(id: UUID): Result<Category?> =
        withContext(Dispatchers.IO) {
            runCatching {
                queries.getCategoryById(id)
                    .executeAsOneOrNull()
                    ?.toDomainModel()
            }
        }

    override suspend fun deleteCategories(ids: Set<UUID>): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // All ids are soft-deleted in one transaction, so a failure leaves none of them
                // marked.
                context.withTransaction {
                    ids.forEach {
                        // The row stays in the table with a deletion time and a cleared sync
                        // stamp; currentTime is read per id, so the stamps can differ slightly.
                        queries.softDeleteCategory(
                            deletedAt = currentTime(),
                            syncedAt = null,
                            id = it
                        )
                    }
                }
            }
        }

    override suspend fun deleteCategory(id: UUID): Result<List<Category>> =
        withContext(Dispatchers.IO) {
            runCatching {
                queries.getCategoriesByProduct(id).executeAsList().map { it.toDomainModel() }
            }
        }

    override suspend fun moveCategory(productId: UUID, categoryId: UUID): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                queries.deleteProductCategory(
                    categoryId = categoryId,
                    productId = productId
                )
            }
        }

    /**
     * With no search text every live top-level category is emitted with all its live
     * subcategories.
     */
    override fun fetchPending(): Flow<List<CategoryWithSubcategories>> = searchByName(null)

    /**
     * Only direct children of top-level categories appear; a category whose parent is itself a
     * subcategory is never listed.
     */
    override fun searchByName(text: String?): Flow<List<CategoryWithSubcategories>> =
        queries.getCategories(null).asFlow().map { query ->
            // The live categories (soft-deleted rows stay in the table), and those that the search finds; a subcategory
            // shows under its live parent.
            val live = query.executeAsList().map { it.toDomainModel() }
            // An empty or null text reuses the live list; any other text is lowercased and run as
            // a second query on each emission.
            val found = if (text.isNullOrEmpty()) live else queries.getCategories(text.lowercase()).executeAsList().map { it.toDomainModel() }
            live.filter { it.parentCategoryId == null }.mapNotNull { parent ->
                val subcategories = found.filter { it.parentCategoryId == parent.categoryId }
                // Example: parent P with subcategories S1 and S2, where the search finds only S1,
                // yields P with [S1]; if it finds only P, P is shown with an empty list.
                if (parent in found || subcategories.isNotEmpty()) CategoryWithSubcategories(parent, subcategories) else null
            }
        }.flowOn(Dispatchers.IO)
}
