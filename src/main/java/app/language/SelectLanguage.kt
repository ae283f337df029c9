package app.language

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import language.Language
import locale.AppLocale
import locale.LocaleCode

suspend fun LanguageViewModel.selectLanguage(language: Language) {
    // State changes first, so the selection shows before the save finishes.
    state.update { current -> current.copy(selectedLanguage = language) }
    val prefsService = settingsGateway.settingsStore.prefsService
    withContext(Dispatchers.IO) {
        prefsService.saveLanguage(language)
    }
    // The app locale changes only after the preference write completes.
    AppLocale.current = LocaleCode(language.code)
}
