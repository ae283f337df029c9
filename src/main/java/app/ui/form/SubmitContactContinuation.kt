package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError

internal suspend fun RegistrationViewModel.submitContact() {
    var current: RegistrationFormState
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = true)))
    val sel = selection.value
    val phone = sel.countryPhoneCode + sel.phoneNumber
    // Only the joined phone and the email are sent in this step.
    val result = repository.registerContact(phone, selection.value.email)
    result.onSuccess { events.send(RegistrationSimpleEvent.PROCEED_TO_MESSENGER) }
    // Only phone and email errors plus submitError are replaced; other error fields keep their
    // values.
    result.onFailure { err ->
        var failed: RegistrationFormState
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                failed.copy(
                    phoneNumberError = fieldError("phone", err),
                    emailError = fieldError("email", err),
                    submitError = err.toUiError()
                )
            )
        )
    }
    // Reads state afresh, so the error fields just written survive the loading reset.
    do {
        current = state.value
    } while (!state.compareAndSet(current, current.copy(isLoading = false)))
}
