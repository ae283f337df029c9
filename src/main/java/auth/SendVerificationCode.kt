package auth

import auth.requests.ValidateOtpRequest
import errors.fieldError
import errors.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.sendVerificationCode() {
    state.update { it.copy(isLoading = true) }
    // The phone number and code are read once from state, so edits made during the request are not
    // sent.
    val request = ValidateOtpRequest(
        phone_number = stateFlow.value.fullPhoneNumber, code = stateFlow.value.code
    )
    authRepository.verifyCode(request)
        .fold(
            onSuccess = {
                _events.send(Event.OnDismissDialog)
            },
            onFailure = { throwable ->
                state.update {
                    // The error under the "code" key is shown on the code field. The general
                    // message goes to the alert.
                    it.copy(
                        codeError = throwable.fieldError("code"),
                        errorAlertDialogMessage = throwable.toUiError(),
                    )
                }
            },
        )
    state.update { it.copy(isLoading = false) }
}
