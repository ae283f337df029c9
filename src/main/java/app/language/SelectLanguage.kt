/*
 * Switches the app language by recording the choice in view-model state, saving it through the
 * prefs service on the IO dispatcher, and then pointing StringDesc lookup at the language code.
 */
package app.language

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import language.Language
import dev.icerock.moko.resources.desc.StringDesc

suspend fun LanguageViewModel.selectLanguage(language: Language) {
    state.update { current -> current.copy(selectedLanguage = language) }
    val prefsService = settingsGateway.prefs
    withContext(Dispatchers.IO) {
        prefsService.saveLanguage(language)
    }
    // This runs only after the save finishes, so later StringDesc strings resolve in the chosen
    // locale.
    StringDesc.localeType = StringDesc.LocaleType.Custom(language.code)
}
