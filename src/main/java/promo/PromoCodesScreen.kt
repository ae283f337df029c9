/*
 * Renders the promo-code screen from the view model's state flow and turns taps into events. Two
 * adapters over the same view model split the traffic: kind 0 takes the screen's own events, and
 * kind 1 takes the shared ones such as the back press. The dialogs keep no state of their own;
 * each one is drawn while its state field is set and stays until the state changes.
 */
package promo

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.notify.ActionCallback
import app.notify.PromoCodeActivatedMessage
import app.notify.PromoCodeNotFoundMessage
import app.presentation.callbacks.EventForwarder
import app.presentation.callbacks.PromoCodesRefAdapter
import app.theme.Dimens
import app.ui.components.AppTextField
import app.ui2.PopupContentLambda
import app.ui9.ErrorAlert
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents
import app.support2.PromoCodesTopBar
import app.session2.PromoSubmitContent

// The promo-code screen (route promo_code_reason), whose events PromoCodesRefAdapter handles.

/**
 * The code's field, the apply button (PromoSubmitContent: off while the user already holds a plan; a
 * progress indicator while the code is sent) and the success, failure and error dialogs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PromoCodesScreen(navController: NavHostController, viewModel: PromoCodesViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // Remembered per view model so the lambda handed to controls, and used as the remember(send)
    // key below, stays the same instance across recompositions; a new instance would rebuild each
    // callback below.
    val onEvent: (PromoCodesUiEvent) -> Unit = remember(viewModel) { PromoCodesRefAdapter(0, viewModel).let { ref -> { event -> ref(event) } } }
    val onCommonEvent: (CommonEvent) -> Unit = remember(viewModel) { PromoCodesRefAdapter(1, viewModel).let { ref -> { event -> ref(event) } } }
    // The controls send through the senders: ActionCallback's kinds 13-15 (and 17, the submit's), EventForwarder's kind 0.
    val send = onEvent as (Any?) -> Unit
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // The apply step sets at most one of the success and failure flags per run, so these two
    // dialogs do not stack.
    if (state.shouldShowSuccessDialog) {
        PromoCodeDialog(remember(send) { ActionCallback(send, 14) }) { PromoCodeActivatedMessage() }
    }
    if (state.shouldShowFailureDialog) {
        PromoCodeDialog(remember(send) { ActionCallback(send, 15) }) { PromoCodeNotFoundMessage() }
    }
    // The error dialog shows whenever a message is set, independent of the two result dialogs.
    state.errorAlertDialogMessage?.let { error -> ErrorAlert(remember(send) { ActionCallback(send, 13) }, error) }
    Scaffold(
        topBar = {
            PromoCodesTopBar(onBack = { onCommonEvent(DismissEvent.instance) })
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(Dimens.medium),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(StringResources.promoCodeEnterPromoCode))
            // Each keystroke goes through EventForwarder to the view model, and the field shows
            // only what the state then holds.
            AppTextField(value = state.promoCode, onValueChange = remember(send) { EventForwarder(send, 0) }, error = state.promoCodeError)
            // The content reads the animated isLoading rather than state.isLoading, so the
            // outgoing content keeps its look while the transition runs.
            AnimatedContent(state.isLoading, label = "") { isLoading -> PromoSubmitContent(state, isLoading, send) }
        }
    }
}

/** A result of the code ([PromoCodeActivatedMessage] or [PromoCodeNotFoundMessage]), closed with OK. */
@Composable
private fun PromoCodeDialog(onDismiss: () -> Unit, message: @Composable () -> Unit) {
    // A tap outside the dialog and the confirm button both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = message,
        confirmButton = { PopupContentLambda(0, 1, onDismiss, false)() },
    )
}
