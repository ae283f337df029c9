package mh

import app.auth.AuthComponents
import app.auth.LanguageCodeReset
import app.items2.ItemRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** An action sent to [AuthStore.dispatch]. */
sealed interface AuthAction

/** The sign-out that the menu's log out sends (`app.support2.LogoutEffect`) once the data is synced. */
object AuthLogout : AuthAction

/**
 * The sign-in's store on this device: [dispatch] never suspends, the work runs on the store's own scope. On
 * [AuthLogout] the kept settings (the token and phone among them, the language code aside) and the local data
 * are cleared, and the session is told it is signed out, so it opens the sign-in.
 */
class AuthStore(private val components: AuthComponents, private val account: ItemRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun dispatch(action: AuthAction) {
        when (action) {
            AuthLogout -> scope.launch {
                LanguageCodeReset(components)()
                account.onUnauthorized()
            }
        }
    }
}
