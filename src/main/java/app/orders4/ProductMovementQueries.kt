package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.enums.Operation
import app.time.currentTime
import java.util.UUID
import kotlinx.datetime.Instant

/** The queries of product_movement.sq over productMovementEntity that the app's callers run. */
class ProductMovementQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** Gives the movements of the orders [orderIds] the [operation], dated now. */
    fun insertWelriZa(operation: Operation, orderIds: Collection<UUID>) {
        val now = timestampAdapter.encode(currentTime())
        val sql = ("\n        |UPDATE productMovementEntity\n        |SET operation = ?,\n        |updated_at = ?,\n        |date = ?\n        |WHERE order_id IN " +
            createArguments(orderIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 3 + orderIds.size) {
            bindString(0, operationAdapter.encode(operation))
            bindString(1, now)
            bindString(2, now)
            orderIds.forEachIndexed { index, id -> bindString(3 + index, idAdapter.encode(id)) }
        }
        notifyQueries(502742245) { emit -> emit("productMovementEntity") }
    }

    /** The movement of the product in the order, or outside any order when [orderId] is null. */
    fun findPaymentByMovement(orderId: UUID?, productId: UUID): UUID {
        val sql = ("\n    |SELECT movement_id FROM productMovementEntity\n    |WHERE order_id " +
            (if (orderId == null) "IS" else "=") + " ? AND product_id = ?\n    ").trimMargin()
        return TableQuery(driver, null, "product_movement.sq:getMovementId", sql, arrayOf("productMovementEntity"), 2, {
            bindString(0, orderId?.let { idAdapter.encode(it) })
            bindString(1, idAdapter.encode(productId))
        }) { cursor -> idAdapter.decode(cursor.getString(0)!!) }.executeAsOne()
    }

    /** Movements never synced or changed after their last sync, oldest change first. */
    fun getWelriZaToSynchronize(): List<ProductMovementEntity> =
        TableQuery(driver, 1265960566, "product_movement.sq:getWelriZaToSynchronize",
            "SELECT * FROM productMovementEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("productMovementEntity"), mapper = ::mapMovement).executeAsList()

    /** Marks the order's movements deleted; a null [orderId] marks those outside any order. */
    fun markMovementsDeleted(orderId: UUID?, deletedAt: Instant) {
        val sql = ("\n        |UPDATE productMovementEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE order_id " +
            (if (orderId == null) "IS" else "=") + " ?\n        ").trimMargin()
        driver.execute(null, sql, 3) {
            bindString(0, timestampAdapter.encode(deletedAt))
            bindString(1, timestampAdapter.encode(deletedAt))
            bindString(2, orderId?.let { idAdapter.encode(it) })
        }
        notifyQueries(-1605694458) { emit -> emit("productMovementEntity") }
    }

    fun deleteAllMovements() {
        driver.execute(2097616915, "DELETE FROM productMovementEntity", 0)
        notifyQueries(2097616915) { emit -> emit("productMovementEntity") }
    }

    private companion object {
        val operationAdapter = EnumColumnAdapter<Operation>()

        fun mapMovement(cursor: SqlCursor) = ProductMovementEntity(
            idAdapter.decode(cursor.getString(0)!!),
            idAdapter.decode(cursor.getString(1)!!),
            cursor.getString(2)?.let { idAdapter.decode(it) },
            operationAdapter.decode(cursor.getString(3)!!),
            cursor.getDouble(4)!!,
            cursor.getLong(5)!!,
            cursor.getDouble(6),
            cursor.getDouble(7),
            cursor.getDouble(8),
            cursor.getDouble(9),
            cursor.getDouble(10),
            cursor.getString(11),
            cursor.getString(12),
            timestampAdapter.decode(cursor.getString(13)!!),
            timestampAdapter.decode(cursor.getString(14)!!),
            timestampAdapter.decode(cursor.getString(15)!!),
            cursor.getString(16)?.let { timestampAdapter.decode(it) },
            cursor.getString(17)?.let { timestampAdapter.decode(it) },
        )
    }
}
