package app.ui.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.lambdas.ConstantArgDispatcher
import app.login.CountryPhoneCodeSelected
import app.login.LoginEvent
import app.login.LoginState
import app.login.PasswordChanged
import app.login.PhoneNumberChanged
import app.session2.LoginSubmitContent
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.PhoneNumberField
import app.ui9.StringResources
import app.util.LanguageRow
import app.util.showTextField
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The sign-in's body (kind 2 of the switch `ScreenContentLambda`, out): the title with the app's language, the way to
 * registration, then the phone with its country's code, the password, the way to a forgotten password and the submit.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginContent(
    state: LoginState,
    onEvent: (LoginEvent) -> Unit,
    onRegisterClick: () -> Unit,
    passwordVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier
    val send = onEvent as (Any?) -> Unit
    val boxModifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(paddingValues)
    Box(boxModifier) {
        val spacingSmall = Dimens.medium
        val spacingLarge = Dimens.large
        val columnModifier = modifier.fillMaxSize().imePadding().padding(horizontal = spacingSmall)
            .padding(top = spacingLarge, bottom = 160.dp)
        Column(columnModifier) {
            val typography = MaterialTheme.typography
            Row(modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(StringResources.loginTitle), style = typography.headlineMedium)
                // The app's language shows once the state holds it; its click (ConstantArgDispatcher's mode 4)
                // opens the change of language.
                val language = state.language
                if (language != null) {
                    val onLanguageClick = remember(onEvent) { ConstantArgDispatcher(send, 4) }
                    LanguageRow(selectedLanguage = language, onChangeLanguageClicked = onLanguageClick)
                }
            }
            Row(modifier.padding(top = Dimens.small), Arrangement.Start, Alignment.CenterVertically) {
                Text(stringResource(StringResources.loginHaveNotAccountQuestion), style = typography.bodyMedium)
                Text(stringResource(StringResources.loginRegister), modifier.clickable(onClick = onRegisterClick),
                    colorResource(AppColors.accent), style = typography.bodyMedium)
            }
            val formModifier = modifier.padding(top = spacingLarge)
            Column(formModifier, Arrangement.spacedBy(spacingSmall), Alignment.CenterHorizontally) {
                val columnScope = this
                // A handler is rebuilt only when onEvent changes. The field's codes come with their "+",
                // which the state keeps without.
                val onPhoneChange = remember(onEvent) { { value: String -> onEvent(PhoneNumberChanged(value)) } }
                val onCountryChange = remember(onEvent) { { code: String -> onEvent(CountryPhoneCodeSelected(code.removePrefix("+"))) } }
                PhoneNumberField(phoneNumber = state.phoneNumber, onPhoneNumberChanged = onPhoneChange, error = state.phoneNumberError,
                    onCountryPhoneCodeSelected = onCountryChange, countryPhoneCode = state.countryPhoneCode)
                // The visibility value is read once per pass; its toggle is rebuilt only when passwordVisible changes.
                val passwordShown = passwordVisible.value
                val onPasswordChange = remember(onEvent) { { value: String -> onEvent(PasswordChanged(value)) } }
                val onPasswordToggle = remember(passwordVisible) { { passwordVisible.value = !passwordVisible.value } }
                showTextField(text = state.password, onValueChange = onPasswordChange, label = stringResource(StringResources.loginPassword),
                    imeAction = ImeAction.Done, keyboardType = KeyboardType.Password, error = state.passwordError,
                    isPasswordVisible = passwordShown, onPasswordVisibilityToggle = onPasswordToggle, isPassword = true)
                // The link under the password field (ConstantArgDispatcher's mode 5) opens the forgotten password.
                val onForgot = remember(onEvent) { ConstantArgDispatcher(send, 5) }
                TextButton(onClick = onForgot) { Text(stringResource(StringResources.loginForgotPasswordQuestion)) }
                // The submit content (ComposeSectionLambda's variant 0) reads state.isLoading.
                AnimatedContent(state.isLoading, label = "") { isLoading -> LoginSubmitContent(columnScope, isLoading, send) }
            }
        }
    }
}
