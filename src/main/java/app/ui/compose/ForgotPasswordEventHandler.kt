package app.ui.compose

import app.validation.PresetRule
import app.flow3.ValidatedField
import app.validation.ValidationMessages
import auth.ForgotPasswordEvent
import auth.ForgotPasswordSingletonAction
import auth.ForgotPasswordViewModel
import auth.OnCodeChanged
import auth.OnContinueClicked
import auth.OnCountryPhoneCodeSelected
import auth.OnPasswordChanged
import auth.OnPasswordConfirmationValueChanged
import auth.OnPhoneNumberChanged
import auth.model.ForgotPasswordScreen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Handles forgot-password UI events: validates each step before submitting it and updates the form state.
internal class ForgotPasswordEventHandler(
    private val viewModel: ForgotPasswordViewModel
): (ForgotPasswordEvent) -> Unit {
    /**
     * Continue runs work only after the current screen's fields pass validation, and launches it
     * in the view model's scope.
     */
    override fun invoke(event: ForgotPasswordEvent) {
        val scope = viewModel.scope

        when(event) {
            is OnContinueClicked -> when(event.screen) {
                // First screen: the phone number must pass PresetRule before submitPhone is
                // launched.
                ForgotPasswordScreen.FIRST -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            value = viewModel.selectionFlow.value.phoneNumber,
                            rules = listOf(PresetRule),
                            errorMessage = ValidationMessages.phoneNumber
                        )
                    )
                ) {
                    scope.launch { viewModel.submitPhone() }
                }

                // Second screen: the code must pass PresetRule before sendVerificationCode is
                // launched.
                ForgotPasswordScreen.SECOND -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            value = viewModel.selectionFlow.value.code,
                            rules = listOf(PresetRule),
                            errorMessage = ValidationMessages.code
                        )
                    )
                ) {
                    scope.launch { viewModel.sendVerificationCode() }
                }

                // Both password fields go into one validateFields call, and the change is
                // submitted only when it returns true.
                ForgotPasswordScreen.THIRD -> if(
                    viewModel.validateFields(
                        ValidatedField(
                            value = viewModel.selectionFlow.value.password,
                            rules = listOf(PresetRule),
                            errorMessage = ValidationMessages.password
                        ),
                        ValidatedField(
                            value = viewModel.selectionFlow.value.passwordConfirmation,
                            rules = listOf(PresetRule),
                            errorMessage = ValidationMessages.passwordConfirmation
                        )
                    )
                ) {
                    scope.launch { viewModel.submitPasswordChange() }
                }
            }

            // Cancel restarts the resend countdown and does not leave the flow.
            ForgotPasswordSingletonAction.Cancel -> scope.launch {
                viewModel.resendCountdown()
            }

            // Setting the message to null clears the error alert from state.
            ForgotPasswordSingletonAction.Dismiss -> viewModel.state.update {
                it.copy(errorAlertDialogMessage = null)
            }

            is OnCodeChanged -> viewModel.state.update {
                // Typed input is stored as is, and checks run only when Continue is clicked.
                it.copy(code = event.value)
            }

            is OnPasswordChanged -> viewModel.state.update {
                it.copy(password = event.value)
            }

            is OnPhoneNumberChanged -> viewModel.state.update {
                it.copy(phoneNumber = event.value)
            }

            is OnPasswordConfirmationValueChanged -> viewModel.state.update {
                it.copy(passwordConfirmation = event.value)
            }

            is OnCountryPhoneCodeSelected -> viewModel.state.update {
                it.copy(countryPhoneCode = event.countryPhoneCode)
            }
        }
    }

}
