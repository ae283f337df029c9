package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError
import auth.requests.MarketRequest

internal suspend fun RegistrationViewModel.submitMarket() {
    var current: RegistrationFormState
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = true)))
    // No phone is built here; only market name, type and currency code are sent.
    val result = repository.registerMarket(
        MarketRequest(
            marketName = selection.value.marketName,
            marketType = selection.value.marketType,
            currency = selection.value.currency.code
        )
    )
    result.onSuccess { events.send(RegistrationSimpleEvent.PROCEED_TO_MESSENGER) }
    // marketType gets no field error of its own, so failures about it show only through
    // submitError.
    result.onFailure { err ->
        var failed: RegistrationFormState
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                failed.copy(
                    marketNameError = fieldError("market_name", err),
                    currencyError = fieldError("currency", err),
                    submitError = err.toUiError()
                )
            )
        )
    }
    // Loading is cleared from a fresh read after either result branch.
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = false)))
}
