package app.expense.store

import app.data.AppDatabase
import app.settings.SettingsFactory
import expense.model.Expense
import kotlinx.datetime.Clock
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository(
    settings: SettingsFactory
) : ExpenseRepository {

    /**
     * Throws ClassCastException on construction unless settings is also an AppDatabase.
     */
    val client = (settings as AppDatabase).expenseQueries

    /**
     * Each query runs on Dispatchers.IO, and exceptions come back as a failed Result.
     */
    override suspend fun fetchItem(uuid: UUID): Result<Unit> =
        withContext(Dispatchers.IO) { runCatching { Clock.System.now().let { client.deleteExpense(it, it, uuid) } } }

    override suspend fun fetchAll(): Result<List<Expense>> =
        withContext(Dispatchers.IO) { runCatching { client.getExpensesToSynchronize().executeAsList().map {
            Expense(it.expenseId, it.desc, it.amount, it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt) } } }

    override suspend fun fetchByIds(ids: List<Expense>): Result<Unit> =
        withContext(Dispatchers.IO) { runCatching { client.transaction { Clock.System.now().let { now -> ids.forEach {
            client.upsertExpense(it.description, it.amount, it.updatedAt, it.deletedAt, it.expenseId, it.createdAt) }
            client.markExpensesSynced(now, ids.map { it.expenseId }) } } } }
}
