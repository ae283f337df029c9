package auth

import errors.fieldError
import errors.toUiError
import kotlinx.coroutines.flow.update

internal suspend fun ForgotPasswordViewModel.submitPhone() {
    state.update { it.copy(isLoading = true) }

    authRepository.requestCode(stateFlow.value.fullPhoneNumber)
        .fold(
            onSuccess = {
                _events.send(Event.OnDismissDialog)
            },
            onFailure = { throwable ->
                state.update {
                    // The server reports this field under "phone", though the value sent is
                    // fullPhoneNumber.
                    it.copy(
                        phoneNumberError = throwable.fieldError("phone"),
                        errorAlertDialogMessage = throwable.toUiError(),
                    )
                }
            },
        )

    // This runs after both success and failure.
    state.update { it.copy(isLoading = false) }
}
