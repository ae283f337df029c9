package app.support2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingEvent
import app.theme.Dimens
import app.ui9.StringResources
import buttons.PrimaryButton
import buttons.SecondaryButton
import dev.icerock.moko.resources.compose.stringResource

/**
 * Kind 0 of the switch `ContentLambda` (out): the onboarding's bottom bar, Log in over Register,
 * which send their events to [onEvent].
 */
@Composable
fun OnboardingBottomBar(onEvent: (OnboardingEvent) -> Unit) {
    // The same padding value is passed again to the register button's modifier further down.
    val horizontalPadding = Dimens.screenPadding
    Column(modifier = Modifier.padding(horizontal = horizontalPadding)) {
        val loginText = stringResource(StringResources.loginSubmitButtonText)
        // Login and register each remember their own callback, rebuilt only when onEvent changes.
        val onLogin = remember(onEvent) { { onEvent(OnboardingEvent.LoginClicked) } }
        PrimaryButton(text = loginText, onClick = onLogin)
        val registerModifier = Modifier.padding(top = Dimens.itemSpacing, bottom = horizontalPadding)
        val registerText = stringResource(StringResources.loginRegister)
        val onRegister = remember(onEvent) { { onEvent(OnboardingEvent.RegisterClicked) } }
        SecondaryButton(onClick = onRegister, modifier = registerModifier.fillMaxWidth()) {
            Text(registerText)
        }
    }
}
