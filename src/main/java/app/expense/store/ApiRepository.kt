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

    /**
     * Those changed here and not yet sent (an edit while the sync ran) keep their change for the next sync. The check and
     * the save are one transaction, so a change made meanwhile waits for it and is not overwritten.
     */
    override suspend fun fetchByIds(ids: List<Expense>): Result<List<Expense>> =
        withContext(Dispatchers.IO) { runCatching { client.transactionWithResult { Clock.System.now().let { now ->
            val changedHere = client.getExpensesToSynchronize().executeAsList().map { it.expenseId }.toSet()
            ids.filter { it.expenseId !in changedHere }.onEach {
            client.upsertExpense(it.description, it.amount, it.updatedAt, it.deletedAt, it.expenseId, it.createdAt) }.also { stored ->
            client.markExpensesSynced(now, stored.map { it.expenseId }) } } } } }
}
