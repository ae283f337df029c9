package app.sync4

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.AppDatabase
import app.period.DatePeriod
import app.ui12.Toggleable
import expense.model.Expense
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * The expenses kept in the app's database: writes them and signals [toggleableSync] after each
 * successful write (for the sync that sends them), and gives a period's expenses as a flow.
 */
class AccountSyncer(
    private val database: AppDatabase,
    private val toggleableSync: Toggleable,
) {
    /**
     * Saves the expense (a new one, or an edit of the one with its id), stamped now; only a
     * successful write fires the toggle; a failure is returned unchanged.
     */
    suspend fun uploadItems(expenses: Expense): Result<Unit> {
        val now = Clock.System.now()
        return runCatching {
            withContext(Dispatchers.IO) {
                database.expenseQueries.upsertExpense(expenses.description, expenses.amount, now, expenses.deletedAt,
                    expenses.expenseId, expenses.createdAt ?: now)
            }
        }.onSuccess { toggleableSync.emit(Unit) }
    }

    /** Marks the expense of [uid] deleted. */
    suspend fun linkDevice(uid: UUID): Result<Unit> {
        val now = Clock.System.now()
        return runCatching { withContext(Dispatchers.IO) { database.expenseQueries.deleteExpense(now, now, uid) } }
            .onSuccess { toggleableSync.emit(Unit) }
    }

    /** The expenses of the period, newest first, re-read whenever the expenses change. */
    fun observeExpenses(period: DatePeriod): Result<Flow<List<Expense>>> = runCatching {
        database.expenseQueries.getExpenses(period.startInstant().toString(), period.endInstant().toString())
            .asFlow().mapToList(Dispatchers.IO)
            .map { rows -> rows.map { Expense(it.expenseId, it.desc, it.amount, it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt) } }
    }
}
