/*
 * Submits the new password and its confirmation taken from state, with loading shown while the
 * store call runs. On success it emits OnResetPasswordSuccess with the full phone number. On
 * failure it writes the same throwable's errors to the password and password_confirmation fields,
 * plus a UI error. Loading is cleared afterwards in both cases.
 */
package auth

import app.flow6.fieldError
import app.flow6.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.submitPasswordChange() {
    state.update { ForgotPasswordState.copy(it, true, null, null, null, null, null, 0, null, null, null, null, null, 4094) }
    val password = stateFlow.value.password
    val passwordConfirmation = stateFlow.value.passwordConfirmation
    store.changePassword(password, passwordConfirmation)
        .fold(
            onSuccess = {
                events.send(
                    OnResetPasswordSuccess(
                        stateFlow.value.fullPhoneNumber,
                    ),
                )
            },
            onFailure = { throwable ->
                state.update {
                    // Both field errors are taken from the one throwable, keyed by the server
                    // field names.
                    ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, fieldError("password", throwable), null, fieldError("password_confirmation", throwable), throwable.toUiError(), 767)
                }
            },
        )
    state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, null, null, null, null, 4094) }
}
