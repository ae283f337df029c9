/*
 * Provides a phone input made of a country-code field and a number field, plus a searchable dialog
 * of countries. PhoneNumberField wires two view models: the phone one and a separate search one
 * keyed "country_list". It loads the country codes once and hands everything to
 * PhoneNumberFieldContent, which holds no value of its own; the caller owns both texts and hears
 * each change through callbacks. Search events become SearchCounties events for the phone view
 * model, whose countries CountryList then draws. The dialog follows state.showCountryList: the
 * flag button sends PhoneNumberSingletonEvents.second, and dismissing the dialog or picking a
 * country sends first.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.barcode.BarcodeCallbackMapper
import app.sync6.Search
import app.sync6.SearchControlEvent
import app.sync6.SearchEvent
import app.sync6.SearchState
import app.sync6.SearchViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.resources.compose.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.flow6.InputError
import app.phone.PhoneNumberEvent
import app.phone.PhoneNumberSingletonEvents
import app.phone.PhoneNumberTextFieldState
import app.phone.PhoneNumberTextFieldViewModel
import app.phone.SearchCounties
import app.text.mask.PhoneNumberMask
import app.theme.Dimens
import app.ui2.CountryCodeLoader
import app.ui2.TextLengthFilter
import country.LocalizedCountry
import org.koin.androidx.compose.koinViewModel

@Composable
fun PhoneNumberField(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    error: InputError? = null,
    onCountryPhoneCodeSelected: (String) -> Unit,
    countryPhoneCode: String? = null,
    enabled: Boolean = true
) {
    // With no key, this view model is looked up by its class alone, so phone fields under the same
    // view-model owner share one instance and its state.
    val viewModel: PhoneNumberTextFieldViewModel = koinViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // The country list's search bar, a search view model of its own; each search narrows the countries.
    val searchViewModel: SearchViewModel = koinViewModel(key = "country_list")
    val searchState by searchViewModel.stateFlow.collectAsState()
    // Every event on this flow is taken to be a Search; its query becomes a SearchCounties event,
    // so the phone view model does the filtering.
    ObserveAsEvents(searchViewModel.eventFlow) { event -> viewModel.onEvent(SearchCounties((event as Search).searchQuery)) }

    // Keyed on a constant, the load runs once each time the field enters composition, not on
    // recomposition.
    LaunchedEffect(true) {
        CountryCodeLoader(viewModel, context).load()
    }
    // Preselect the code of the detected country when none is given yet
    LaunchedEffect(state.defaultCountyCode != null) {
        if (countryPhoneCode == null) {
            state.defaultCountyCode?.let { onCountryPhoneCodeSelected(it) }
        }
    }

    PhoneNumberFieldContent(
        modifier = modifier,
        state = state,
        onEvent = viewModel::onEvent,
        searchState = searchState,
        onSearchEvent = searchViewModel::onEvent,
        phoneNumber = phoneNumber,
        onPhoneNumberChanged = onPhoneNumberChanged,
        error = error,
        onCountryPhoneCodeSelected = onCountryPhoneCodeSelected,
        countryPhoneCode = countryPhoneCode,
        enabled = enabled
    )
}

/**
 * Draws the field from the given state and callbacks only, so it can be shown without the view
 * models.
 */
