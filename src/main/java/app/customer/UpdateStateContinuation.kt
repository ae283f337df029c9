package app.customer

import kotlinx.coroutines.flow.update

internal suspend fun CustomerDetailsViewModel.updateState() {
    // update may rerun this lambda on contention, calling resolveEntry() again.
    state.update { currentState ->
        CustomerDetailsState.copy(currentState, null,
            /* currency = */ viewSettings.resolveEntry(), null, 5)
    }
}
