package account

import api.model.PaginationResponse
import expense.model.Expense
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The expenses' side of the app's sync (`drabenix.SyncRepository` runs on it), as its
 * implementation `app.account3.AccountRepositoryImpl` and that sync's calls use it: the database's
 * expenses not yet on the server, the server's pages, the upload, storing the server's rows and
 * marking rows synced.
 */
interface AccountRepository {
    suspend fun getCurrentAccount(): Result<List<Expense>>

    suspend fun getAccountById(id: UUID): Result<Unit>

    /** Stores the server's expenses as synced, but for those changed here and not yet sent; the stored ones. */
    suspend fun deleteAll(ids: List<Expense>): Result<List<Expense>>

    /** Marks the sent expenses synced, each unless it changed since it was read to be sent. */
    suspend fun markSent(accounts: List<Expense>)

    suspend fun syncAccounts(accounts: List<UUID>)

    suspend fun saveAll(accounts: List<Expense>): Result<Unit>

    suspend fun loadPage(timestamp: Instant, i: Int): Result<PaginationResponse<List<Expense>>>
}
