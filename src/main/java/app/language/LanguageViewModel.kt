package app.language

import androidx.lifecycle.viewModelScope
import app.coroutines2.SettingsGateway
import app.flow3.FormViewModel
import kotlinx.coroutines.launch
import language.Language
import settings.ChangeLanguageEvent

// The change-language screen's view model, with the members that its steps (selectLanguage,
// updateLanguages) and the screen's event reference (ChangeLanguageEventReference) use.

/** The language the app shows, null until the settings resolve one. */
data class LanguageState(val selectedLanguage: Language? = null)

class LanguageViewModel(val settingsGateway: SettingsGateway) : FormViewModel<LanguageState>() {
    override fun initialState() = LanguageState()

    init {
        viewModelScope.launch { updateLanguages() }
    }

    fun onEvent(event: ChangeLanguageEvent) {
        when (event) {
            is ChangeLanguageEvent.LanguageClicked -> viewModelScope.launch { selectLanguage(event.language) }
        }
    }
}
