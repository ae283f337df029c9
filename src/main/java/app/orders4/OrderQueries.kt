package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.value.BindingSink
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The queries of orders.sq over orderEntity that the app's callers run. Second copy:
 * OrderQueries.java is the R8-merged form of this group and stays out of the build.
 */
class OrderQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters that the orders' statements (ProductStockBinder, OrderDeclineAction) bind with. */
    class Adapters(
        val idAdapter: ColumnAdapter<UUID, String>,
        val pairedTimestampAdapter: ColumnAdapter<Instant, String>,
        val singleTimestampAdapter: ColumnAdapter<Instant, String>,
        val updatedAtAdapter: ColumnAdapter<Instant, String>,
        val customerIdAdapter: ColumnAdapter<UUID, String>,
        val createdAtAdapter: ColumnAdapter<Instant, String>,
        val clientIdAdapter: ColumnAdapter<Int, Long>,
    )

    @JvmField val orderAdapter = Adapters(idAdapter, timestampAdapter, timestampAdapter, timestampAdapter, idAdapter, timestampAdapter,
        object : ColumnAdapter<Int, Long> {
            override fun decode(databaseValue: Long) = databaseValue.toInt()
            override fun encode(value: Int) = value.toLong()
        })

    /** Every stored order, as the export writes them. */
    fun getOrders(): Query<OrderEntity> =
        TableQuery(driver, 1411370012, "orders.sq:getOrders", "SELECT * FROM orderEntity",
            arrayOf("orderEntity"), mapper = ::mapOrder)

    /** The order of [orderId] ([OrderQuery] of variant 0). */
    @Suppress("UNCHECKED_CAST")
    fun orderQuery(orderId: UUID): Query<OrderEntity> = OrderQuery(this, orderId, ::mapOrder, 0) as Query<OrderEntity>

    /** Orders never synced or changed since, oldest change first. */
    fun selectOrdersToSynchronize(): Query<OrderEntity> =
        TableQuery(driver, 2120010412, "orders.sq:getOrdersToSynchronize",
            "SELECT * FROM orderEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("orderEntity"), mapper = ::mapOrder)

    /**
     * The customer's orders created in [start]..[end] (ISO instants), newest first, deleted ones
     * left out; a null customer gives the orders with no customer ([CustomerOrdersQuery] of kind 2).
     */
    @Suppress("UNCHECKED_CAST")
    fun customerOrders(customerId: UUID?, start: String, end: String): Query<OrderEntity> =
        CustomerOrdersQuery(this, customerId, start, end, { cursor: SqlCursor -> mapOrder(cursor) }) as Query<OrderEntity>

    /**
     * The orders list: orders created in [start]..[end] (ISO instants) whose customer's name or
     * number holds [searchText] (null: any), of the seller [clientId] (null: any), that
     * [filterType] (an OrderFilter name) keeps; deleted ones left out, newest first ([SortOrdersQuery]).
     */
    @Suppress("UNCHECKED_CAST")
    fun sortOrders(start: String, end: String, searchText: String?, clientId: Int?, filterType: String): Query<SortedOrder> =
        SortOrdersQuery(this, searchText, start, end, clientId, filterType, PaymentQueryLambda(PaymentEntityFactory.paymentVariant0, 16, this)) as Query<SortedOrder>

    /** Writes the whole order; an order stored under the id is updated in place and left to sync. */
    fun updateorder(
        updatedAt: Instant,
        orderId: UUID,
        totalPrice: Double,
        clientId: Int?,
        discount: Double,
        calculated_discount: Double,
        is_percent_discount: Boolean,
        delivery: Double,
        comment: String?,
        photo: String?,
        customerId: UUID?,
        commission: Double,
        number: Long,
        displayNumber: String,
        isDecline: Boolean,
        isDebt: Boolean,
        deletedAt: Instant?,
        createdAt: Instant,
    ) {
        // An insert that a stored order ignores, then the update of every column but created_at
        // (RecordBinder2), so that an edited order keeps its date (SQLite before 3.24, on older
        // devices, has no upsert).
        val values: SqlPreparedStatement.() -> Unit = {
            bindString(0, idAdapter.encode(orderId))
            bindLong(1, clientId?.toLong())
            bindDouble(2, discount)
            bindDouble(3, calculated_discount)
            bindBoolean(4, is_percent_discount)
            bindDouble(5, delivery)
            bindString(6, comment)
            bindString(7, photo)
            bindString(8, customerId?.let { idAdapter.encode(it) })
            bindDouble(9, commission)
            bindLong(10, number)
            bindString(11, displayNumber)
            bindDouble(12, totalPrice)
            bindBoolean(13, isDecline)
            bindBoolean(14, isDebt)
            bindString(15, timestampAdapter.encode(createdAt))
            bindString(16, timestampAdapter.encode(updatedAt))
            bindString(17, deletedAt?.let { timestampAdapter.encode(it) })
        }
        driver.execute(null,
            "INSERT OR IGNORE INTO orderEntity(order_id, client_id, discount, calculated_discount, percent_discount, delivery, comment, photo, customer_id, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at, deleted_at)\n" +
                "VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17, ?18)", 18, values)
        driver.execute(null,
            "UPDATE orderEntity\nSET client_id = ?, discount = ?, calculated_discount = ?, percent_discount = ?, " +
                "delivery = ?, comment = ?, photo = ?, customer_id = ?, commission = ?, number = ?, " +
                "display_number = ?, total_price = ?, is_decline = ?, is_debt = ?, " +
                "updated_at = ?, deleted_at = ?, synced_at = NULL\nWHERE order_id = ?", 17,
            RecordBinder2(clientId, discount, calculated_discount, is_percent_discount, delivery, comment, photo, customerId,
                commission, number, displayNumber, totalPrice, isDecline, isDebt, this, updatedAt, deletedAt, orderId))
        notifyQueries(-1326410475) { emit -> emit("orderEntity") }
    }

    /** One line of an order; a line stored for the same product and order is replaced. */
    fun insertorderproduct(orderId: UUID, productId: UUID, amount: Double, price: Double, purchase_price: Double?) {
        driver.execute(null,
            "INSERT OR REPLACE INTO orderProductEntity(product_id, order_id, amount, price, purchase_price)\nVALUES (?, ?, ?, ?, ?)", 5) {
            bindString(0, idAdapter.encode(productId))
            bindString(1, idAdapter.encode(orderId))
            bindDouble(2, amount)
            bindDouble(3, price)
            bindDouble(4, purchase_price)
        }
        notifyQueries(1764430577) { emit -> emit("orderProductEntity") }
    }

    fun updateOrderPhoto(photo: String?, updatedAt: Instant, orderId: UUID) {
        driver.execute(-984580043, "UPDATE orderEntity\nSET photo = ?,\nupdated_at = ?\nWHERE order_id = ?", 3) {
            bindString(0, photo)
            bindString(1, timestampAdapter.encode(updatedAt))
            bindString(2, idAdapter.encode(orderId))
        }
        notifyQueries(-984580043) { emit -> emit("orderEntity") }
    }

    /** The highest order number kept; MAX over no rows gives one NULL. */
    fun ordersMaxNumber(): Query<OrdersMaxNumber> =
        TableQuery(driver, 1288711204, "orders.sq:getOrdersMaxNumber", "SELECT MAX(number) FROM orderEntity",
            arrayOf("orderEntity")) { cursor -> OrdersMaxNumber(cursor.getLong(0)) }

    /** The orders that hold a line of the product ([OrderQuery] of variant 1). */
    @Suppress("UNCHECKED_CAST")
    fun productOrders(productId: UUID): Query<OrderEntity> = OrderQuery(this, productId, ::mapOrder, 1) as Query<OrderEntity>

    /** Marks the order declined and gives its lines' amounts back to their products' stock. */
    fun declineOrder(updatedAt: Instant, orderId: UUID) {
        transaction { OrderDeclineAction(this@OrderQueries, updatedAt, orderId, 2)(this) }
        notifyQueries(-2055768254) { emit -> emit("orderEntity"); emit("productEntity") }
    }

    /** Marks the orders deleted (kept, to sync the deletion). */
    fun deleteOrders(deletedAt: Instant, orderIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE orderEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE order_id IN " +
            createArguments(orderIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 2 + orderIds.size) { ProductStockBinder(deletedAt, orderIds, this@OrderQueries, 0)(this as BindingSink) }
        notifyQueries(1754783714) { emit -> emit("orderEntity") }
    }

    /** Gives the order's line amounts back to their products' stock, unless the order was declined. */
    fun returnOrderStock(orderId: UUID, updatedAt: Instant) {
        driver.execute(283809542,
            "UPDATE productEntity\nSET amount = productEntity.amount + (\n    SELECT orderProductEntity.amount\n    FROM orderProductEntity\n    WHERE orderProductEntity.order_id = ?\n    AND orderProductEntity.product_id = productEntity.product_id\n),\nupdated_at = ?\nWHERE product_id IN (\n    SELECT product_id\n    FROM orderProductEntity\n    WHERE order_id = ?\n)\nAND ? IN (\n    SELECT order_id\n    FROM orderEntity\n    WHERE is_decline = 0\n)", 4) { OrderDeclineAction(this@OrderQueries, updatedAt, orderId, 3)(this) }
        notifyQueries(283809542) { emit -> emit("productEntity") }
    }

    /** Only synced_at changes, so an order leaves the orders to sync until it changes again. */
    fun markOrdersSynced(syncedAt: Instant, orderIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE orderEntity\n        |SET synced_at = ?\n        |WHERE order_id IN " +
            createArguments(orderIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + orderIds.size) { ProductStockBinder(syncedAt, orderIds, this@OrderQueries, 1)(this as BindingSink) }
        notifyQueries(-1548163347) { emit -> emit("orderEntity") }
    }

    /** Marks the sent orders synced, each unless it changed since it was read to be sent (a decline while the upload ran). */
    fun markSentOrdersSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("orderEntity", "order_id", sent) }
        notifyQueries(-1548163347) { emit -> emit("orderEntity") }
    }

    fun deleteAllOrders() {
        driver.execute(-1437419496, "DELETE FROM orderEntity", 0)
        notifyQueries(-1437419496) { emit -> emit("orderEntity") }
    }

    internal companion object {
        fun mapOrder(cursor: SqlCursor) = OrderEntity(
            cursor.getDouble(2)!!,
            cursor.getDouble(3)!!,
            cursor.getDouble(5)!!,
            cursor.getDouble(9)!!,
            cursor.getDouble(12)!!,
            cursor.getLong(10)!!,
            cursor.getLong(1)?.toInt(),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(11)!!,
            idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(8)?.let { idAdapter.decode(it) },
            timestampAdapter.decode(cursor.getString(15)!!),
            timestampAdapter.decode(cursor.getString(16)!!),
            cursor.getString(17)?.let { timestampAdapter.decode(it) },
            cursor.getString(18)?.let { timestampAdapter.decode(it) },
            cursor.getBoolean(4)!!,
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
        )
    }
}
