package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncAccountState(
    val viewModel: ProductListViewModel
) {
    suspend fun invoke() {
        val stateFlow = viewModel.state
        val auth = viewModel.productsUseCase.components.auth
        // checkComplete runs on Dispatchers.IO, not on the caller's dispatcher.
        val hasAuthenticatedSession = withContext(Dispatchers.IO) {
            auth.checkComplete()
        }
        if (hasAuthenticatedSession) {
            // SyncCompletedEvent is sent only on success. A failed sync sends nothing.
            viewModel.productsUseCase.sync().onSuccess {
                viewModel.events.send(SyncCompletedEvent)
            }
            return Unit
        } else {
            // Without a session, only the warning dialog flag is raised. Other fields are kept.
            while (true) {
                val currentState = stateFlow.value
                val nextState = currentState.copy(showSyncDataWarningDialog = true)
                if (stateFlow.compareAndSet(currentState, nextState)) {
                    return
                }
            }
        }
    }
}
