package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.measure.MeasureUnit
import java.util.UUID

/**
 * The queries of products.sq over productEntity that the app's callers run. Second copy:
 * ProductQueries.java is the R8-merged form of this group and stays out of the build.
 */
class ProductQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** Every stored product, deleted ones included, as the export writes them. */
    fun getProducts(): Query<Product> =
        TableQuery(driver, -1268741542, "products.sq:getProducts", "SELECT * FROM productEntity",
            arrayOf("productEntity"), mapper = ::mapProduct)

    fun findById(productId: UUID): Query<Product> =
        TableQuery(driver, -1557036707, "products.sq:getProductById",
            "SELECT * FROM productEntity\nWHERE product_id = ?\nAND deleted_at IS NULL", arrayOf("productEntity"), 1,
            { bindString(0, idAdapter.encode(productId)) }, ::mapProduct)

    /** The product not deleted whose model is [model], without regard to case. */
    fun findByModel(model: String): Query<Product> =
        TableQuery(driver, 1693302409, "products.sq:getProductByModel",
            "SELECT * FROM productEntity\nWHERE LOWER(model) = LOWER(?)\nAND deleted_at IS NULL", arrayOf("productEntity"), 1,
            { bindString(0, model) }, ::mapProduct)

    fun deleteAllProducts() {
        driver.execute(1929335240, "DELETE FROM productEntity", 0)
        notifyQueries(1929335240) { emit -> emit("productEntity") }
    }

    /**
     * The products sold in the period (ISO-8601 bounds) with the amount sold, whose model holds
     * [product] (or, for [effectStatus] 1, whose barcode does; every one for null), only those in
     * stock when [publish] is set.
     */
    fun selectProductsForPeriod(startDate: String, endDate: String, product: String?, effectStatus: Long, publish: Boolean): Query<ProductForPeriod> =
        TableQuery(driver, 207742305, "products.sq:getProductsForPeriod", SQL_PRODUCTS_FOR_PERIOD, arrayOf("productEntity", "orderProductEntity", "orderEntity"), 7, {
            bindString(0, startDate)
            bindString(1, endDate)
            bindString(2, product)
            bindLong(3, effectStatus)
            bindString(4, product)
            bindString(5, product)
            bindBoolean(6, publish)
        }) { cursor ->
            ProductForPeriod(idAdapter.decode(cursor.getString(0)!!), cursor.getString(1)!!, cursor.getDouble(2)!!, cursor.getDouble(3)!!,
                cursor.getString(4), unitAdapter.decode(cursor.getString(5)!!), cursor.getDouble(6))
        }

    private companion object {
        val unitAdapter = EnumColumnAdapter<MeasureUnit>()

        const val SQL_PRODUCTS_FOR_PERIOD = "SELECT\n    productEntity.product_id,\n    productEntity.model,\n    productEntity.price,\n    productEntity.amount,\n    productEntity.photo,\n    productEntity.unit,\n    SUM(orderProductEntity.amount) AS sold_amount\nFROM productEntity\nJOIN orderProductEntity ON productEntity.product_id = orderProductEntity.product_id\nJOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND (\n    LOWER(model) LIKE ('%' || LOWER(?) || '%')\n    OR (? = 1 AND LOWER(barcode) LIKE ('%' || LOWER(?) || '%'))\n    OR ? IS NULL\n)\nAND (CASE WHEN ? THEN productEntity.amount > 0 ELSE 1 END)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nGROUP BY productEntity.product_id"

        fun mapProduct(cursor: SqlCursor) = Product(
            idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1)!!,
            cursor.getDouble(2)!!,
            cursor.getLong(3)!!,
            cursor.getDouble(4)!!,
            cursor.getDouble(5),
            cursor.getString(6),
            unitAdapter.decode(cursor.getString(7)!!),
            cursor.getString(8),
            cursor.getBoolean(9)!!,
            cursor.getString(10)?.let { timestampAdapter.decode(it) },
            cursor.getString(11)?.let { timestampAdapter.decode(it) },
            cursor.getString(12)?.let { timestampAdapter.decode(it) },
            cursor.getString(13)?.let { timestampAdapter.decode(it) },
        )
    }
}
