/*
 * Validates the market name, type and currency code through the repository, setting the state's
 * leading flag to true before the call and to false afterwards. Success moves to the next page;
 * failure sets field errors keyed market_name and currency, plus the general dialog error.
 */
package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError
import auth.requests.ValidateMarketDataRequest

internal suspend fun RegistrationViewModel.submitMarket() {
    var current: RegistrationState
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
    // Only the currency's code is sent.
    val result = repository.registerMarket(
        ValidateMarketDataRequest(
            stateFlow.value.marketName,
            stateFlow.value.marketType,
            stateFlow.value.currency.code
        )
    )
    result.onSuccess { events.send(RegistrationSimpleEvent.NextPage) }
    // marketType gets no field error of its own, so failures about it show only through
    // errorAlertDialogMessage.
    result.onFailure { err ->
        var failed: RegistrationState
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                RegistrationState.`copy$default`(failed, false, null, null, null, null, null, null, null, null, null, null, null, fieldError("market_name", err), null, null, fieldError("currency", err), false, err.toUiError(), 0x16FFF)
            )
        )
    }
    // This reset runs after either outcome, so the flag also ends up false after success.
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
}
