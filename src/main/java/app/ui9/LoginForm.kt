package app.ui9

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.flow6.DynamicString
import app.flow6.InputError
import app.flow6.StringRes
import app.login.CountryPhoneCodeSelected
import app.login.LoginEvent
import app.login.LoginState
import app.login.PasswordChanged
import app.login.PhoneNumberChanged
import app.ui2.PopupContentLambda
import app.util.LanguageRow
import app.util.showTextField
import dev.icerock.moko.resources.compose.stringResource
import app.lambdas.ConstantArgDispatcher
import app.session2.LoginSubmitContent

// The sign-in screen's parts that OrdersScreen calls.

/** The text of an input error: the literal text, or the string resource it names. */
@Composable
internal fun InputError.text(): String = when (this) {
    is DynamicString -> value
    is StringRes -> stringResource(res)
    else -> toString()
}

@Composable
fun LoginTopBar(language: language.Language?, onLanguageClicked: () -> Unit) {
    // The app's top bar with the app's language, which opens its change (ConstantArgDispatcher's mode 4, LoginActionEvent.goBack).
    ConfirmDialog(title = stringResource(StringResources.loginTitle),
        actions = { language?.let { LanguageRow(selectedLanguage = it, onChangeLanguageClicked = onLanguageClicked) } })
}

/** The request's error in a dialog; OK dismisses it. */
@Composable
fun ErrorAlert(onDismiss: () -> Unit, error: InputError) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { PopupContentLambda(0, 1, onDismiss, false)() },
        text = { Text(error.text()) },
    )
}

/**
 * The country's code, phone number and password with their errors, the sign-in button (a progress
 * indicator while loading), and the ways to a forgotten password and to registration.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginForm(
    paddingValues: PaddingValues,
    state: LoginState,
    onEvent: (LoginEvent) -> Unit,
    onForgotPassword: () -> Unit,
    passwordVisible: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(paddingValues).padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The country's code and the number: the sign-in name is the two together.
        app.ui.components.PhoneNumberFields(
            state.countryPhoneCode.orEmpty(), { onEvent(CountryPhoneCodeSelected(it)) },
            state.phoneNumber, { onEvent(PhoneNumberChanged(it)) }, state.phoneNumberError,
        )
        // The password: the forms' field (showTextField) with its shown-or-hidden toggle.
        showTextField(text = state.password, onValueChange = { onEvent(PasswordChanged(it)) },
            label = stringResource(StringResources.loginPassword), imeAction = ImeAction.Done, keyboardType = KeyboardType.Password,
            error = state.passwordError, isPasswordVisible = passwordVisible.value,
            onPasswordVisibilityToggle = { passwordVisible.value = !passwordVisible.value }, isPassword = true)
        // The submit: Log in, or the progress while signing in.
        AnimatedContent(state.isLoading, label = "") { isLoading -> LoginSubmitContent(this@Column, isLoading, onEvent as (Any?) -> Unit) }
        TextButton(onClick = onForgotPassword) {
            Text(stringResource(StringResources.loginForgotPasswordQuestion))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(StringResources.loginHaveNotAccountQuestion))
            TextButton(onClick = ConstantArgDispatcher(onEvent as (Any?) -> Unit, 7)) {
                Text(stringResource(StringResources.loginRegister))
            }
        }
    }
}
