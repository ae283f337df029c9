package settings

import language.Language

/** What the change-language screen sends to its view model's onEvent. */
sealed interface ChangeLanguageEvent {
    /** A language of the list was tapped: it becomes the app's language. */
    data class LanguageClicked(val language: Language) : ChangeLanguageEvent
}
