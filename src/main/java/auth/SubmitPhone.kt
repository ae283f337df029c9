/*
 * Asks the store to send a code to the full phone number, with loading shown during the call.
 * Success sends a dismiss event, and failure stores a phone field error and a UI error.
 */
package auth

import app.flow6.fieldError
import app.flow6.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.submitPhone() {
    state.update { ForgotPasswordState.copy(it, true, null, null, null, null, null, 0, null, null, null, null, null, 4094) }

    store.requestCode(stateFlow.value.fullPhoneNumber)
        .fold(
            onSuccess = {
                events.send(OnDismissDialog.instance)
            },
            onFailure = { throwable ->
                state.update {
                    ForgotPasswordState.copy(it, false, null, fieldError("phone", throwable), null, null, null, 0, null, null, null, null, throwable.toUiError(), 2043)
                }
            },
        )

    // This runs after either branch, so loading always ends.
    state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, null, null, null, null, 4094) }
}
