package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas.ConstantArgDispatcher
import app.onboarding.OnboardingScreen
import app.theme.Dimens
import app.ui.components.PhoneNumberFields
import app.ui9.ContinueButton
import app.util.VerificationCodeScreen
import app.util.showPasswordPages
import auth.ForgotPasswordAction
import auth.ForgotPasswordState
import auth.OnCodeChanged
import auth.OnCountryPhoneCodeSelected
import auth.OnPasswordChanged
import auth.OnPasswordConfirmationValueChanged
import auth.OnPhoneNumberChanged

/**
 * A page of the forgotten password (kind 0 of `app/ui/compose/DispatchLambda`, out): in a scrolling column, the step
 * whose screen index is the page: the phone number, the code sent to it ([VerificationCodeScreen], which starts the
 * resend countdown) or the new password ([showPasswordPages]); each step's button sends its step's continue click
 * ([EventForwarder]). The footer that the page places at the bottom of its box, taking only a modifier, is in no file
 * and not drawn.
 */
@Composable
fun ForgotPasswordPage(state: ForgotPasswordState, onEvent: (ForgotPasswordAction) -> Unit, pagerState: PagerState, page: Int) {
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.paddingMedium)
        .padding(top = Dimens.paddingLarge)) {
        // A page with no step of its index draws nothing.
        when (val step = OnboardingScreen.entries.firstOrNull { it.screenIndex == page }) {
            null -> {}
            // The phone step, in no file: the country code and the number, then Continue.
            OnboardingScreen.PHONE_NUMBER_CONFIRMATION_SCREEN -> Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
                PhoneNumberFields(
                    state.countryPhoneCode ?: "", { onEvent(OnCountryPhoneCodeSelected(it)) },
                    state.phoneNumber, { onEvent(OnPhoneNumberChanged(it)) },
                    state.phoneNumberError,
                )
                ContinueButton(isEnabled = !state.isLoading, onContinueClicked = remember(onEvent, step) { EventForwarder(onEvent, step, 0) })
            }
            OnboardingScreen.OTP_CONFIRMATION_SCREEN -> VerificationCodeScreen(
                state.code, state.codeError, { onEvent(OnCodeChanged(it)) }, state.timer, pagerState, page, !state.isLoading,
                remember(onEvent) { ConstantArgDispatcher(send, 2) },
                remember(onEvent, step) { EventForwarder(onEvent, step, 1) },
            )
            OnboardingScreen.CREATE_PASSWORD_SCREEN -> showPasswordPages(
                pagerState, page, !state.isLoading,
                state.password, state.passwordError, { onEvent(OnPasswordChanged(it)) },
                state.passwordConfirmation, state.passwordConfirmationError, { onEvent(OnPasswordConfirmationValueChanged(it)) },
                remember(onEvent, step) { EventForwarder(onEvent, step, 2) },
            )
        }
    }
}
