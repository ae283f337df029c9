package app.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SettingsGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import language.Language

// The change-language screen's view model. No file holds it: its steps (selectLanguage,
// updateLanguages) name it, so it is written with the members they use.

/** The language the app shows, null until the settings resolve one. */
data class LanguageState(val selectedLanguage: Language? = null)

class LanguageViewModel(val settingsGateway: SettingsGateway) : ViewModel() {
    val state = MutableStateFlow(LanguageState())
    val stateFlow = state.asStateFlow()

    init {
        viewModelScope.launch { updateLanguages() }
    }

    fun onLanguageClicked(language: Language) {
        viewModelScope.launch { selectLanguage(language) }
    }
}
