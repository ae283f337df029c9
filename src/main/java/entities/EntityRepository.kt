package entities

import app.auth.AuthComponents
import app.sync.SyncStatus
import app.sync.SyncViewModel
import kotlinx.coroutines.flow.first
import mh.AuthStore

/**
 * The menu's account use case (`ProductListViewModel.productsUseCase`), as its jobs
 * call it: the sign-in's store on this device ([components]: the session and the phone kept at
 * sign-in), the app's data sync, which the menu runs before it logs out, and the sign-in's [authStore], which
 * the log out dispatches to.
 */
class EntityRepository(val components: AuthComponents, private val syncs: SyncViewModel, val authStore: AuthStore) {
    suspend fun fetchPhone(): String? = components.loadPhoneNumber() as String?

    /** Runs the app's data sync (or waits for the one running); a success only when it ended synced. */
    suspend fun sync(): Result<Unit> {
        syncs.sync()
        val status = syncs.stateFlow.first { it != SyncStatus.IN_PROGRESS }
        return if (status == SyncStatus.SYNCED) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("The data sync did not finish: $status"))
        }
    }
}
