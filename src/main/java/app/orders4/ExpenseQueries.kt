package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.Cursor2
import kotlinx.datetime.Instant
import java.util.UUID

/** The queries of expense.sq over expenseEntity that the app's callers run. */
class ExpenseQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters that the expense upsert's statements (ExpenseUpdateTransaction, ProductUpdateBinder2) bind with. */
    class Adapters(
        val expenseIdAdapter: ColumnAdapter<UUID, String>,
        val createdAtAdapter: ColumnAdapter<Instant, String>,
        val updatedAtAdapter: ColumnAdapter<Instant, String>,
        val deletedAtAdapter: ColumnAdapter<Instant, String>,
    )

    @JvmField val adapters = Adapters(idAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** The column adapters that the expenses' row mapper (RowMapper2) reads with: the id, then created, updated, deleted and synced. */
    class RowAdapters(
        val idAdapter: ColumnAdapter<UUID, String>,
        val firstTimestampAdapter: ColumnAdapter<Instant, String>,
        val secondTimestampAdapter: ColumnAdapter<Instant, String>,
        val thirdTimestampAdapter: ColumnAdapter<Instant, String>,
        val fourthTimestampAdapter: ColumnAdapter<Instant, String>,
    )

    @JvmField val mapper = RowAdapters(idAdapter, timestampAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** The R8-merged group that the expenses' period selects ([ExpenseQuery]) name as their owner, over the same driver. */
    private val owner = SyncQueries(sqlDriver)

    /** The expenses of the period (ISO-8601 bounds, both included) summed; null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun getExpenseAmountForPeriod(startDate: String, endDate: String): Query<ExpenseAmount> =
        ExpenseQuery(owner, startDate, endDate, { cursor: SqlCursor -> ExpenseAmount(cursor.getDouble(0)) }, 0) as Query<ExpenseAmount>

    /** The expenses of the period, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getExpenses(startDate: String, endDate: String): Query<ExpenseEntity> =
        ExpenseQuery(owner, startDate, endDate, mapExpense(EntityFactory.EXPENSE_1, 0), 1) as Query<ExpenseEntity>

    fun deleteAllExpenses() {
        driver.execute(1468030563, "DELETE FROM expenseEntity", 0)
        notifyQueries(1468030563) { emit -> emit("expenseEntity") }
    }

    /** Updates the expense, then inserts it if no row had its id (the tree's update-then-insert pair). */
    fun upsertExpense(desc: String?, amount: Double, updatedAt: Instant?, deletedAt: Instant?, expenseId: UUID, createdAt: Instant?) {
        transaction { ExpenseUpdateTransaction(this@ExpenseQueries, desc, amount, updatedAt, deletedAt, expenseId, createdAt)(this) }
        notifyQueries(1569521459) { emit -> emit("expenseEntity") }
    }

    /** Marks the expense deleted (the row stays, with deleted_at and updated_at stamped). */
    fun deleteExpense(deletedAt: Instant?, updatedAt: Instant?, expenseId: UUID) {
        driver.execute(-929514490, "UPDATE expenseEntity\nSET deleted_at = ?,\nupdated_at = ?\nWHERE expense_id = ?", 3) {
            bindString(0, deletedAt?.let { timestampAdapter.encode(it) }); bindString(1, updatedAt?.let { timestampAdapter.encode(it) })
            bindString(2, idAdapter.encode(expenseId))
        }
        notifyQueries(-929514490) { emit -> emit("expenseEntity") }
    }

    /** The expenses not yet on the server (never synced, or changed since), oldest change first. */
    fun getExpensesToSynchronize(): Query<ExpenseEntity> =
        TableQuery(driver, -547316405, "expense.sq:getExpensesToSynchronize",
            "SELECT * FROM expenseEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("expenseEntity"), 0, {}, mapExpense(EntityFactory.EXPENSE_3, 2))

    /** Every expense row, as the export writes them (the tree's `getExpensesToExport`). */
    fun getExpensesToExport(): Query<ExpenseEntity> =
        TableQuery(driver, 1078282969, "expense.sq:getExpensesToExport", "SELECT * FROM expenseEntity",
            arrayOf("expenseEntity"), 0, {}, mapExpense(EntityFactory.EXPENSE_2, 1))

    /** Marks the expenses synced at [syncedAt]; one placeholder per id. */
    fun markExpensesSynced(syncedAt: Instant, expenseIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE expenseEntity\n        |SET synced_at = ?\n        |WHERE expense_id IN " +
            createArguments(expenseIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + expenseIds.size) {
            bindString(0, timestampAdapter.encode(syncedAt))
            expenseIds.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(314995950) { emit -> emit("expenseEntity") }
    }

    /** Marks the sent expenses synced, each unless it changed since it was read to be sent (an edit while the upload ran). */
    fun markSentExpensesSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("expenseEntity", "expense_id", sent) }
        notifyQueries(314995950) { emit -> emit("expenseEntity") }
    }

    /** The expenses' row reader for the query [id]: [factory] (one of EntityFactory's expense kinds) over RowMapper2. */
    private fun mapExpense(factory: EntityFactory, id: Int) = { cursor: SqlCursor -> RowMapper2(factory, this, id)(cursor as Cursor2) as ExpenseEntity }
}