@Composable
fun PhoneNumberFieldContent(
    modifier: Modifier = Modifier,
    state: PhoneNumberTextFieldState,
    onEvent: (PhoneNumberEvent) -> Unit,
    searchState: SearchState,
    onSearchEvent: (SearchEvent) -> Unit,
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    error: InputError? = null,
    onCountryPhoneCodeSelected: (String) -> Unit,
    countryPhoneCode: String? = null,
    enabled: Boolean
) {
    // A code of four characters counted with its "+", as the country list gives it ("+998"; the
    // forms keep it without), groups the number 2-3-2-2; any other code, or none, 3-3-2-2.
    val isValidCode: Boolean = countryPhoneCode != null && "+${countryPhoneCode.removePrefix("+")}".length == 4

    if (state.showCountryList) {
        // Dismissing sends first to close the list and also clears the search query, so the query
        // is empty when the dialog is next opened.
        Dialog(
            onDismissRequest = {
                onEvent(PhoneNumberSingletonEvents.first)
                onSearchEvent(SearchControlEvent.clear)
            },
        ) {
            CountryList(searchState, onSearchEvent, state, onCountryPhoneCodeSelected, onEvent)
        }
    }
    // The code field gets 5 of 12 width parts and the number field 7. Typed code text goes to
    // onCountryPhoneCodeSelected unfiltered, just as a pick from the list does.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The code can be typed, or picked from the country list that its flag button opens.
        OutlinedTextField(
            modifier = Modifier.weight(5f),
            value = countryPhoneCode ?: "",
            onValueChange = onCountryPhoneCodeSelected,
            prefix = { Text("+") },
            leadingIcon = {
                TextButton(onClick = { onEvent(PhoneNumberSingletonEvents.second) }) {
                    // The flag is looked up by putting "+" before the field's code, since the
                    // list's codes carry it: a field value of "998" matches "+998". With no code,
                    // or no matching country, the fallback glyph is shown. Every item in countries
                    // must be a LocalizedCountry, or the cast fails.
                    Text(state.countries.map { it as LocalizedCountry }.firstOrNull { it.phoneCode == "+$countryPhoneCode" }?.emoji ?: "\uD83C\uDF10")
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            enabled = enabled,
        )
        // The number itself: digits (a leading "+" allowed), at most 9, through the filter for a phone
        // keyboard (its type 4); a shorter text, as when deleting, always passes. It shows in groups (PhoneNumberMask).
        OutlinedTextField(
            modifier = Modifier
                .weight(7f)
                .padding(start = Dimens.small),
            value = phoneNumber,
            onValueChange = TextLengthFilter(phoneNumber, onPhoneNumberChanged, 4, false, 0, false, 9),
            visualTransformation = PhoneNumberMask(isValidCode),
            label = { Text(stringResource(StringResources.phoneNumber)) },
            isError = error != null,
            supportingText = error?.let { { Text(it.text()) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            enabled = enabled,
        )
    }
}

/**
 * Kind 0 of `app/ui2/ScreenLambda` in its composable form: the search bar over the countries of [phoneState] with
 * their flags and codes (600 dp high); a tap picks one's code ([onListItem]) and closes the list ([onListChange]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CountryList(
    searchState: SearchState,
    onQueryChange: (SearchEvent) -> Unit,
    phoneState: PhoneNumberTextFieldState,
    onListItem: (String) -> Unit,
    onListChange: (PhoneNumberEvent) -> Unit,
) {
    // The clip comes before the background, so the white fill follows the small shape's corners;
    // in the other order the corners would be drawn square.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(Color.White)
    ) {
        SearchTextField(
            value = searchState.searchQuery,
            onValueChange = remember(onQueryChange) { BarcodeCallbackMapper(3, onQueryChange as (Any?) -> Unit) },
            onCloseIconClicked = { onQueryChange(SearchControlEvent.clear) },
            searchingTextFieldPlaceholder = stringResource(StringResources.search),
        )
        LazyColumn(modifier = Modifier.height(600.dp)) {
            // Items are given without keys, so rows are tracked by position as the search narrows
            // the list.
            items(phoneState.countries.map { it as LocalizedCountry }) { country ->
                Text(
                    text = "${country.emoji} ${country.name} ${country.phoneCode}",
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The caller gets the code exactly as the list holds it, before the list
                        // is closed through first.
                        onListItem(country.phoneCode)
                        onListChange(PhoneNumberSingletonEvents.first)
                    }.padding(Dimens.small),
                )
            }
        }
    }
}
