/*
 * Maps the expense sync contract onto a remote account repository, with the local wrapper serving
 * as the model source. Both write paths work in two steps: store or delete first, and only on
 * success report the affected expenses. Saving returns the store result. Deleting throws that
 * result's failure.
 */
package drabenix

import account.AccountRepository
import app.sync.BaseSyncRepository
import app.util.ModelHolder
import expense.model.Expense
import source.SourceWrapper
import kotlinx.datetime.Instant

class SyncRepository(
    private val remoteSource: AccountRepository,
    private val localCache: SourceWrapper,
) : BaseSyncRepository<Expense>() {

    override fun source(): ModelHolder = localCache

    override suspend fun clearAll() = remoteSource.getCurrentAccount()

    override suspend fun saveRange(value: Instant, paramFlag: Int) = remoteSource.loadPage(value, paramFlag)

    /**
     * The caller gets the saveAll result as it is, and the result of markSent is not checked.
     */
    override suspend fun insertAndSend(offer: List<Expense>): Result<Unit> {
        val keepAsCompanion = remoteSource.saveAll(offer)
        if (!keepAsCompanion.isFailure) {
            // Tell the remote side which expenses changed
            remoteSource.markSent(offer)
        }
        return keepAsCompanion
    }

    override suspend fun clearAndSend(target: List<Expense>) {
        val callbacks = remoteSource.deleteAll(target)
        if (!callbacks.isFailure) {
            // Reports the expenseId of each item that the delete returned, not of the input list.
            remoteSource.syncAccounts(callbacks.getOrThrow().map { it.expenseId })
        }
        // A page that could not be stored fails the sync, which asks for it again.
        callbacks.getOrThrow()
    }
}
