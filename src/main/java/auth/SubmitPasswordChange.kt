package auth

import errors.fieldError
import errors.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.submitPasswordChange() {
    // The flag is cleared below after either outcome, so the UI stays busy until the result is
    // handled.
    state.update { it.copy(isLoading = true) }
    val password = stateFlow.value.password
    val passwordConfirmation = stateFlow.value.passwordConfirmation
    authRepository.resetPassword(password, passwordConfirmation)
        .fold(
            onSuccess = {
                _events.send(
                    Event.OnResetPasswordSuccess(
                        fullPhoneNumber = stateFlow.value.fullPhoneNumber,
                    ),
                )
            },
            onFailure = { throwable ->
                state.update {
                    // These keys pick out the server's per-field errors. The general alert message
                    // is set alongside them.
                    it.copy(
                        passwordError = throwable.fieldError("password"),
                        passwordConfirmationError =
                            throwable.fieldError("password_confirmation"),
                        errorAlertDialogMessage = throwable.toUiError(),
                    )
                }
            },
        )
    state.update { it.copy(isLoading = false) }
}
