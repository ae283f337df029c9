package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.enums.Operation
import app.enums.ProductMovement
import app.enums.ProductMovementDto
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant
import app.time.currentTime
import java.util.UUID

/** The queries of product_movement.sq over productMovementEntity that the app's callers run. */
class ProductMovementQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters that the movements' upsert (ProductMovementUpsertAction, ProductMovementBinder) binds with. */
    class MovementAdapters(
        val movementIdAdapter: ColumnAdapter<UUID, String>,
        val movementProductIdAdapter: ColumnAdapter<UUID, String>,
        val movementOrderIdAdapter: ColumnAdapter<UUID, String>,
        val movementOperationAdapter: ColumnAdapter<Operation, String>,
        val movementDateAdapter: ColumnAdapter<Instant, String>,
        val movementCreatedAtAdapter: ColumnAdapter<Instant, String>,
        val movementUpdatedAtAdapter: ColumnAdapter<Instant, String>,
        val movementDeletedAtAdapter: ColumnAdapter<Instant, String>,
        val movementSyncedAtAdapter: ColumnAdapter<Instant, String>,
    )

    @JvmField val mapper = movementAdapters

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
        @Suppress("UNCHECKED_CAST")
        return (DebtQuery(owner, orderId, productId) { cursor: SqlCursor -> idAdapter.decode(cursor.getString(0)!!) } as Query<UUID>)
            .executeAsOne()
    }

    /** Movements never synced or changed after their last sync, oldest change first. */
    fun getWelriZaToSynchronize(): List<ProductMovementEntity> =
        TableQuery(driver, 1265960566, "product_movement.sq:getWelriZaToSynchronize",
            "SELECT * FROM productMovementEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("productMovementEntity")) { movementRow(it) as ProductMovementEntity }.executeAsList()

    /** Saves the movements: each is updated in place when stored, else inserted, dated [now]. */
    fun deleteWelriZa(movements: List<ProductMovementDto>, now: Instant = currentTime()) = transaction {
        for (m in movements) {
            ProductMovementUpsertAction(this@ProductMovementQueries, m.productId, m.orderId, m.operation, m.amount, m.perStack,
                m.oldAmount, m.purchasePrice, m.oldPurchasePrice, m.salePrice, m.oldSalePrice, m.note, m.phoneNumber, m.date,
                now, m.deletedAt, m.movementId, m.createdAt ?: now)(this)
        }
        notifyQueries(-1020280268) { emit -> emit("productMovementEntity") }
    }

    /**
     * Saves the server's movements as [deleteWelriZa] does, but for those changed here and not yet sent (a decline while
     * the sync ran), which keep their change for the next sync. The check and the save are one transaction, so a change
     * made meanwhile waits for it and is not overwritten. The saved ones.
     */
    fun savePulled(movements: List<ProductMovementDto>): List<ProductMovementDto> = transactionWithResult {
        val changedHere = getWelriZaToSynchronize().map { it.movement_id }.toSet()
        movements.filter { it.movementId !in changedHere }.also { deleteWelriZa(it) }
    }

    /** Marks the movements of the order (of no order when [orderId] is null) deleted. */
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

    /** Stamps the movements synced now. */
    fun markMovementsSynced(ids: Collection<UUID>) {
        val sql = ("\n        |UPDATE productMovementEntity\n        |SET synced_at = ?\n        |WHERE movement_id IN " +
            createArguments(ids.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + ids.size) {
            bindString(0, timestampAdapter.encode(currentTime()))
            ids.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(1888107853) { emit -> emit("productMovementEntity") }
    }

    /**
     * Marks the sent movements synced as of the update time that went out, each unless it changed since: a change made
     * while the upload ran (a decline) is later than that, so it goes out with the next sync.
     */
    fun markSentMovementsSynced(sent: List<ProductMovementDto>) {
        transaction { driver.markSentSynced("productMovementEntity", "movement_id", sent.associate { it.movementId to it.updatedAt }) }
        notifyQueries(1888107853) { emit -> emit("productMovementEntity") }
    }

    /** A product's movements created in the period, by [filter] (ALL, ARRIVALS, SALES, EDITED, CANCELED), newest first, with their order's number. */
    @Suppress("UNCHECKED_CAST")
    fun getWelriZa(start: String, end: String, productId: UUID, filter: String): Query<ProductMovement> =
        ProductMovementQuery(owner, start, end, productId, filter) { cursor: SqlCursor ->
            val e = movementRow(cursor) as ProductMovementEntity
            ProductMovement(e.movement_id, e.product_id, e.order_id, cursor.getString(18), e.operation, e.amount, e.per_stack,
                e.old_amount, e.old_purchase_price, e.sale_price, e.old_sale_price, e.purchase_price, e.note, e.phone_number, e.date)
        } as Query<ProductMovement>

    /** The R8-merged group that a product's movements select ([ProductMovementQuery]) names as its owner, over the same driver. */
    private val owner = SyncQueries(sqlDriver)

    /** A movement row as its selects read it (PaymentQueryLambda's case 29), made once for every row of both. */
    private val movementRow = PaymentQueryLambda(MovementFactory, 29, owner)

    fun deleteAllMovements() {
        driver.execute(2097616915, "DELETE FROM productMovementEntity", 0)
        notifyQueries(2097616915) { emit -> emit("productMovementEntity") }
    }

    internal companion object {
        val operationAdapter = EnumColumnAdapter<Operation>()

        /** The movements' column adapters, which this group and the merged one ([SyncQueries]) share. */
        val movementAdapters = MovementAdapters(idAdapter, idAdapter, idAdapter, operationAdapter, timestampAdapter, timestampAdapter,
            timestampAdapter, timestampAdapter, timestampAdapter)
    }
}
