package app.onboarding

/** What the onboarding screen sends its view model: its two buttons and the error's dismissal. */
sealed interface OnboardingEvent {
    data object LoginClicked : OnboardingEvent
    data object RegisterClicked : OnboardingEvent
    data object ErrorDismissed : OnboardingEvent
}
