package app.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.flow2.ChangeLanguageEventReference
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.ui9.ConfirmDialog
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents
import app.util.showStateContent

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
    showStateContent(state, onEvent, onCommonEvent)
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
