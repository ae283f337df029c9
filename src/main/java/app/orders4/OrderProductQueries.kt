package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.measure.MeasureUnit
import java.util.UUID

/** The queries of orderProducts.sq over orderProductEntity that the app's callers run. */
class OrderProductQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The order's lines with their products, by model; lines whose product row is gone are left out. */
    fun createOrderQuery(orderId: UUID): Query<OrderProductView> =
        TableQuery(driver, -236820246, "orderProducts.sq:getOrderProducts",
            "SELECT\n    orderProductEntity.product_id,\n    orderProductEntity.order_id,\n    orderProductEntity.amount AS orderProductAmount,\n    orderProductEntity.price AS orderProductPrice,\n    productEntity.model,\n    productEntity.amount AS productAmount,\n    productEntity.per_stack,\n    productEntity.price AS productPrice,\n    productEntity.purchase_price,\n    productEntity.photo,\n    productEntity.unit,\n    productEntity.barcode,\n    productEntity.is_discount_prohibited,\n    productEntity.created_at,\n    productEntity.updated_at,\n    productEntity.synced_at,\n    productEntity.deleted_at\nFROM orderProductEntity\nJOIN productEntity ON orderProductEntity.product_id = productEntity.product_id\nWHERE orderProductEntity.order_id = ?\nORDER BY LOWER(productEntity.model)",
            arrayOf("orderProductEntity", "productEntity"), 1, { bindString(0, idAdapter.encode(orderId)) }) { cursor ->
            ProductOrderFactory.INSTANCE(
                idAdapter.decode(cursor.getString(0)!!),
                idAdapter.decode(cursor.getString(1)!!),
                cursor.getDouble(2)!!,
                cursor.getDouble(3)!!,
                cursor.getString(4)!!,
                cursor.getDouble(5)!!,
                cursor.getLong(6)!!,
                cursor.getDouble(7)!!,
                cursor.getDouble(8),
                cursor.getString(9),
                unitAdapter.decode(cursor.getString(10)!!),
                cursor.getString(11),
                cursor.getBoolean(12)!!,
                cursor.getString(13)?.let { timestampAdapter.decode(it) },
                cursor.getString(14)?.let { timestampAdapter.decode(it) },
                cursor.getString(15)?.let { timestampAdapter.decode(it) },
                cursor.getString(16)?.let { timestampAdapter.decode(it) },
            )
        }

    /** The order's stored lines, as they were saved. */
    fun orderProducts(orderId: UUID): Query<OrderProduct> =
        TableQuery(driver, null, "order_product.sq:getOrderProducts", "SELECT * FROM orderProductEntity\nWHERE order_id = ?",
            arrayOf("orderProductEntity"), 1, { bindString(0, idAdapter.encode(orderId)) }) { cursor ->
            OrderProduct(
                cursor.getDouble(2)!!,
                cursor.getDouble(3)!!,
                cursor.getDouble(4),
                idAdapter.decode(cursor.getString(0)!!),
                idAdapter.decode(cursor.getString(1)!!),
            )
        }

    /** Removes the order's lines of the given products; the order's other lines stay. */
    fun deleteOrderProducts(productIds: Collection<UUID>, orderId: UUID) {
        val sql = ("\n        |DELETE FROM orderProductEntity\n        |WHERE order_id = ?\n        |AND product_id IN " +
            createArguments(productIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + productIds.size) {
            bindString(0, idAdapter.encode(orderId))
            productIds.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(1035745339) { emit -> emit("orderProductEntity") }
    }

    fun deleteAllOrderProducts() {
        driver.execute(-641770263, "DELETE FROM orderProductEntity", 0)
        notifyQueries(-641770263) { emit -> emit("orderProductEntity") }
    }

    private companion object {
        val unitAdapter = EnumColumnAdapter<MeasureUnit>()
    }
}
