package app.db

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.history.OrderHistoryProduct
import app.history.OrderHistoryProductSerializer
import app.order2.OrderStatus
import app.orderhistory.model.OrderHistoryItem
import app.orders4.TableQuery
import customers.Customer
import customers.CustomerSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.UUID

/** The queries of orderHistory.sq over orderHistoryEntity that the app's callers run. */
class OrderHistoryQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** Stamps the histories synced; only synced_at changes. */
    fun markSyncedByIds(syncedAt: Instant, ids: Collection<UUID>) {
        val sql = ("\n        |UPDATE orderHistoryEntity\n        |SET synced_at = ?\n        |WHERE order_history_id IN " +
            createArguments(ids.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + ids.size) {
            bindString(0, timestampAdapter.encode(syncedAt))
            ids.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(-1061413412) { emit -> emit("orderHistoryEntity") }
    }

    /** Whether the order has any history. */
    fun orderHistoryExists(orderId: UUID): Boolean =
        TableQuery(driver, 536406393, "order_history.sq:orderHistoryExists",
            "SELECT EXISTS(\n    SELECT * FROM orderHistoryEntity\n    WHERE order_id = ?\n)", arrayOf("orderHistoryEntity"), 1,
            { bindString(0, idAdapter.encode(orderId)) }) { cursor -> cursor.getLong(0) == 1L }.executeAsOne()

    /** The histories never synced or changed after their last sync, oldest change first. */
    fun getOrderHistoryToSynchronize(): List<OrderHistoryItem> =
        TableQuery(driver, 1508887531, "order_history.sq:getOrderHistoryToSynchronize",
            "SELECT * FROM orderHistoryEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("orderHistoryEntity")) { c -> item(c) }.executeAsList()

    /** The order's histories, newest first (the given SQL of `app/orders4/OrderHistoryQuery`, its id 1). */
    fun getOrderHistory(orderId: UUID): List<OrderHistoryItem> =
        TableQuery(driver, -1230850038, "order_history.sq:getOrderHistory",
            "SELECT * FROM orderHistoryEntity\nWHERE order_id = ?\nORDER BY created_at DESC", arrayOf("orderHistoryEntity"), 1,
            { bindString(0, idAdapter.encode(orderId)) }) { c -> item(c) }.executeAsList()

    private fun item(c: app.cash.sqldelight.db.SqlCursor) =
            OrderHistoryItem(
                idAdapter.decode(c.getString(0)!!), idAdapter.decode(c.getString(1)!!), c.getString(2)!!,
                c.getString(3)?.let { json.decodeFromString(CustomerSerializer.INSTANCE, it) as Customer },
                c.getString(4)?.let { json.decodeFromString(CustomerSerializer.INSTANCE, it) as Customer },
                c.getString(5), c.getString(6),
                c.getString(7)?.let { OrderStatus.valueOf(it) }, c.getString(8)?.let { OrderStatus.valueOf(it) },
                c.getString(9)?.let { json.decodeFromString(productsSerializer, it) },
                c.getString(10)?.let { json.decodeFromString(productsSerializer, it) },
                c.getDouble(11), c.getDouble(12), c.getLong(13)?.let { it == 1L }, c.getLong(14)?.let { it == 1L },
                c.getDouble(15), c.getDouble(16), c.getDouble(17), c.getDouble(18), c.getDouble(19), c.getDouble(20),
                timestampAdapter.decode(c.getString(21)!!), timestampAdapter.decode(c.getString(22)!!),
                c.getString(23)?.let { timestampAdapter.decode(it) }, c.getString(24)?.let { timestampAdapter.decode(it) },
            )

    /** Saves the histories, each replacing a stored one of its id; created (if new) and updated [now]. */
    fun upsertOrderHistories(items: List<*>, now: Instant) = transaction {
        for (item in items.filterIsInstance<OrderHistoryItem>()) {
            driver.execute(-1797227003, "INSERT OR REPLACE INTO orderHistoryEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 25) {
                bindString(0, idAdapter.encode(item.orderHistoryId))
                bindString(1, idAdapter.encode(item.orderId))
                bindString(2, item.editorPhoneNumber)
                bindString(3, item.oldCustomer?.let { json.encodeToString(CustomerSerializer.INSTANCE, it) })
                bindString(4, item.newCustomer?.let { json.encodeToString(CustomerSerializer.INSTANCE, it) })
                bindString(5, item.oldComment)
                bindString(6, item.newComment)
                bindString(7, item.oldOrderStatus?.name)
                bindString(8, item.newOrderStatus?.name)
                bindString(9, item.oldProducts?.let { json.encodeToString(productsSerializer, it.filterIsInstance<OrderHistoryProduct>()) })
                bindString(10, item.newProducts?.let { json.encodeToString(productsSerializer, it.filterIsInstance<OrderHistoryProduct>()) })
                bindDouble(11, item.oldDiscount)
                bindDouble(12, item.newDiscount)
                bindLong(13, item.oldPercentDiscount?.let { if (it) 1L else 0L })
                bindLong(14, item.newPercentDiscount?.let { if (it) 1L else 0L })
                bindDouble(15, item.oldDelivery)
                bindDouble(16, item.newDelivery)
                bindDouble(17, item.oldCommission)
                bindDouble(18, item.newCommission)
                bindDouble(19, item.oldTotalPrice)
                bindDouble(20, item.newTotalPrice)
                bindString(21, timestampAdapter.encode(item.createdAt ?: now))
                bindString(22, timestampAdapter.encode(now))
                bindString(23, item.deletedAt?.let { timestampAdapter.encode(it) })
                bindString(24, item.syncedAt?.let { timestampAdapter.encode(it) })
            }
        }
        notifyQueries(-1797227003) { emit -> emit("orderHistoryEntity") }
    }

    fun deleteAllOrderHistories() {
        driver.execute(1006139477, "DELETE FROM orderHistoryEntity", 0)
        notifyQueries(1006139477) { emit -> emit("orderHistoryEntity") }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
        val productsSerializer = ListSerializer(OrderHistoryProductSerializer.INSTANCE)
    }
}
