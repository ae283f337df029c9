package app.seller.state

import authorization.AuthorizationStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AuthStateCollector(val owner: SessionViewModel) : FlowCollector<AuthorizationStatus> {

    override suspend fun emit(value: AuthorizationStatus) {
        handleAuthState(value)
    }

    suspend fun handleAuthState(authState: AuthorizationStatus) {

        // The event is sent before refreshing or cancelling, so listeners see every status.
        owner.events.send(OnAuthStateChanged(authState))

        if (authState == AuthorizationStatus.Authorized) {
            // The kept sign-in is read again (a sign-in after a signed-out start), then RefreshTask runs;
            // the signed-in user's phone, the crash reporter's user id, is read again too.
            owner.updateOnlineStatus()
            StateUpdater(owner)()

        } else {
            // Any status other than Authorized cancels collectJob and clears it.
            owner.pollingJob?.cancel(null)
            owner.pollingJob = null
        }
    }
}
