/*
 * Replaces the selected language in state with the settings gateway's resolved one.
 */
package app.language

import kotlinx.coroutines.flow.update

internal suspend fun LanguageViewModel.updateLanguages() {
    state.update { it.copy(selectedLanguage = settingsGateway.resolveLanguage()) }
}
