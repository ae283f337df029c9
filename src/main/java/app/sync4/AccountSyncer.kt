package app.sync4

import app.remote.AccountRemoteApi
import app.ui12.Toggleable
import expense.model.Expense
import java.util.UUID

/**
 * Calls the remote API and signals [toggleableSync] after each successful call.
 */
class AccountSyncer(
    private val remoteApi: AccountRemoteApi,
    private val toggleableSync: Toggleable<Unit>,
) {
    /**
     * Only a successful call fires the toggle; a failure is returned unchanged.
     */
    suspend fun uploadItems(expenses: Expense): Result<Unit> {
        return remoteApi.deleteAll(listOf(expenses))
            .onSuccess { toggleableSync(Unit) }
    }

    suspend fun getRemoteDataPresent(uid: UUID): Result<Unit> {
        return remoteApi.getAccountById(uid)
            .onSuccess { toggleableSync(Unit) }
    }
}
