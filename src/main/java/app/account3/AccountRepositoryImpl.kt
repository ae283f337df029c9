/*
 * Implements AccountRepository by passing reads and sync marks to the remote ApiRepository, and
 * page loading and saving to the local ExpenseRepository. The two sync methods switch to
 * Dispatchers.IO before calling the remote client, while the others forward their calls directly.
 */
package app.account3

import account.AccountRepository
import app.expense.store.ApiRepository
import expense.model.Expense
import app.expenses.ExpenseRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class AccountRepositoryImpl(
    private val remote: ApiRepository,
    private val local: ExpenseRepository
) : AccountRepository {
    override suspend fun getCurrentAccount() = remote.fetchAll()
    override suspend fun getAccountById(id: UUID) = remote.fetchItem(id)
    override suspend fun deleteAll(ids: List<Expense>) = remote.fetchByIds(ids)
    override suspend fun syncAccounts(accounts: List<UUID>) {
        withContext(Dispatchers.IO) {
            // Every listed id is marked with one timestamp, taken at the moment of the call.
            remote.client.markExpensesSynced(Clock.System.now(), accounts)
        }
    }
    override suspend fun markSent(accounts: List<Expense>) {
        withContext(Dispatchers.IO) {
            // If two expenses share an expenseId, associate keeps the updatedAt of the last one.
            remote.client.markSentExpensesSynced(accounts.associate { it.expenseId to it.updatedAt })
        }
    }
    override suspend fun saveAll(accounts: List<Expense>) = local.saveExpenses(accounts)
    override suspend fun loadPage(timestamp: Instant, i: Int) = local.fetchExpenses(timestamp, i)
}
