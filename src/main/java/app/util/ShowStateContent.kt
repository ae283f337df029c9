package app.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flow3.CommonEvent
import app.language.ChangeLanguageTopBar
import app.language.LanguageState
import app.language.languageItems
import app.ui9.StringResources
import language.Language
import settings.ChangeLanguageEvent

/**
 * The change of language's screen: its title bar ([ChangeLanguageTopBar], whose back goes to [onSelect]) over the
 * languages ([ProfileSection]), a tap on one going to [onClick].
 */
@Composable
fun showStateContent(
    state: LanguageState,
    onClick: Function1<ChangeLanguageEvent, Unit>,
    onSelect: Function1<CommonEvent, Unit>,
) {
    val language = state.selectedLanguage
    // Keyed on the language, so the title state is recreated after a language switch.
    val title = remember(language) { mutableStateOf(StringResources.settingsChangeLanguage) }

    Scaffold(
        topBar = { ChangeLanguageTopBar(title, onSelect) },
        content = { padding -> ProfileSection(padding, state, onClick) })
}

/** The languages under the change of language's bar: each with its flag and name, the chosen one marked. */
@Composable
fun ProfileSection(padding: PaddingValues, state: LanguageState, onClick: (ChangeLanguageEvent) -> Unit) {
    LazyColumn(modifier = Modifier.padding(padding)) {
        languageItems(Language.entries, state.selectedLanguage, onClick)
    }
}
