package app.customer

import kotlinx.coroutines.flow.update

internal suspend fun CustomerDetailsViewModel.updateState() {
    // update may rerun this lambda on contention, calling currency.get() again.
    _state.update { currentState ->
        currentState.copy(
            currency = currency.get()
        )
    }
}
