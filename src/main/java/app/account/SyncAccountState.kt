package app.account

import app.support2.LogoutEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncAccountState(
    val viewModel: ProductListViewModel
) {
    suspend fun invoke() {
        val stateFlow = viewModel.state
        val auth = viewModel.productsUseCase.components
        // The session check runs on Dispatchers.IO, not on the caller's dispatcher.
        val hasAuthenticatedSession = withContext(Dispatchers.IO) {
            auth.isSignedIn() as Boolean
        }
        if (hasAuthenticatedSession) {
            // The logout effect is sent, then the sign-out dispatched, only on success. A failed sync does neither.
            viewModel.productsUseCase.sync().onSuccess {
                viewModel.events.send(MenuEventsB.ObjectEventG)
                coroutineScope { launch(block = LogoutEffect(viewModel.productsUseCase.authStore, null) as suspend CoroutineScope.() -> Unit) }
            }
            return Unit
        } else {
            // Without a session, only the warning dialog flag is raised. Other fields are kept.
            while (true) {
                val currentState = stateFlow.value
                val nextState = MenuState.copy(currentState, "", "", false, false, false, false, false, null, null, false, false, false, false, true, 0x1fff)
                if (stateFlow.compareAndSet(currentState, nextState)) {
                    return
                }
            }
        }
    }
}
