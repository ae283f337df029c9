/*
 * Writes a freshly resolved language into the registration state and clears its leading flag,
 * resolving again whenever compareAndSet loses a race and retries.
 */
package app.ui.form

internal suspend fun RegistrationViewModel.observeState() {
    var current: RegistrationState
    do {
        current = state.value
        val newLanguage = settingsGateway.resolveLanguage()
    } while (!state.compareAndSet(
            current, RegistrationState.`copy$default`(current, false, newLanguage, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFD)
        )
    )
}
