package promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.presentation.callbacks.PromoCodesRefAdapter
import app.theme.Dimens
import app.ui.components.AppTextField
import app.ui9.ErrorAlert
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents

// The promo-code screen (route promo_code_reason). No file held the screen, only its apply button's
// slot (ComposeSectionLambda, out) and the handler of its events (PromoCodesRefAdapter), so it is
// written in its plainest form.

/**
 * The code's field, the apply button (off while the user already holds a plan; a progress
 * indicator while the code is sent) and the success, failure and error dialogs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodesScreen(navController: NavHostController, viewModel: PromoCodesViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (PromoCodesUiEvent) -> Unit = remember(viewModel) { PromoCodesRefAdapter(0, viewModel).let { ref -> { event -> ref(event) } } }
    val onCommonEvent: (CommonEvent) -> Unit = remember(viewModel) { PromoCodesRefAdapter(1, viewModel).let { ref -> { event -> ref(event) } } }
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    if (state.shouldShowSuccessDialog) {
        PromoCodeDialog(stringResource(StringResources.promoCodePromoCodeActivated)) { onEvent(PromoCodeActions.INSTANCE_C) }
    }
    if (state.shouldShowFailureDialog) {
        PromoCodeDialog(stringResource(StringResources.promoCodeNoPromoCodeFound)) { onEvent(PromoCodeActions.INSTANCE_A) }
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert({ onEvent(PromoCodeActions.INSTANCE_D) }, error) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResources.promoCode)) },
                navigationIcon = {
                    IconButton(onClick = { onCommonEvent(DismissEvent.instance) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(Dimens.medium),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(StringResources.promoCodeEnterPromoCode))
            AppTextField(value = state.promoCode, onValueChange = { onEvent(OnPromoCodeChanged(it)) }, error = state.promoCodeError)
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = { onEvent(PromoCodeActions.INSTANCE_B) }, modifier = Modifier.fillMaxWidth(), enabled = !state.hasPremiumPermission) {
                    Text(stringResource(StringResources.promoCodeActivatePromoCode))
                }
            }
        }
    }
}

/** A result of the code, closed with OK. */
@Composable
private fun PromoCodeDialog(text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(StringResources.ok)) } },
    )
}
