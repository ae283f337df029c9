package app.ui.form

internal suspend fun RegistrationViewModel.observeState() {
    var current: RegistrationFormState
    // resolveLanguage reruns on every retry, so the stored language comes from the attempt that
    // won.
    do {
        current = state.value
        val newLanguage = router.resolveLanguage()
    } while (!state.compareAndSet(
            current, current.copy(language = newLanguage)
        )
    )
}
