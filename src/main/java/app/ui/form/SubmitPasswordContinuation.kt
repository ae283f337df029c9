package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError
import auth.requests.PasswordRequest

internal suspend fun RegistrationViewModel.submitPassword() {
    var current: RegistrationFormState
    // Each compareAndSet loop retries until no concurrent writer changed state between read and
    // write, so other fields' updates are not lost.
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = true)))
    val sel = selection.value
    val phone = sel.countryPhoneCode + sel.phoneNumber
    val result = repository.registerPassword(
        PasswordRequest(
            phone = phone,
            email = selection.value.email,
            password = selection.value.password,
            passwordConfirmation = selection.value.passwordConfirmation,
            marketName = selection.value.marketName,
            marketType = selection.value.marketType,
            currency = selection.value.currency.code
        )
    )
    // The success event carries the same joined phone string that was sent.
    result.onSuccess { events.send(RegistrationSuccess(phone)) }
    result.onFailure { err ->
        var failed: RegistrationFormState
        // Each field takes its own error from err by key; submitError holds the general one.
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                failed.copy(
                    passwordError = fieldError("password", err),
                    passwordConfirmationError = fieldError("password_confirmation", err),
                    submitError = err.toUiError()
                )
            )
        )
    }
    // Runs after either result branch, clearing the flag set at the start.
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = false)))
}
