package registration

import app.ui.form.OnContinueClicked
import app.ui.form.OnCountryPhoneCodeSelected
import app.ui.form.OnCurrencySelected
import app.ui.form.OnEmailChanged
import app.ui.form.OnMarketNameChanged
import app.ui.form.OnMarketTypeSelected
import app.ui.form.OnPasswordChanged
import app.ui.form.OnPasswordConfirmationChanged
import app.ui.form.OnPhoneNumberChanged
import app.ui.form.OnSimpleAction
import app.ui.form.RegistrationEvent
import app.ui.form.RegistrationSimpleEvent
import app.ui.form.RegistrationViewModel
import app.data.TaskDispatcher
import app.di.ModuleDefinitions
import app.flow3.ValidatedField
import app.flow6.StringRes
import app.ui9.StringResources
import app.validation.CustomRule
import app.validation.MaxLengthRule
import app.validation.PresetRule
import app.onboarding2.OnboardingStep
import kotlinx.coroutines.launch

/**
 * Handles all UI events for the Registration screen.
 *
 * It handles user actions such as:
 * - Continue clicks: validates the fields of the current step and submits it
 * - Form input changes (passwords, email, phone number, currency, etc.)
 * - Toggling the currency dialog and dismissing the error alert dialog
 * - Requests to open the login or change language screens
 *
 * It updates the provided `RegistrationViewModel` accordingly.
 *
 * @property viewModel The [RegistrationViewModel] that owns the registration state.
 */
class RegistrationEventReference(
    private val viewModel: RegistrationViewModel
) : (RegistrationEvent) -> Unit {
    override fun invoke(event: RegistrationEvent) {
        // The single-object actions are matched by equality before the type checks.
        // ToggleCurrencyDialog is matched only inside the fallback branch below.
        when {
            // Only the fields of the given step are validated. Submission is launched in the view
            // model's scope only when every field passes, so the submit runs asynchronously and
            // this call returns at once.
            event is OnContinueClicked -> {
                val requiredRule = PresetRule.required
                val scope = viewModel.scope
                val state = viewModel.selection

                when (event.screen) {
                    // The phone number must be present and at most 18 characters long.
                    OnboardingStep.CONTACT -> {
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.phoneNumber,
                                    listOf(requiredRule, MaxLengthRule(18)),
                                    ModuleDefinitions.CatalogReducer,
                                    2
                                )
                            )
                        ) scope.launch { submitContact(viewModel) }
                    }

                    // The second field carries no value, so its outcome rests only on the custom
                    // rule, which reports the field-required message.
                    OnboardingStep.MARKET -> {
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.marketName,
                                    listOf(requiredRule),
                                    ModuleDefinitions.AddressesReducer,
                                    2
                                ),
                                ValidatedField(
                                    null,
                                    listOf(CustomRule(TaskDispatcher(13, viewModel),
                                        StringRes(StringResources.validationErrorFieldRequired))),
                                    ModuleDefinitions.SettingsReducer,
                                    3
                                )
                            )
                        ) scope.launch { submitMarket(viewModel) }
                    }

                    // The password and its confirmation each get only the required rule here.
                    OnboardingStep.PASSWORD -> {
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.password,
                                    listOf(requiredRule),
                                    ModuleDefinitions.FavoritesReducer,
                                    2
                                ),
                                ValidatedField(
                                    state.value.passwordConfirmation,
                                    listOf(requiredRule),
                                    ModuleDefinitions.CartItemsReducer,
                                    2
                                )
                            )
                        ) scope.launch { submitPassword(viewModel) }
                    }

                    else -> Unit
                }
            }

            event == OnSimpleAction.LoginClicked -> {
                viewModel.submit(RegistrationSimpleEvent.NavigateToLogin)
            }
            // Clears only the error message and leaves the rest of the state unchanged.
            event == OnSimpleAction.DismissErrorAlert -> {
                val state = viewModel.state
                // This retries until no other writer changed the state between the read and the
                // write. The update is built from the value just read, so a concurrent change is
                // never overwritten.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(
                            expect = value,
                            update = value.copy(errorAlertDialogMessage = null)
                        )
                    ) break
                }
            }
            event == OnSimpleAction.ChangeLanguageClicked -> {
                viewModel.submit(RegistrationSimpleEvent.NavigateToChangeLanguage)
            }
            else -> {
                val state = viewModel.state

                // Any event not listed here falls through and is ignored.
                when (event) {
                    is OnMarketTypeSelected -> {
                        // Each input handler below uses the same compare-and-set retry, and it
                        // replaces only its own field.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(marketType = event.marketType)
                                )
                            ) break
                        }
                    }

                    is OnEmailChanged -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(email = event.email)
                                )
                            ) break
                        }
                    }

                    is OnMarketNameChanged -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(marketName = event.marketName)
                                )
                            ) break
                        }
                    }

                    is OnPasswordChanged -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(password = event.password)
                                )
                            ) break
                        }
                    }

                    is OnPhoneNumberChanged -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(phoneNumber = event.phoneNumber)
                                )
                            ) break
                        }
                    }

                    is OnPasswordConfirmationChanged -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(passwordConfirmation = event.passwordConfirmation)
                                )
                            ) break
                        }
                    }

                    is OnCountryPhoneCodeSelected -> {
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(countryPhoneCode = event.countryPhoneCode)
                                )
                            ) break
                        }
                    }

                    OnSimpleAction.ToggleCurrencyDialog -> {
                        while (true) {
                            val value = state.value
                            // The flip is computed from the same snapshot that is compared, so two
                            // racing toggles flip twice and cancel out instead of one being lost.
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(showCurrencyDialog = !value.showCurrencyDialog)
                                )
                            ) break
                        }
                    }

                    is OnCurrencySelected -> {
                        // Setting the currency, clearing its error and closing the dialog happen
                        // in one atomic update, so no reader sees the new currency with a stale
                        // error or an open dialog.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = value.copy(
                                        currency = event.currency,
                                        currencyError = null,
                                        showCurrencyDialog = false
                                    )
                                )
                            ) break
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
