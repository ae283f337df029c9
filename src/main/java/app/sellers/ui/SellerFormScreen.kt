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
import app.profile.OnClickAction
import app.profile.ProfileStore
import app.profile.SellerFormEffect
import app.profile.SellerFormEvent
import app.sellers.effects.handleEffects
import app.ui.content.SellerFormContent
import app.ui9.StringResources
import app.util.PremiumBenefits
import app.ui9.ErrorAlert
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.persistentListOf
import app.support2.SellerFormTopBar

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

    if (state.shouldShowPremiumPlanDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(OnClickAction.submit) },
            // The plan's benefits (the first commit's PremiumBenefits): the crown, its name, its three advantages and
            // Start, which goes on to the plan.
            text = {
                PremiumBenefits(
                    title = stringResource(StringResources.sellersPremiumPlanBusinessPlus),
                    advantages = persistentListOf(
                        stringResource(StringResources.sellersPremiumPlanFirstAdvantage),
                        stringResource(StringResources.sellersPremiumPlanSecondAdvantage),
                        stringResource(StringResources.sellersPremiumPlanThirdAdvantage),
                    ),
                    onStartFreeTrialClicked = { onEvent(OnClickAction.next) },
                )
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { onEvent(OnClickAction.submit) }) { Text(stringResource(StringResources.cancel)) } },
        )
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert({ onEvent(OnClickAction.back) }, error) }
    // The two password fields show or hide their text together, as the registration's password page does.
    val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
    // The app's top bar, kind 19 of `app/support2/ContentLambda`: the title and back.
    Scaffold(topBar = { SellerFormTopBar(onBack = { navController.popBackStack() }) }) { padding ->
        // The form's body, kind 12 of `app/ui/content/ScreenContentLambda`.
        SellerFormContent(scrollState, state, onFormEvent, isPasswordVisible, padding)
    }
}
