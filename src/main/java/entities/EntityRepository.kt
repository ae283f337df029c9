package entities

import app.auth.AuthComponents
import app.auth.LanguageCodeReset
import app.items2.ItemRepository
import app.sync.SyncStatus
import app.sync.SyncViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The menu's account use case (`ProductListViewModel.productsUseCase`), written from its jobs'
 * calls: the sign-in's store on this device ([components]: the session and the phone kept at
 * sign-in) and the app's data sync, which the menu runs before it logs out.
 */
class EntityRepository(val components: AuthComponents, private val syncs: SyncViewModel, private val account: ItemRepository) {
    suspend fun fetchPhone(): String? = components.loadPhoneNumber() as String?

    /** Runs the app's data sync; a success only when it ended synced. */
    suspend fun sync(): Result<Unit> {
        syncs.sync()
        return if (syncs.stateFlow.value == SyncStatus.SYNCED) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("The data sync did not finish: ${syncs.stateFlow.value}"))
        }
    }

    /**
     * The log out, once the data is synced: the kept settings (the token and phone among them, the language
     * code aside) and the local data are cleared, and the session is told it is signed out, so it opens the sign-in.
     */
    suspend fun logout() {
        withContext(Dispatchers.IO) { LanguageCodeReset(components)() }
        account.onUnauthorized()
    }
}
