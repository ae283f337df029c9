/*
 * Submits the joined phone number and email, setting the state's leading flag to true before the
 * request and to false after either outcome. Success sends NextPage; failure stores field errors
 * and a dialog error. Each state write retries compareAndSet on the fresh value, so concurrent
 * changes are not overwritten.
 */
package app.ui.form

import app.flow6.fieldError
import app.flow6.toUiError

internal suspend fun RegistrationViewModel.submitContact() {
    var current: RegistrationState
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
    val sel = stateFlow.value
    // A null country code becomes empty, so "+1" with "5550100" gives "+15550100", and no code
    // gives "5550100".
    val phone = sel.countryPhoneCode.orEmpty() + sel.phoneNumber
    val result = repository.registerContact(phone, stateFlow.value.email)
    result.onSuccess { events.send(RegistrationSimpleEvent.NextPage) }
    // Only phone and email errors plus errorAlertDialogMessage are replaced; other error fields keep their
    // values.
    result.onFailure { err ->
        var failed: RegistrationState
        do {
            failed = state.value
        } while (!state.compareAndSet(
                failed,
                RegistrationState.`copy$default`(failed, false, null, null, null, fieldError("phone", err), null, fieldError("email", err), null, null, null, null, null, null, null, null, null, false, err.toUiError(), 0x1FFAF)
            )
        )
    }
    do {
        current = state.value
    } while (!state.compareAndSet(current, RegistrationState.`copy$default`(current, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFE)))
}
