/*
 * Builds one page of the registration pager from RegistrationState and sends what the user does
 * back to onEvent. The page index picks an OnboardingStep by position, and that step decides which
 * fields appear. The header is the same on every page, except that page 0 shows the sign-in link
 * where later pages show a step counter. Text edits become typed actions such as OnEmailChanged,
 * while clicks without data go through ConstantArgDispatcher over a cast of onEvent. Each step's
 * continue action comes from one remembered ClickEventLambda and is disabled while state.isLoading
 * is true.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.currency2.CurrencyDefaults
import app.lambdas.ConstantArgDispatcher
import app.onboarding2.OnboardingStep
import app.screens.SingleChoiceList
import app.theme.Dimens
import app.ui.components.PhoneNumberFields
import app.ui.form.OnCountryPhoneCodeSelected
import app.ui.form.OnEmailChanged
import app.ui.form.OnMarketNameChanged
import app.ui.form.OnPasswordChanged
import app.ui.form.OnPasswordConfirmationChanged
import app.ui.form.OnPhoneNumberChanged
import app.ui.form.RegistrationAction
import app.ui.form.RegistrationState
import app.ui9.AppColors
import app.ui9.ContinueButton
import app.ui9.StringResources
import app.ui9.text
import app.util.LanguageRow
import app.util.showPasswordPages
import app.util.showTextField
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.toImmutableList
import registration.ClickEventLambda

/**
 * A page of the registration (kind 1 of `app/ui/compose/DispatchLambda`, out), in a scrolling column: the title with
 * the app's language (its click opens the change of language), then on the first page the way to the sign-in
 * (Already have an account? Log in) and on the others the step's number of the steps, then the page's step: the
 * contact, the market (the steps' own pieces are in no file) or the password ([showPasswordPages]), each sending its
 * step's continue click.
 */
@Composable
fun RegistrationPage(state: RegistrationState, onEvent: (RegistrationAction) -> Unit, pagerState: PagerState, page: Int) {
    // The cast is unchecked and is erased at runtime, so any value the dispatchers pass to send
    // reaches onEvent with no type check.
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    // imePadding comes before verticalScroll, so the column shrinks above the keyboard and scrolls
    // in the space that is left. The paddings after the scroll pad the scrolled content itself.
    Column(Modifier.fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.paddingMedium)
        .padding(top = Dimens.paddingExtraLarge, bottom = Dimens.paddingLarge)) {
        val typography = MaterialTheme.typography
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(stringResource(StringResources.registrationTitle), style = typography.headlineMedium)
            // The app's language shows once the state holds it (ConstantArgDispatcher's mode 13, ChangeLanguageClicked).
            val language = state.language
            // With no language in the state yet, the title stands alone in the row.
            if (language != null) LanguageRow(selectedLanguage = language, onChangeLanguageClicked = remember(onEvent) { ConstantArgDispatcher(send, 13) })
        }
        // Later pages count from 1. For example, page 1 of a 3-page pager passes 2 and 3 to the
        // registrationStep string.
        if (page != 0) {
            Text(stringResource(StringResources.registrationStep, page + 1, pagerState.pageCount), Modifier.padding(top = Dimens.paddingSmall),
                style = typography.bodyMedium)
        } else {
            Row(Modifier.padding(top = Dimens.paddingSmall), Arrangement.Start, Alignment.CenterVertically) {
                Text(stringResource(StringResources.registrationAlreadyHaveAnAccount), style = typography.bodyMedium)
                // The sign-in (ConstantArgDispatcher's mode 11, LoginClicked).
                Text(stringResource(StringResources.loginTitle), Modifier.clickable(onClick = remember(onEvent) { ConstantArgDispatcher(send, 11) }),
                    colorResource(AppColors.accent), style = typography.bodyMedium)
            }
        }
        // The pager must have no more pages than OnboardingStep has entries, because indexing by
        // page would throw.
        val step = OnboardingStep.entries[page]
        // This is keyed on onEvent and step, so the same ClickEventLambda survives recompositions.
        // It feeds both the password step and the ContinueButton below.
        val onContinue = remember(onEvent, step) { ClickEventLambda(onEvent, step, 0) }
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
            when (step) {
                OnboardingStep.FILL_IN_THE_DETAILS -> {
                    // A null country code is passed as "", and PhoneNumberFields turns "" back
                    // into null for its picker.
                    PhoneNumberFields(
                        state.countryPhoneCode ?: "", { onEvent(OnCountryPhoneCodeSelected(it)) },
                        state.phoneNumber, { onEvent(OnPhoneNumberChanged(it)) },
                        state.phoneNumberError,
                    )
                    // The email field takes showTextField's defaults for everything it does not
                    // set here.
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
                    // This dispatcher is created directly in the call, not remembered like the
                    // others on this page.
                    OutlinedButton(onClick = ConstantArgDispatcher(send, 14), modifier = Modifier.fillMaxWidth()) {
                        // While the currency equals CurrencyDefaults.EMPTY, the button shows the
                        // currency prompt; otherwise it shows the chosen currency's code.
                        Text(if (state.currency == CurrencyDefaults.EMPTY) stringResource(StringResources.registrationCurrency) else state.currency.code)
                    }
                    // The currency error appears as plain text under the button only when it is
                    // non-null.
                    state.currencyError?.let { Text(it.text()) }
                    // The type of trade, one of the market types side by side: the chosen one sends OnMarketTypeSelected.
                    Text(stringResource(StringResources.registrationTypeOfTrade))
                    val marketTypes = app.onboarding2.MarketType.entries
                    // Every type other than RETAIL gets the wholesale label. Labels and taps both
                    // index the same entries list, so a tapped position maps back to its type.
                    // indexOf gives -1 when state.marketType matches no entry.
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
            // The password step is left out because showPasswordPages already receives onContinue
            // and draws its own button.
            if (step != OnboardingStep.CREATE_PASSWORD_SCREEN) ContinueButton(isEnabled = !state.isLoading, onContinueClicked = onContinue::onClick)
        }
    }
}
