package registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.onboarding2.OnboardingStep
import app.theme.Dimens
import app.ui.components.PhoneNumberFields
import app.ui.form.OnCountryPhoneCodeSelected
import app.ui.form.OnCurrencySelected
import app.ui.form.OnEmailChanged
import app.ui.form.OnMarketNameChanged
import app.ui.form.OnPasswordChanged
import app.ui.form.OnPasswordConfirmationChanged
import app.ui.form.OnPhoneNumberChanged
import app.ui.form.RegistrationAction
import app.ui.form.RegistrationEvent
import app.ui.form.RegistrationViewModel
import app.compose.lambdas.RegistrationTopBar
import app.ui9.ContinueButton
import app.ui9.CurrencyPickerSheet
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import app.ui9.text
import app.util.LanguageRow
import app.util.showPasswordPages
import app.util.showTextField
import app.screens.SingleChoiceList
import kotlinx.collections.immutable.toImmutableList
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch
import app.lambdas.ConstantArgDispatcher

// The registration screen: three pages, one a step of the view model (contact, market, password), each
// field bound to the state and its error, the button sending the page's step (the password page,
// showPasswordPages, has its own); the view model's events go to NavigationEventHandler.

/** Registration: the view model's [NextPage][app.ui.form.RegistrationSimpleEvent.NextPage] turns the page. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (RegistrationAction) -> Unit = remember(viewModel) { RegistrationEventReference(viewModel) }
    // The page's fixed events go through ConstantArgDispatcher (modes 11 to 15).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    val pagerState = rememberPagerState { DefaultValueLambda.STEP_COUNT() as Int }
    // Each event is handled on the screen's scope, so a page turn that the password page's focus interrupts
    // ends only its own animation, not the screen's events.
    val scope = rememberCoroutineScope()
    ObserveAsEvents(viewModel.eventFlow) { event: Any? ->
        scope.launch { NavigationEventHandler(event as RegistrationEvent, navController, pagerState) }
    }
    state.errorAlertDialogMessage?.let { error -> ErrorAlert(ConstantArgDispatcher(send, 12), error) }
    if (state.showCurrencyDialog) {
        CurrencyPickerSheet({ onEvent(OnCurrencySelected(it)) }, ConstantArgDispatcher(send, 15))
    }
    // The app's language opens its change (OnSimpleAction.ChangeLanguageClicked).
    Scaffold(topBar = { RegistrationTopBar(
        actions = { state.language?.let { LanguageRow(selectedLanguage = it, onChangeLanguageClicked = ConstantArgDispatcher(send, 13)) } }) }) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(paddingValues).padding(horizontal = Dimens.contentPadding),
            userScrollEnabled = false,
        ) { page ->
            val step = OnboardingStep.entries[page]
            val onContinue = remember(onEvent, step) { ClickEventLambda(onEvent, step, 0) }
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
                when (step) {
                    OnboardingStep.FILL_IN_THE_DETAILS -> {
                        PhoneNumberFields(
                            state.countryPhoneCode ?: "", { onEvent(OnCountryPhoneCodeSelected(it)) },
                            state.phoneNumber, { onEvent(OnPhoneNumberChanged(it)) },
                            state.phoneNumberError,
                        )
                        showTextField(
                            text = state.email,
                            onValueChange = { onEvent(OnEmailChanged(it)) },
                            label = stringResource(StringResources.registrationEmail),
                            keyboardType = KeyboardType.Email,
                            error = state.emailError,
                        )
                    }
                    OnboardingStep.CREATE_MARKET_SCREEN -> {
                        showTextField(
                            text = state.marketName,
                            onValueChange = { onEvent(OnMarketNameChanged(it)) },
                            label = stringResource(StringResources.registrationMarketName),
                            error = state.marketNameError,
                        )
                        OutlinedButton(onClick = ConstantArgDispatcher(send, 14), modifier = Modifier.fillMaxWidth()) {
                            Text(if (state.currency == CurrencyDefaults.EMPTY) stringResource(StringResources.registrationCurrency) else state.currency.code)
                        }
                        state.currencyError?.let { Text(it.text()) }
                        // The type of trade, one of the market types side by side: the chosen one sends OnMarketTypeSelected.
                        Text(stringResource(StringResources.registrationTypeOfTrade))
                        val marketTypes = app.onboarding2.MarketType.entries
                        SingleChoiceList(
                            items = marketTypes.map { type -> stringResource(
                                if (type == app.onboarding2.MarketType.RETAIL) StringResources.registrationRetailMarketType else StringResources.registrationWholesaleMarketType) }.toImmutableList(),
                            selectedIndex = marketTypes.indexOf(state.marketType),
                            onClick = { index -> onEvent(app.ui.form.OnMarketTypeSelected(marketTypes[index])) },
                        )
                    }
                    // The last page, with its own "Complete registration" button.
                    OnboardingStep.CREATE_PASSWORD_SCREEN -> showPasswordPages(
                        pagerState, page, !state.isLoading,
                        state.password, state.passwordError, { onEvent(OnPasswordChanged(it)) },
                        state.passwordConfirmation, state.passwordConfirmationError, { onEvent(OnPasswordConfirmationChanged(it)) },
                        onContinue::onClick,
                    )
                }
                if (step != OnboardingStep.CREATE_PASSWORD_SCREEN) ContinueButton(isEnabled = !state.isLoading, onContinueClicked = onContinue::onClick)
                TextButton(onClick = ConstantArgDispatcher(send, 11)) {
                    Text(stringResource(StringResources.registrationAlreadyHaveAnAccount))
                }
            }
        }
    }
}
