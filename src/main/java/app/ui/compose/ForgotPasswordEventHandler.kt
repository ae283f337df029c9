/*
 * Maps each forgot-password action to either a state change or a background step on the view
 * model. Text edits and the country code go straight into the state. Continue clicks first run
 * validateFields on the current step's value, and they launch the matching submit coroutine in the
 * view model's scope only when it returns true. Each state write uses ForgotPasswordState.copy
 * with a trailing bit mask, in which the one cleared bit marks the argument being set.
 */
package app.ui.compose

import app.validation.PresetRule
import app.flow3.ValidatedField
import app.flow6.InputError
import auth.ForgotPasswordAction
import auth.ForgotPasswordState
import auth.ForgotPasswordSingletonAction
import auth.ForgotPasswordViewModel
import auth.OnCodeChanged
import auth.OnContinueClicked
import auth.OnCountryPhoneCodeSelected
import auth.OnPasswordChanged
import auth.OnPasswordConfirmationValueChanged
import auth.OnPhoneNumberChanged
import auth.resendCountdown
import auth.sendVerificationCode
import auth.submitPasswordChange
import auth.submitPhone
import app.onboarding.OnboardingScreen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Handles forgot-password UI events: validates each step before submitting it and updates the form state.
internal class ForgotPasswordEventHandler(
    private val viewModel: ForgotPasswordViewModel
): (ForgotPasswordAction) -> Unit {
    override fun invoke(event: ForgotPasswordAction) {
        val scope = viewModel.scope

        when(event) {
            is OnContinueClicked -> when(event.screen) {
                // The lambda receives the state and an InputError and places the error at argument
                // 2; 0xFFB ends in binary 1011, so bit 2 is the only clear bit.
                OnboardingScreen.PHONE_NUMBER_CONFIRMATION_SCREEN -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            viewModel.stateFlow.value.phoneNumber,
                            listOf(PresetRule.second),
                            { s: Any?, e: Any? -> ForgotPasswordState.copy(s as ForgotPasswordState, false, null, e as InputError?, null, null, null, 0, null, null, null, null, null, 0xFFB) },
                            2
                        )
                    )
                ) {
                    scope.launch { viewModel.submitPhone() }
                }

                // This is the same check for the code, with the error at argument 5, matching the
                // cleared bit in 0xFDF.
                OnboardingScreen.OTP_CONFIRMATION_SCREEN -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            viewModel.stateFlow.value.code,
                            listOf(PresetRule.second),
                            { s: Any?, e: Any? -> ForgotPasswordState.copy(s as ForgotPasswordState, false, null, null, null, null, e as InputError?, 0, null, null, null, null, null, 0xFDF) },
                            2
                        )
                    )
                ) {
                    scope.launch { viewModel.sendVerificationCode() }
                }

                // The password and the confirmation go into one validateFields call, with errors
                // at arguments 8 and 10 (0xEFF and 0xBFF), so a single result gates the submit.
                OnboardingScreen.CREATE_PASSWORD_SCREEN -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            viewModel.stateFlow.value.password,
                            listOf(PresetRule.second),
                            { s: Any?, e: Any? -> ForgotPasswordState.copy(s as ForgotPasswordState, false, null, null, null, null, null, 0, null, e as InputError?, null, null, null, 0xEFF) },
                            2
                        ),
                        ValidatedField(
                            viewModel.stateFlow.value.passwordConfirmation,
                            listOf(PresetRule.second),
                            { s: Any?, e: Any? -> ForgotPasswordState.copy(s as ForgotPasswordState, false, null, null, null, null, null, 0, null, null, null, e as InputError?, null, 0xBFF) },
                            2
                        )
                    )
                ) {
                    scope.launch { viewModel.submitPasswordChange() }
                }
            }

            // Cancel launches resendCountdown instead of changing any field.
            ForgotPasswordSingletonAction.Cancel -> scope.launch {
                viewModel.resendCountdown()
            }

            // update reruns its lambda if the state changed meanwhile, so the lambda only builds a
            // copy.
            ForgotPasswordSingletonAction.Dismiss -> viewModel.state.update {
                // 0x7FF leaves only bit 11 clear, so Dismiss sets argument 11 to null and keeps
                // the rest.
                ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, null, null, null, null, 0x7FF)
            }

            is OnCodeChanged -> viewModel.state.update {
                // Each edit handler writes event.value at the argument whose bit is clear: 4 here
                // for the code, 7 for the password, 1 for the phone number and 9 for the
                // confirmation.
                ForgotPasswordState.copy(it, false, null, null, null, event.value, null, 0, null, null, null, null, null, 0xFEF)
            }

            is OnPasswordChanged -> viewModel.state.update {
                ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, event.value, null, null, null, null, 0xF7F)
            }

            is OnPhoneNumberChanged -> viewModel.state.update {
                ForgotPasswordState.copy(it, false, event.value, null, null, null, null, 0, null, null, null, null, null, 0xFFD)
            }

            is OnPasswordConfirmationValueChanged -> viewModel.state.update {
                ForgotPasswordState.copy(it, false, null, null, null, null, null, 0, null, null, event.value, null, null, 0xDFF)
            }

            is OnCountryPhoneCodeSelected -> viewModel.state.update {
                // 0xFF7 clears bit 3, the argument that receives the selected country phone code.
                ForgotPasswordState.copy(it, false, null, null, event.countryPhoneCode, null, null, 0, null, null, null, null, null, 0xFF7)
            }
        }
    }

}
