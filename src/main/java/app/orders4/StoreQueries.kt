package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.Cursor2
import app.value.BindingSink
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The queries of categories.sq over categoryEntity (and the product links it joins). Second copy:
 * StoreQueries.java is the R8-merged form of this group and stays out of the build.
 */
class StoreQueries(@JvmField val resource: SqlDriver) : TransacterImpl(resource) {
    /** The column adapters that the categories' statements (UuidBinder) bind with. */
    @JvmField val statementSelector = StatementSelector(idAdapter, 0)

    /** The column adapters that the categories' row mapper (CursorMapper) reads with: the id, the parent's id, then the four times. */
    class RowAdapters(
        val idAdapter: ColumnAdapter<UUID, String>,
        val groupRefAdapter: ColumnAdapter<UUID, String>,
        val numberAdapter: ColumnAdapter<Instant, String>,
        val referenceAdapter: ColumnAdapter<Instant, String>,
        private val deletedAtAdapter: ColumnAdapter<Instant, String>,
        private val syncedAtAdapter: ColumnAdapter<Instant, String>,
    ) {
        fun valueDateAdapter() = deletedAtAdapter

        fun valueRecordAdapter() = syncedAtAdapter
    }

    @JvmField val adapters = RowAdapters(idAdapter, idAdapter, timestampAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** The column adapters of orderProductEntity's two ids that the order's lines' binders and row mappers (PaymentQueryLambda) go through. */
    class OrderProductAdapters(val productIdAdapter: ColumnAdapter<UUID, String>, val orderIdAdapter: ColumnAdapter<UUID, String>)

    @JvmField val orderProductAdapters = OrderProductAdapters(idAdapter, idAdapter)

    /** The products' group over the same driver, whose column adapters ProductRowMapper and PaymentQueryLambda read. */
    @JvmField val products = ProductQueries(driver)

    /** The category of [category_id], deleted or not ([CategoryQueries]' kind 1). */
    @Suppress("UNCHECKED_CAST")
    fun getCategoryById(category_id: UUID): Query<CategoryEntity> =
        CategoryQueries(this, category_id, CursorMapper(EntityFactory.CATEGORY_4, this, 3), 1) as Query<CategoryEntity>

    /** The categories that [product_id] is linked to, deleted or not ([CategoryQueries]' kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun getCategoriesByProduct(product_id: UUID): Query<CategoryEntity> =
        CategoryQueries(this, product_id, CursorMapper(EntityFactory.CATEGORY_2, this, 1), 0) as Query<CategoryEntity>

    fun getCategories(): Query<CategoryEntity> =
        CategoryQuery(-1436017812, "getCategories", "SELECT * FROM categoryEntity")

    /** The categories not deleted whose name, in lower case, holds [name]; every one for null ([SqlQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun getCategories(name: String?): Query<CategoryEntity> =
        SqlQuery(this, name, CursorMapper(EntityFactory.CATEGORY_1, this, 0)) as Query<CategoryEntity>

    fun getParentCategories(): Query<CategoryEntity> =
        CategoryQuery(1108185235, "getParentCategories",
            "SELECT * FROM categoryEntity\nWHERE parent_category_id IS NULL\nAND deleted_at IS NULL")

    fun getCategoriesToSynchronize(): Query<CategoryEntity> =
        CategoryQuery(-1125826318, "getCategoriesToSynchronize",
            "SELECT * FROM categoryEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at")

    /** Writes the whole row; a row already stored under the id is replaced. */
    fun insertCategory(
        id: UUID,
        name: String,
        parentCategoryId: UUID?,
        createdAt: Instant,
        updatedAt: Instant,
        deletedAt: Instant?,
        syncedAt: Instant?,
    ) {
        driver.execute(-1504341914,
            "INSERT OR REPLACE INTO categoryEntity (\n    category_id,\n    name,\n    parent_category_id,\n    created_at,\n    updated_at,\n    deleted_at,\n    synced_at\n) VALUES (?, ?, ?, ?, ?, ?, ?)", 7) {
            bindString(0, idAdapter.encode(id))
            bindString(1, name)
            bindString(2, parentCategoryId?.let { idAdapter.encode(it) })
            bindString(3, timestampAdapter.encode(createdAt))
            bindString(4, timestampAdapter.encode(updatedAt))
            bindString(5, deletedAt?.let { timestampAdapter.encode(it) })
            bindString(6, syncedAt?.let { timestampAdapter.encode(it) })
        }
        notifyQueries(-1504341914) { emit -> emit("categoryEntity") }
    }

    /** Updates the stored row, or adds it when there is none; an existing row keeps created_at. */
    fun upsertCategory(
        name: String,
        parentCategoryId: UUID?,
        updatedAt: Instant,
        deletedAt: Instant?,
        categoryId: UUID,
        createdAt: Instant,
    ) {
        transaction { CategoryWriter(this@StoreQueries, name, parentCategoryId, updatedAt, deletedAt, categoryId, createdAt)(this) }
        notifyQueries(-1504341913) { emit -> emit("categoryEntity") }
    }

    /** Marks the category deleted (the row stays) and deletes its product links. */
    fun softDeleteCategory(deletedAt: Instant, syncedAt: Instant?, id: UUID) {
        driver.execute(-131836209,
            "UPDATE categoryEntity\nSET deleted_at = ?,\nupdated_at = ?,\nsynced_at = ?\nWHERE category_id = ?", 4) {
            bindString(0, timestampAdapter.encode(deletedAt))
            bindString(1, timestampAdapter.encode(deletedAt))
            bindString(2, syncedAt?.let { timestampAdapter.encode(it) })
            bindString(3, idAdapter.encode(id))
        }
        driver.execute(null, "DELETE FROM productCategoryEntity\nWHERE category_id = ?", 1) { bindString(0, idAdapter.encode(id)) }
        notifyQueries(-131836209) { emit -> emit("categoryEntity"); emit("productCategoryEntity") }
    }

    /** Marks the categories synced at [syncedAt]; one placeholder per id. */
    fun markCategoriesSynced(syncedAt: Instant, categoriesIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE categoryEntity\n        |SET synced_at = ?\n        |WHERE category_id IN " +
            createArguments(categoriesIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + categoriesIds.size) { UuidBinder(syncedAt, categoriesIds, this@StoreQueries, 1)(this as BindingSink) }
        notifyQueries(2124441813) { emit -> emit("categoryEntity") }
    }

    /** Marks the sent categories synced, each unless it changed since it was read to be sent (a rename while the upload ran). */
    fun markSentCategoriesSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("categoryEntity", "category_id", sent) }
        notifyQueries(2124441813) { emit -> emit("categoryEntity") }
    }

    fun deleteProductCategory(productId: UUID, categoryId: UUID) {
        driver.execute(1676449151, "DELETE FROM productCategoryEntity\nWHERE product_id = ?\nAND category_id = ?", 2) {
            bindString(0, idAdapter.encode(productId))
            bindString(1, idAdapter.encode(categoryId))
        }
        notifyQueries(1676449151) { emit -> emit("productCategoryEntity") }
    }

    fun deleteAllCategories() {
        driver.execute(-1390404232, "DELETE FROM categoryEntity", 0)
        notifyQueries(-1390404232) { emit -> emit("categoryEntity") }
    }

    private fun mapCategory(cursor: SqlCursor) = CursorMapper(EntityFactory.CATEGORY_1, this, 0)(cursor as Cursor2) as CategoryEntity

    /** A select of categoryEntity rows that binds nothing. */
    private inner class CategoryQuery(
        private val identifier: Int,
        private val label: String,
        private val sql: String,
    ) : Query<CategoryEntity>(::mapCategory) {
        override fun addListener(listener: Listener) = driver.addListener("categoryEntity", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("categoryEntity", listener = listener)

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(identifier, sql, mapper, 0)

        override fun toString(): String = "categories.sq:$label"
    }
}
