package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError
import auth.requests.RegisterRequest

internal suspend fun RegistrationViewModel.submitPassword() {
    var current: RegistrationState
    // Each compareAndSet loop retries until no concurrent writer changed state between read and
    // write, so other fields' updates are not lost.
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
    val sel = stateFlow.value
    val phone = sel.countryPhoneCode.orEmpty() + sel.phoneNumber
    val result = repository.registerPassword(
        RegisterRequest(
            phone,
            stateFlow.value.email,
            stateFlow.value.password,
            stateFlow.value.passwordConfirmation,
            stateFlow.value.marketName,
            stateFlow.value.marketType,
            stateFlow.value.currency.code
        )
    )
    // The success event carries the same joined phone string that was sent. Once the screen has it (it
    // identifies the user), the session is told that the new account, whose token is kept, is signed in.
    result.onSuccess { token ->
        events.send(RegistrationSuccess(phone))
        if (token != null) repository.onAuthorized()
    }
    result.onFailure { err ->
        var failed: RegistrationState
        // Each field takes its own error from err by key; errorAlertDialogMessage holds the general one.
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                RegistrationState.`copy$default`(failed, false, null, null, null, null, null, null, null, fieldError("password", err), null, fieldError("password_confirmation", err), null, null, null, null, null, false, err.toUiError(), 0x1FAFF)
            )
        )
    }
    // Runs after either result branch, clearing the flag set at the start.
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
}
