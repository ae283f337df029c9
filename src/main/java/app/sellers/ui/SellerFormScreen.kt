package app.sellers.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.remember
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.flow3.Dismiss
import app.chart.ActionDispatcher
import app.profile.ProfileStore
import app.profile.SellerFormEffect
import app.profile.SellerFormEvent
import app.sellers.effects.handleEffects
import app.ui.content.SellerFormContent
import app.ui9.StringResources
import app.ui9.ErrorAlert
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import dev.icerock.moko.resources.compose.stringResource
import app.support2.SellerFormTopBar
import app.support2.SellerPremiumPlan

/**
 * The seller form (route sellers_form_screen) over [ProfileStore]: its body [SellerFormContent] (phone,
 * email, password and its confirmation, the seller's type and, for a salesman, the rights by group). Saving closes
 * the form; a new seller past the plan's allowance opens the premium plan dialog, whose Pay goes
 * back to the sellers list where the plan is bought.
 */
@Composable
fun SellerFormScreen(navController: NavController, viewModel: ProfileStore) {
    val state by viewModel.stateFlow.collectAsState()
    val scrollState = rememberScrollState()
    val onEvent = viewModel::onEvent
    // The form's body sends its events untyped (its fields' through EventForwarder).
    val onFormEvent = remember(viewModel) { { event: Any? -> viewModel.onEvent(event as SellerFormEvent) } }
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { handleEffects(it as SellerFormEffect, scrollState) } }
    LaunchedEffect(viewModel) { viewModel.commandFlow.collect { if (it == Dismiss.instance) navController.popBackStack() } }

    // The plan dialog's dismissal, Start and Cancel and the error's dismissal are app.chart.ActionDispatcher's kinds 6, 7
    // and 8 (OnClickAction's submit, next and back).
    @Suppress("UNCHECKED_CAST")
    val onDispatch = onEvent as (Any) -> Unit
    if (state.shouldShowPremiumPlanDialog) {
        val onDismiss = remember(viewModel) { ActionDispatcher(onDispatch, 6) }
        AlertDialog(
            onDismissRequest = onDismiss,
            // The plan's benefits (SellerPremiumPlan): the crown, its name, its three advantages and
            // Start, which goes on to the plan.
            text = { SellerPremiumPlan(onStartFreeTrialClicked = remember(viewModel) { ActionDispatcher(onDispatch, 7) }) },
            confirmButton = {},
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(StringResources.cancel)) } },
        )
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert(remember(viewModel) { ActionDispatcher(onDispatch, 8) }, error) }
    // The two password fields show or hide their text together, as the registration's password page does.
    val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
    // The app's top bar, kind 19 of `app/support2/ContentLambda`: the title and back.
    Scaffold(topBar = { SellerFormTopBar(onBack = { navController.popBackStack() }) }) { padding ->
        // The form's body, kind 12 of `app/ui/content/ScreenContentLambda`.
        SellerFormContent(scrollState, state, onFormEvent, isPasswordVisible, padding)
    }
}
