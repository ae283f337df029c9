package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.Cursor2
import app.measure.MeasureUnit
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The queries of products.sq over productEntity that the app's callers run. Second copy:
 * ProductQueries.java is the R8-merged form of this group and stays out of the build.
 */
class ProductQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters that the product save's statements (ProductSaveAction, UpdateBinder, InsertBinder) bind with. */
    @JvmField val productAdapter = StatementSelector(unitAdapter, 0)

    /** Every stored product, deleted ones included, as the export writes them. */
    fun getProducts(): Query<Product> =
        TableQuery(driver, -1268741542, "products.sq:getProducts", "SELECT * FROM productEntity",
            arrayOf("productEntity"), mapper = ::mapProduct)

    /** The product not deleted of [productId] ([ProductQuery] of kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun findById(productId: UUID): Query<Product> =
        ProductQuery(this, productId, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0), 0) as Query<Product>

    /** The product not deleted whose model is [model], without regard to case. */
    @Suppress("UNCHECKED_CAST")
    fun findByModel(model: String): Query<Product> =
        ProductLookupQuery(this, model, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0), 1) as Query<Product>

    fun getProductsSize(): Query<Long> =
        TableQuery(driver, 1170934521, "products.sq:getProductsSize",
            "SELECT COUNT(*) FROM productEntity\nWHERE deleted_at IS NULL", arrayOf("productEntity")) { it.getLong(0)!! }

    fun getLatestProductUnit(): Query<MeasureUnit> =
        TableQuery(driver, 520443108, "products.sq:getLatestProductUnit",
            "SELECT unit FROM productEntity\nORDER BY created_at DESC\nLIMIT 1", arrayOf("productEntity")) {
            unitAdapter.decode(it.getString(0)!!)
        }

    /** The product not deleted whose barcode is [barcode], without regard to case. */
    @Suppress("UNCHECKED_CAST")
    fun getProductByBarcode(barcode: String): Query<Product> =
        ProductLookupQuery(this, barcode, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0), 0) as Query<Product>

    /** The products not deleted of the category [categoryId], each once ([ProductQuery] of kind 1). */
    @Suppress("UNCHECKED_CAST")
    fun getProductsListItemsByCategoryId(categoryId: UUID): Query<Product> =
        ProductQuery(this, categoryId, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0), 1) as Query<Product>

    /** Products not deleted whose model (or, with [searchBarcode], barcode) holds [searchText], newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getProductsTips(searchText: String?, searchBarcode: Long, categoryId: UUID?): Query<Product> =
        ProductsTipsQuery(this, searchText, searchBarcode, categoryId, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0)) as Query<Product>

    /**
     * The products list: not deleted, whose model (or, with [searchByBarcode], barcode) holds [query],
     * in [categoryId] if given, ordered by [sortType] (a ProductSortOrder name), as [SortedProductsQuery] selects them.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSortedProducts(query: String?, searchByBarcode: Long, categoryId: UUID?, sortType: String): Query<Product> =
        SortedProductsQuery(this, query, searchByBarcode, categoryId, sortType, ::mapProduct) as Query<Product>

    /** Whether a product not deleted other than [productId] has the model (or, [byBarcode], the barcode) [value] ([ProductUniquenessQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun isProductTaken(value: String, productId: UUID?, byBarcode: Boolean): Query<Boolean> =
        ProductUniquenessQuery(this, value, productId, QueryLambda(17), if (byBarcode) 0 else 1) as Query<Boolean>

    fun insert(
        model: String, amount: Double, perStack: Long, price: Double, purchasePrice: Double?, photo: String?,
        unit: MeasureUnit, barcode: String?, isDiscountProhibited: Boolean, createdAt: Instant?, deletedAt: Instant?,
        productId: UUID, updatedAt: Instant?,
    ) {
        transaction {
            ProductSaveAction(this@ProductQueries, model, amount, perStack, price, purchasePrice, photo, unit, barcode,
                isDiscountProhibited, updatedAt, deletedAt, productId, createdAt)(this)
        }
        notifyQueries(-1819083103) { emit -> emit("productEntity") }
    }

    /** Marks the sent products synced, each unless it changed since it was read to be sent (a sale while the upload ran). */
    fun markSentProductsSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("productEntity", "product_id", sent) }
        notifyQueries(-1933222485) { emit -> emit("productEntity") }
    }

    /** Marks the products deleted (SQL of ProductQueries.java's markProductsDeleted); their change is synced later. */
    fun markProductsDeleted(deletedAt: Instant, productIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE productEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE product_id IN " +
            createArguments(productIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 2 + productIds.size) {
            bindString(0, timestampAdapter.encode(deletedAt))
            bindString(1, timestampAdapter.encode(deletedAt))
            productIds.forEachIndexed { index, id -> bindString(2 + index, idAdapter.encode(id)) }
        }
        notifyQueries(2049270802) { emit -> emit("productEntity") }
    }

    /** Adds [amount] to the product's stored amount, the sum rounded to four decimals. */
    fun addAmount(amount: Double, updatedAt: Instant, productId: UUID) {
        driver.execute(-1226975143, "UPDATE productEntity\nSET amount = ROUND(amount + ?, 4),\nupdated_at = ?\nWHERE product_id = ?", 3) {
            bindDouble(0, amount)
            bindString(1, timestampAdapter.encode(updatedAt))
            bindString(2, idAdapter.encode(productId))
        }
        notifyQueries(-1226975143) { emit -> emit("productEntity") }
    }

    fun updatePurchasePrice(purchasePrice: Double, updatedAt: Instant, productId: UUID) {
        driver.execute(1031103731, "UPDATE productEntity\nSET purchase_price = ?,\nupdated_at = ?\nWHERE product_id = ?", 3) {
            bindDouble(0, purchasePrice)
            bindString(1, timestampAdapter.encode(updatedAt))
            bindString(2, idAdapter.encode(productId))
        }
        notifyQueries(1031103731) { emit -> emit("productEntity") }
    }

    /** Raises or lowers the price of every product not deleted by [rate], in percent or as an amount. */
    fun updatePrices(action: String, rateType: String, rate: Double, updatedAt: Instant) {
        driver.execute(-683470036, "UPDATE productEntity\nSET price = CASE\n    WHEN ? = 'RISE_PRICES' THEN ROUND(\n        price + (\n            CASE WHEN ? = 'PERCENT' THEN price * (? / 100.0)\n            ELSE ? END\n        ), 4\n    )\n    WHEN ? = 'REDUCE_PRICES' THEN ROUND(\n        price - (\n            CASE WHEN ? = 'PERCENT' THEN price * (? / 100.0)\n            ELSE ? END\n        ), 4\n    )\n    ELSE price\nEND,\nupdated_at = ?\nWHERE deleted_at IS NULL", 9, InsertBinder(action, rateType, rate, updatedAt, this))
        notifyQueries(-683470036) { emit -> emit("productEntity") }
    }

    /** Products never synced or changed since their last sync, oldest change first (the rows the products' sync sends). */
    fun getProductsToSynchronize(): Query<Product> =
        TableQuery(driver, -1464380980, "products.sq:getProductsToSynchronize",
            "SELECT * FROM productEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at", arrayOf("productEntity"), mapper = ::mapProduct)

    fun deleteAllProducts() {
        driver.execute(1929335240, "DELETE FROM productEntity", 0)
        notifyQueries(1929335240) { emit -> emit("productEntity") }
    }

    /**
     * The products sold in the period (ISO-8601 bounds) with the amount sold, whose model holds
     * [product] (or, for [effectStatus] 1, whose barcode does; every one for null), only those in
     * stock when [publish] is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun selectProductsForPeriod(startDate: String, endDate: String, product: String?, effectStatus: Long, publish: Boolean): Query<ProductForPeriod> =
        ProductsForPeriodQuery(this, product, startDate, endDate, effectStatus, publish, ProductQueryLambda(this, 3, null)) as Query<ProductForPeriod>

    /** A product row, read by ProductRowMapper. */
    private fun mapProduct(cursor: SqlCursor) = ProductRowMapper(ProductFactory.PRODUCT_FACTORY_0, this, 0)(cursor as Cursor2)

    private companion object {
        val unitAdapter = EnumColumnAdapter<MeasureUnit>()
    }
}
