/*
 * Runs the orderHistoryEntity table's SQL through the SQLDelight driver and turns rows into
 * OrderHistoryItem. Reads go through OrderHistoryQuery or TableQuery with the item mapper. Each
 * write goes through driver.execute and then notifyQueries on orderHistoryEntity, so listening
 * queries rerun. Column values pass through the adapters in mapper: customers and products as JSON
 * text, statuses as enum names, ids and times through the default adapters. The upsert runs in one
 * transaction and notifies once at its end.
 */
package app.db

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.history.OrderHistoryProduct
import app.history.OrderHistoryProductSerializer
import app.order2.OrderStatus
import app.orderhistory.model.OrderHistoryItem
import app.columns.ValueAdapter
import app.database.migration.Cursor2
import app.orders4.OrderHistoryEntity
import app.orders4.OrderHistoryFactory
import app.orders4.OrderHistoryQuery
import app.orders4.RecordBinder
import app.orders4.RowMapper
import app.orders4.TableQuery
import app.util.copyToModel
import app.value.BindingSink
import customers.Customer
import customers.CustomerSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.UUID

/** The queries of orderHistory.sq over orderHistoryEntity that the app's callers run. */
class OrderHistoryQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters that the histories' row mapper (RowMapper) and insert binder (RecordBinder) go through. */
    @JvmField val mapper = OrderHistoryColumnAdapters(idAdapter, idAdapter, customerAdapter, customerAdapter, statusAdapter,
        statusAdapter, productsAdapter, productsAdapter, timestampAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** Stamps the histories synced; only synced_at changes. */
    fun markSyncedByIds(syncedAt: Instant, ids: Collection<UUID>) {
        // createArguments gives one placeholder per id, so the statement text changes with the
        // count; that is why execute gets a null identifier.
        val sql = ("\n        |UPDATE orderHistoryEntity\n        |SET synced_at = ?\n        |WHERE order_history_id IN " +
            createArguments(ids.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + ids.size) {
            // Index 0 is synced_at and the ids follow from 1. For example, three ids bind indexes
            // 1, 2 and 3, which matches the 1 + ids.size count passed to execute.
            bindString(0, timestampAdapter.encode(syncedAt))
            ids.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(-1061413412) { emit -> emit("orderHistoryEntity") }
    }

    /** Whether the order has any history ([OrderHistoryQuery] of id 0). */
    @Suppress("UNCHECKED_CAST")
    fun orderHistoryExists(orderId: UUID): Boolean =
        (OrderHistoryQuery(this, orderId, { cursor: SqlCursor -> cursor.getLong(0) == 1L }, 0) as Query<Boolean>).executeAsOne()

    /** The histories never synced or changed after their last sync, oldest change first. */
    fun getOrderHistoryToSynchronize(): List<OrderHistoryItem> =
        TableQuery(driver, 1508887531, "order_history.sq:getOrderHistoryToSynchronize",
            "SELECT * FROM orderHistoryEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("orderHistoryEntity")) { c -> item(c) }.executeAsList()

    /** The order's histories, newest first ([OrderHistoryQuery] of id 1). */
    @Suppress("UNCHECKED_CAST")
    fun getOrderHistory(orderId: UUID): List<OrderHistoryItem> =
        (OrderHistoryQuery(this, orderId, { c: SqlCursor -> item(c) }, 1) as Query<OrderHistoryItem>).executeAsList()

    /**
     * Expects the cursor to be a Cursor2. The row mapper builds the entity, and copyToModel turns
     * it into the item.
     */
    private fun item(c: SqlCursor) =
        copyToModel(RowMapper(OrderHistoryFactory.DEFAULT, this, 0)(c as Cursor2) as OrderHistoryEntity)

    /** Saves the histories, each replacing a stored one of its id; created (if new) and updated [now]. */
    fun upsertOrderHistories(items: List<*>, now: Instant) = transaction {
        // Elements that are not OrderHistoryItem are skipped without error.
        for (item in items.filterIsInstance<OrderHistoryItem>()) {
            driver.execute(-1797227003, "INSERT OR REPLACE INTO orderHistoryEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 25) {
                // RecordBinder gets 24 values in column order. A new item takes now as createdAt,
                // an existing createdAt is kept, and updatedAt is always now.
                RecordBinder(this@OrderHistoryQueries, item.orderHistoryId, item.orderId, item.editorPhoneNumber,
                    item.oldCustomer, item.newCustomer, item.oldComment, item.newComment, item.oldOrderStatus, item.newOrderStatus,
                    item.oldProducts, item.newProducts, item.oldDiscount, item.newDiscount, item.oldPercentDiscount,
                    item.newPercentDiscount, item.oldDelivery, item.newDelivery, item.oldCommission, item.newCommission,
                    item.oldTotalPrice, item.newTotalPrice, item.createdAt ?: now, now, item.deletedAt)(this as BindingSink)
                // The 25th value, synced_at, is kept as the item had it. With updated_at set to
                // now, a history synced earlier shows up again in getOrderHistoryToSynchronize
                // until markSyncedByIds stamps it.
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
        /**
         * ignoreUnknownKeys lets stored JSON decode even when it holds fields that the serializers
         * do not know.
         */
        val json = Json { ignoreUnknownKeys = true }
        val productsSerializer = ListSerializer(OrderHistoryProductSerializer.INSTANCE)
        val customerAdapter = ValueAdapter<Customer>({ json.decodeFromString(CustomerSerializer.INSTANCE, it) as Customer },
            { json.encodeToString(CustomerSerializer.INSTANCE, it) })
        /**
         * Statuses are stored by enum name, so renaming a constant makes valueOf throw on rows
         * that were already stored.
         */
        val statusAdapter = ValueAdapter(OrderStatus::valueOf) { it.name }
        /**
         * When encoding, list elements that are not OrderHistoryProduct are dropped before
         * serializing.
         */
        val productsAdapter = ValueAdapter<List<*>>({ json.decodeFromString(productsSerializer, it) },
            { json.encodeToString(productsSerializer, it.filterIsInstance<OrderHistoryProduct>()) })
    }
}
