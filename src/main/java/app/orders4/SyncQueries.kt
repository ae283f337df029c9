package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.entity.ProductCategoryAdapter
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The queries over productCategoryEntity, the links of products to categories. Second copy:
 * SyncQueries.java is the R8-merged form that serves several groups and stays out of the build.
 */
class SyncQueries(@JvmField val connection: SqlDriver) : TransacterImpl(connection) {
    /** The column adapters that the links' upsert (ProductCategoryWriter) binds with. */
    @JvmField val mapper = ProductCategoryAdapter(idAdapter, idAdapter)

    /** The movements' column adapters, which their selects' binders and row mappers (PaymentQueryLambda) go through. */
    @JvmField val movementAdapters = ProductMovementQueries.movementAdapters

    /** The category's product links ([SqlQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun getProductCategoriesByCategory(category_id: UUID): Query<ProductCategory> =
        SqlQuery(this, category_id, PaymentQueryLambda(::ProductCategory, 25, this)) as Query<ProductCategory>

    /**
     * Keeps one link of the product to the category (the update rewrites an existing one, the
     * insert adds it when missing) and stamps the category's updated_at.
     */
    fun upsertProductCategory(productId: UUID, categoryId: UUID, updatedAt: Instant) {
        transaction {
            ProductCategoryWriter(this@SyncQueries, productId, categoryId, 3)(this)
            driver.execute(783326652, "UPDATE categoryEntity\nSET updated_at = ?\nWHERE category_id = ?", 2) {
                bindString(0, timestampAdapter.encode(updatedAt))
                bindString(1, idAdapter.encode(categoryId))
            }
        }
        notifyQueries(-2034392541) { emit ->
            emit("productCategoryEntity")
            emit("categoryEntity")
        }
    }

    fun deleteAllProductCategories() {
        driver.execute(-308569402, "DELETE FROM productCategoryEntity", 0)
        notifyQueries(-308569402) { emit -> emit("productCategoryEntity") }
    }
}
