/*
 * Checks the entered OTP for the stored phone number. It sets the loading state first. On success
 * it sends a dismiss event, and on failure it records a code field error and a UI error. The last
 * update runs after either outcome and clears loading.
 */
package auth

import auth.requests.ValidateOtpRequest
import app.flow6.fieldError
import app.flow6.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.sendVerificationCode() {
    state.update { ForgotPasswordState.copy(it, true, null, null, null, null, null, 0, null, null, null, null, null, 4094) }
    // Phone and code are read from the current state after the loading update.
    val request = ValidateOtpRequest(
        stateFlow.value.fullPhoneNumber, stateFlow.value.code
    )
    store.verifyCode(request)
        .fold(
            onSuccess = {
                events.send(OnDismissDialog.instance)
            },
            onFailure = { throwable ->
                state.update {
                    ForgotPasswordState.copy(it, false, null, null, null, null, fieldError("code", throwable), 0, null, null, null, null, throwable.toUiError(), 2015)
                }
            },
        )
    state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, null, null, null, null, 4094) }
}
