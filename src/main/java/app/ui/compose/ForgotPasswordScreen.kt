package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.navigation.NavHostController
import app.onboarding.OnboardingScreen
import app.theme.Dimens
import app.ui.components.AppTextField
import app.ui.components.PhoneNumberFields
import app.ui9.ContinueButton
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import app.util.VerificationCodeScreen
import auth.ForgotPasswordAction
import auth.ForgotPasswordViewModel
import auth.OnCodeChanged
import auth.OnCountryPhoneCodeSelected
import auth.OnDismissDialog
import auth.OnPasswordChanged
import auth.OnPasswordConfirmationValueChanged
import auth.OnPhoneNumberChanged
import auth.OnResetPasswordSuccess
import auth.OrderStatus
import app.lambdas.ConstantArgDispatcher
import app.compose.lambdas.ForgotPasswordTopBar

// The forgotten-password screen around the pieces the tree holds (the event handler and the code
// page VerificationCodeScreen): three pages (the phone, the code
// sent to it, the new password), each step's success moving to the next page.

/**
 * The forgotten password: a step that succeeded ([OnDismissDialog]) turns to the next page and the
 * changed password ([OnResetPasswordSuccess]) identifies the user with the store ([IdentifyUserEffect]); then it
 * goes back to the sign-in screen.
 */
@Composable
fun ForgotPasswordScreen(navController: NavHostController, viewModel: ForgotPasswordViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (ForgotPasswordAction) -> Unit = remember(viewModel) { ForgotPasswordEventHandler(viewModel) }
    // The error's dismissal and the code's new call go through ConstantArgDispatcher (modes 1 and 2).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    val pagerState = rememberPagerState { OnboardingScreen.entries.size }
    ObserveAsEvents(viewModel.eventFlow) { event: Any? ->
        if (event is OrderStatus) IdentifyUserEffect(pagerState)(event)
        if (event is OnResetPasswordSuccess) navController.popBackStack()
    }
    state.errorAlertDialogMessage1?.let { error -> ErrorAlert(ConstantArgDispatcher(send, 1), error) }
    Scaffold(
        topBar = { ForgotPasswordTopBar() },
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(paddingValues).padding(horizontal = Dimens.contentPadding),
            userScrollEnabled = false,
        ) { page ->
            when (OnboardingScreen.entries[page]) {
                OnboardingScreen.PHONE_NUMBER_CONFIRMATION_SCREEN -> Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
                    PhoneNumberFields(
                        state.countryPhoneCode ?: "", { onEvent(OnCountryPhoneCodeSelected(it)) },
                        state.phoneNumber, { onEvent(OnPhoneNumberChanged(it)) },
                        state.phoneNumberError,
                    )
                    ContinueButton(isEnabled = !state.isLoading, onContinueClicked = remember(onEvent) {
                        EventForwarder(onEvent, OnboardingScreen.PHONE_NUMBER_CONFIRMATION_SCREEN, 0)
                    })
                }
                OnboardingScreen.OTP_CONFIRMATION_SCREEN -> VerificationCodeScreen(
                    code = state.code,
                    error = state.codeError,
                    onCodeValueChanged = { onEvent(OnCodeChanged(it)) },
                    secondsLeft = state.timer,
                    pagerState = pagerState,
                    pageIndex = page,
                    isContinueEnabled = !state.isLoading,
                    startTimer = ConstantArgDispatcher(send, 2),
                    onContinueClicked = remember(onEvent) { EventForwarder(onEvent, OnboardingScreen.OTP_CONFIRMATION_SCREEN, 1) },
                )
                OnboardingScreen.CREATE_PASSWORD_SCREEN -> Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
                    AppTextField(
                        value = state.password,
                        onValueChange = { onEvent(OnPasswordChanged(it)) },
                        visualTransformation = PasswordVisualTransformation(),
                        error = state.passwordError,
                    )
                    AppTextField(
                        value = state.passwordConfirmation,
                        onValueChange = { onEvent(OnPasswordConfirmationValueChanged(it)) },
                        visualTransformation = PasswordVisualTransformation(),
                        error = state.passwordConfirmationError,
                    )
                    ContinueButton(isEnabled = !state.isLoading, onContinueClicked = remember(onEvent) {
                        EventForwarder(onEvent, OnboardingScreen.CREATE_PASSWORD_SCREEN, 2)
                    })
                }
            }
        }
    }
}
