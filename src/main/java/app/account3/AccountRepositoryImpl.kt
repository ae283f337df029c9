package app.account3

import accounts.AccountRepository
import app.expense.store.ApiRepository
import app.expense.store.MarkExpensesSyncedAction
import app.expenses.Expense
import app.expenses.ExpenseRepository
import app.time.Timestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Splits the account contract between two stores: lookups and syncing go through remote, while
 * saving and paging use the local expense store.
 */
class AccountRepositoryImpl(
    private val remote: ApiRepository,
    private val local: ExpenseRepository
) : AccountRepository {
    override suspend fun getCurrentAccount() = remote.fetchAll()
    override suspend fun getAccountById(id: UUID) = remote.fetchItem(id)
    override suspend fun deleteAll(ids: List<UUID>) = remote.fetchByIds(ids)
    override suspend fun syncAccounts(accounts: ArrayList<Expense>) {
        withContext(Dispatchers.IO) {
            MarkExpensesSyncedAction(remote, accounts)
        }
    }
    override suspend fun saveAll(accounts: List<Expense>) = local.syncExpenses(accounts)
    /**
     * The timestamp and page index reach the local store unchanged.
     */
    override suspend fun loadPage(timestamp: Timestamp, i: Int) = local.fetchExpensePage(timestamp, i)
}
