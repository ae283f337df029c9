/*
 * Shows the technical support form and its success screen. The form screen collects the view
 * model's state and wires two event handlers over the view model into the top bar, the body and
 * the error dialog. It hands eventFlow and commandFlow to collectors that navigate with
 * navController. The success screen holds no state and leaves only by popping the back stack.
 */
package app.support.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.theme.Dimens
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import app.ui.content.SupportFormContent
import app.ui9.StringResources
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import technicalsupport.ProfileRepository
import technicalsupport.SupportAction
import ui.CollectNavigationEvents
import app.support2.TechnicalSupportTopBar

// The technical support form (route technical_support_form_screen, opened from the menu), its body
// app.ui.content.SupportFormContent, and its success screen (technical_support_success_screen).

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TechnicalSupportScreen(navController: NavHostController, viewModel: ProfileRepository) {
    val state by viewModel.stateFlow.collectAsState()
    // Handlers of kinds 0 and 1 over the same view model, remembered so they are rebuilt only when
    // the view model changes; the body receives both.
    val onEvent = remember(viewModel) { TechnicalSupportEventHandler(0, viewModel) }
    val onCommonEvent = remember(viewModel) { TechnicalSupportEventHandler(1, viewModel) }
    // Each event from eventFlow goes to SupportSuccessScreenAction, which holds navController. The
    // cast only changes the action's declared type.
    ObserveAsEvents(viewModel.eventFlow, SupportSuccessScreenAction(navController, null) as suspend (Any?) -> Unit)
    // The command flow is cast to Flow<Any?> to fit CollectNavigationEvents, which navigates with
    // navController.
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // Back sends DismissEvent through the common handler rather than popping the back stack here.
    val onBack = { onCommonEvent(DismissEvent.instance as CommonEvent) }
    Scaffold(
        topBar = {
            TechnicalSupportTopBar(onBack = { onBack() })
        },
    ) { padding ->
        SupportFormContent(state, onEvent as (Any?) -> Unit, onCommonEvent as (Any?) -> Unit, LocalContext.current, padding)
    }
    // Drawn only while an error message is set. Dismissing sends HIDE_DIALOG through onEvent, and
    // the dialog disappears once the state no longer holds a message.
    state.errorAlertDialogMessage?.let { error -> ErrorAlert({ onEvent(SupportAction.HIDE_DIALOG) }, error) }
}

/** The message has gone: the thanks, and OK back to where the form was opened from. */
@Composable
fun TechnicalSupportSuccessScreen(navController: NavHostController) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.paddingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
    ) {
        // A decorative icon with no content description, drawn at 64 dp.
        Icon(painterResource(R.drawable.ic_success_small), null, Modifier.size(64.dp))
        Text(
            stringResource(StringResources.technicalSupportMessageSend),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(top = Dimens.paddingMedium),
        )
        Text(
            stringResource(StringResources.technicalSupportSuccessScreenDesc),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = Dimens.paddingSmall),
        )
        // OK only pops the back stack; nothing is sent to a view model.
        Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth().padding(top = Dimens.paddingLarge)) {
            Text(stringResource(StringResources.ok))
        }
    }
}
