package app.language

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow2.ChangeLanguageEventReference
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.ui9.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents
import language.Language

// The change-language screen that the settings and the sign-in screens open, over the languages,
// the settings' store of the choice and the selection step: the languages, the chosen one marked.

@Composable
fun ChangeLanguageScreen(navController: NavHostController, viewModel: LanguageViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent = remember(viewModel) { ChangeLanguageEventReference(0, viewModel) }
    // Back is the view model's common event (the reference's kind 1); its dismissal comes back as a command.
    val onCommonEvent = remember(viewModel) { ChangeLanguageEventReference(1, viewModel) }
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // Keyed on the language, so the title state is recreated after a language switch.
    val title = remember(state.selectedLanguage) { mutableStateOf(StringResources.settingsChangeLanguage) }
    Scaffold(
        topBar = { ChangeLanguageTopBar(title, onCommonEvent) },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The flag, the language's name in that language, and a mark on the chosen one.
            languageItems(Language.entries, state.selectedLanguage, onEvent)
        }
    }
}

/**
 * The change of language's title with the way back (the view model's dismissal): case 15 of the switch
 * `app/menu/ScreenContentLambda` (out).
 */
@Composable
fun ChangeLanguageTopBar(title: State<StringResource>, onCommonEvent: (CommonEvent) -> Unit) {
    // Reading State.value during composition subscribes this body, so a new string
    // resource in the State recomposes it with the new title.
    ConfirmDialog(
        title = stringResource(title.value),
        onBackClicked = { onCommonEvent(DismissEvent.instance) },
    )
}
