package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of orders.sq over orderEntity that the app's callers run. Second copy:
 * OrderQueries.java is the R8-merged form of this group and stays out of the build.
 */
class OrderQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** Every stored order, as the export writes them. */
    fun getOrders(): Query<OrderEntity> =
        TableQuery(driver, 1411370012, "orders.sq:getOrders", "SELECT * FROM orderEntity",
            arrayOf("orderEntity"), mapper = ::mapOrder)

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
