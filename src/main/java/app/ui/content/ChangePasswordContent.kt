package app.ui.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.changepassword.ChangePasswordState
import app.changepassword.OnPasswordChanged
import app.changepassword.OnPasswordConfirmationChanged
import app.changepassword.PasswordDismissal
import app.nav.ContentHost
import app.theme.Dimens
import app.ui9.StringResources
import app.util.showTextField
import dev.icerock.moko.resources.compose.stringResource

/**
 * The change of password's body (kind 13 of the switch `ScreenContentLambda`, out): the new password and its confirmation, which show or hide their text together,
 * then the save button, or the progress while the password is sent. The password field takes the
 * focus when the body first shows.
 */
@Composable
fun ChangePasswordContent(
    focusRequester: FocusRequester,
    state: ChangePasswordState,
    onEvent: (Any?) -> Unit,
    passwordVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier
    val padded = modifier.padding(paddingValues)
    val spacingSmall = Dimens.medium
    val rootModifier = padded.padding(top = spacingSmall).padding(horizontal = spacingSmall)
    Column(rootModifier) {
        // Only the first field carries focusRequester, so the request below targets the
        // password field.
        val focusModifier = modifier.focusRequester(focusRequester)
        val password = state.password
        val passwordLabel = stringResource(StringResources.registrationPassword)
        val passwordError = state.passwordError
        val passwordShown = passwordVisible.value as Boolean
        // The two fields' toggles both flip the same passwordVisible.
        val onPasswordChange: (String) -> Unit = remember(onEvent) { { onEvent(OnPasswordChanged(it)) } }
        val onPasswordToggle = remember(passwordVisible) { { passwordVisible.value = !passwordVisible.value } }
        showTextField(focusModifier, password, onPasswordChange, passwordLabel, keyboardType = KeyboardType.Password, error = passwordError,
            isPasswordVisible = passwordShown, onPasswordVisibilityToggle = onPasswordToggle, isPassword = true)
        val confirmModifier = modifier.padding(top = spacingSmall)
        val confirm = state.passwordConfirmation
        val confirmLabel = stringResource(StringResources.registrationConfirmThePassword)
        val confirmError = state.passwordConfirmationError
        val confirmShown = passwordVisible.value as Boolean
        val onConfirmChange: (String) -> Unit = remember(onEvent) { { onEvent(OnPasswordConfirmationChanged(it)) } }
        showTextField(confirmModifier, confirm, onConfirmChange, confirmLabel, ImeAction.Done, KeyboardType.Password, error = confirmError,
            isPasswordVisible = confirmShown, onPasswordVisibilityToggle = onPasswordToggle, isPassword = true)
        val submitModifier = modifier.padding(top = Dimens.large)
        // The submit content switches on state.isPasswordLoading: the progress while the password
        // is sent, else the save button.
        AnimatedContent(state.isPasswordLoading, submitModifier, label = "") { isLoading ->
            if (isLoading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                ContentHost(true, stringResource(StringResources.save)) { onEvent(PasswordDismissal.continueClicked) }()
            }
        }
        val unit = Unit
        // Keyed on the constant unit, so the key never changes.
        LaunchedEffect(unit) { focusRequester.requestFocus() }
    }
}
