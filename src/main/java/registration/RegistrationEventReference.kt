/*
 * Dispatches each RegistrationAction to either a state edit or a view model call. Continue clicks
 * build a per-step list of ValidatedField entries for validateFields, and a submit coroutine is
 * launched only on a true result. Every other edit replaces state fields through a compare-and-set
 * retry loop, using copy$default with an 18-bit mask: a cleared bit at position n applies the
 * argument at n, and every set bit keeps the current field.
 */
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
import app.ui.form.RegistrationAction
import app.ui.form.RegistrationState
import app.ui.form.submitContact
import app.ui.form.submitMarket
import app.ui.form.submitPassword
import app.currency2.CurrencyDefaults
import app.flow6.InputError
import app.ui.form.RegistrationSimpleEvent
import app.ui.form.RegistrationViewModel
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
) : (RegistrationAction) -> Unit {
    /**
     * A subject-less when lets type tests and equality checks on OnSimpleAction objects be mixed;
     * the order matters only in that these three simple actions are matched before the else
     * branch.
     */
    override fun invoke(event: RegistrationAction) {
        when {
            event is OnContinueClicked -> {
                // This one PresetRule.second instance is shared by all four text fields checked
                // below.
                val requiredRule = PresetRule.second
                val scope = viewModel.scope
                // Field values are read from stateFlow once, here, when the fields are built; the
                // currency rule instead rereads stateFlow.value each time it runs.
                val state = viewModel.stateFlow

                // Any other OnboardingStep neither validates nor submits.
                when (event.screen) {
                    OnboardingStep.FILL_IN_THE_DETAILS -> {
                        // The setter writes the InputError, or null, at position 4 (mask 0x3FFEF
                        // clears only bit 4), beside the phone number at 3.
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.phoneNumber,
                                    listOf(requiredRule, MaxLengthRule(18)),
                                    { s: Any?, e: Any? -> RegistrationState.`copy$default`(s as RegistrationState, false, null, null, null, e as InputError?, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFEF) },
                                    2
                                )
                            )
                        ) scope.launch { viewModel.submitContact() }
                    }

                    // Two fields go to one validateFields call: the market name, whose error goes
                    // to position 12 (0x3EFFF), and a value-less currency entry. The currency
                    // entry's CustomRule checks currency != CurrencyDefaults.EMPTY, and its error
                    // goes to position 15 (0x37FFF).
                    OnboardingStep.CREATE_MARKET_SCREEN -> {
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.marketName,
                                    listOf(requiredRule),
                                    { s: Any?, e: Any? -> RegistrationState.`copy$default`(s as RegistrationState, false, null, null, null, null, null, null, null, null, null, null, null, e as InputError?, null, null, null, false, null, 0x3EFFF) },
                                    2
                                ),
                                ValidatedField(
                                    null,
                                    listOf(CustomRule({ viewModel.stateFlow.value.currency != CurrencyDefaults.EMPTY },
                                        StringRes(StringResources.validationErrorFieldRequired))),
                                    { s: Any?, e: Any? -> RegistrationState.`copy$default`(s as RegistrationState, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, e as InputError?, false, null, 0x37FFF) },
                                    3
                                )
                            )
                        ) scope.launch { viewModel.submitMarket() }
                    }

                    // Password errors go to position 8 (0x3FEFF), and confirmation errors go to
                    // position 10 (0x3FBFF); both use only the shared rule.
                    OnboardingStep.CREATE_PASSWORD_SCREEN -> {
                        if (viewModel.validateFields(
                                ValidatedField(
                                    state.value.password,
                                    listOf(requiredRule),
                                    { s: Any?, e: Any? -> RegistrationState.`copy$default`(s as RegistrationState, false, null, null, null, null, null, null, null, e as InputError?, null, null, null, null, null, null, null, false, null, 0x3FEFF) },
                                    2
                                ),
                                ValidatedField(
                                    state.value.passwordConfirmation,
                                    listOf(requiredRule),
                                    { s: Any?, e: Any? -> RegistrationState.`copy$default`(s as RegistrationState, false, null, null, null, null, null, null, null, null, null, e as InputError?, null, null, null, null, null, false, null, 0x3FBFF) },
                                    2
                                )
                            )
                        ) scope.launch { viewModel.submitPassword() }
                    }

                    else -> Unit
                }
            }

            event == OnSimpleAction.LoginClicked -> {
                // NavigationEventHandler maps this event to the login_screen route.
                viewModel.submit(RegistrationSimpleEvent.NavigateToLogin)
            }
            // Only position 17 is set, to null (mask 0x1FFFF); showCurrencyDialog at 16 keeps its
            // value.
            event == OnSimpleAction.DismissErrorAlert -> {
                val state = viewModel.state
                // The update is rebuilt from a fresh snapshot on each pass and retried if another
                // writer changed state in between, so no concurrent edit is lost; every branch
                // below repeats this loop.
                while (true) {
                    val value = state.value
                    // Bit 0 is set in every mask in this class, so the leading false argument is
                    // never applied.
                    if (state.compareAndSet(
                            expect = value,
                            update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x1FFFF)
                        )
                    ) break
                }
            }
            event == OnSimpleAction.ChangeLanguageClicked -> {
                viewModel.submit(RegistrationSimpleEvent.NavigateToChangeLanguage)
            }
            else -> {
                // Unmatched action types reach the inner else and change nothing.
                val state = viewModel.state

                when (event) {
                    is OnMarketTypeSelected -> {
                        // Market type goes to position 13 (0x3DFFF).
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, null, null, null, null, event.marketType, null, null, false, null, 0x3DFFF)
                                )
                            ) break
                        }
                    }

                    is OnEmailChanged -> {
                        // Email goes to position 5 (0x3FFDF); no Continue branch validates it.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, event.value, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFDF)
                                )
                            ) break
                        }
                    }

                    is OnMarketNameChanged -> {
                        // The name goes to position 11 (0x3F7FF); its error at 12 keeps whatever
                        // value it had.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, null, null, event.value, null, null, null, null, false, null, 0x3F7FF)
                                )
                            ) break
                        }
                    }

                    is OnPasswordChanged -> {
                        // Password goes to position 7 (0x3FF7F).
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, event.value, null, null, null, null, null, null, null, null, false, null, 0x3FF7F)
                                )
                            ) break
                        }
                    }

                    is OnPhoneNumberChanged -> {
                        // The raw phone number goes to position 3 (0x3FFF7); its length is checked
                        // only at Continue, by MaxLengthRule(18).
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, event.value, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFF7)
                                )
                            ) break
                        }
                    }

                    is OnPasswordConfirmationChanged -> {
                        // Confirmation goes to position 9 (0x3FDFF).
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, event.value, null, null, null, null, null, null, false, null, 0x3FDFF)
                                )
                            ) break
                        }
                    }

                    is OnCountryPhoneCodeSelected -> {
                        // Country code goes to position 2 (0x3FFFB).
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, event.value, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 0x3FFFB)
                                )
                            ) break
                        }
                    }

                    OnSimpleAction.ToggleCurrencyDialog -> {
                        while (true) {
                            val value = state.value
                            // Position 16 gets the negation of the same snapshot that
                            // compareAndSet expects (0x2FFFF), so two quick toggles flip the flag
                            // twice rather than collapsing into one change.
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, !value.showCurrencyDialog, null, 0x2FFFF)
                                )
                            ) break
                        }
                    }

                    is OnCurrencySelected -> {
                        // Mask 0x23FFF clears bits 14, 15 and 16 in one atomic update: the
                        // currency goes in at 14, its error at 15 becomes null, and false at 16
                        // closes the dialog.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(
                                    expect = value,
                                    update = RegistrationState.`copy$default`(value, false, null, null, null, null, null, null, null, null, null, null, null, null, null, event.currency, null, false, null, 0x23FFF)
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
