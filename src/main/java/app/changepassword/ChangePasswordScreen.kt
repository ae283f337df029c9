package app.changepassword

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.ui.content.ChangePasswordContent
import androidx.navigation.NavHostController
import app.ui2.PopupContentLambda
import app.ui9.ErrorAlert
import app.ui9.StringResources
import app.ui9.text
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chart.ActionDispatcher
import app.support2.ChangePasswordTopBar

// The change-password screen and the handler of its events, over the view model, its state and
// events, its submit step FormErrorUpdate and the settings' way here.

/**
 * The screen's events on the view model: the two fields are kept as typed, continue runs the
 * submit step, [PasswordDismissal.first] closes the error dialog and [PasswordDismissal.second]
 * the success dialog.
 */
internal class ChangePasswordEventHandler(private val viewModel: ChangePasswordViewModel) : (PasswordEvent) -> Unit {
    override fun invoke(event: PasswordEvent) {
        when (event) {
            is OnPasswordChanged -> viewModel.state.update { ChangePasswordState.copy(it, false, event.value, null, null, null, null, false, 125) }
            is OnPasswordConfirmationChanged -> viewModel.state.update { ChangePasswordState.copy(it, false, null, null, event.value, null, null, false, 119) }
            PasswordDismissal.continueClicked -> viewModel.scope.launch { FormErrorUpdate(viewModel)() }
            PasswordDismissal.first -> viewModel.state.update { ChangePasswordState.copy(it, false, null, null, null, null, null, false, 95) }
            PasswordDismissal.second -> viewModel.state.update { ChangePasswordState.copy(it, false, null, null, null, null, null, false, 63) }
        }
    }
}

/** The new password twice with their errors, the button (a progress indicator while it runs), the error and success dialogs. */
@Composable
fun ChangePasswordScreen(navController: NavHostController, viewModel: ChangePasswordViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (PasswordEvent) -> Unit = ChangePasswordEventHandler(viewModel)
    // The dialogs' dismissals go through ActionDispatcher (kinds 28 and 27).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any) -> Unit
    state.errorAlertDialogMessage?.let { error -> ErrorAlert(ActionDispatcher(send, 28), error) }
    if (state.showPasswordChangedSuccessfullyDialog) {
        AlertDialog(
            onDismissRequest = ActionDispatcher(send, 27),
            confirmButton = { PopupContentLambda(0, 1, ActionDispatcher(send, 27), false)() },
            text = { Text(stringResource(StringResources.settingsChangePasswordSuccess)) },
        )
    }
    Scaffold(
        topBar = {
            ChangePasswordTopBar(onBack = { navController.popBackStack() })
        },
    ) { paddingValues ->
        // The two fields show or hide their text together, as the registration's password page does.
        val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        @Suppress("UNCHECKED_CAST")
        ChangePasswordContent(focusRequester, state, onEvent as (Any?) -> Unit, isPasswordVisible, paddingValues)
    }
}
