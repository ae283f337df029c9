/*
 * Shows the currency picker as a dialog: a search field over a list of currencies, where a tap
 * reports the chosen Currency to the caller. Two Koin view models feed it. CurrencyViewModel's
 * state supplies the rows. SearchViewModel's state supplies the field's query, and typed text goes
 * to a TextInputHandler built over SearchViewModel. SearchViewModel's eventFlow is then passed on
 * to CurrencyViewModel.onSearchEvent, so the search view model drives the filtering and the
 * currency view model holds the list. CurrencyList only renders and reports; it owns no state.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.MR
import app.currency2.Currency
import app.currency2.LocalizedCurrencyListItem
import app.currency3.CurrencyState
import app.currency3.CurrencyViewModel
import app.nav.TextInputHandler
import app.sync6.SearchControlEvent
import app.sync6.SearchEvent
import app.sync6.SearchState
import app.sync6.SearchViewModel
import app.theme.Dimens
import dev.icerock.moko.resources.compose.stringResource
import org.koin.androidx.compose.koinViewModel

@Composable
fun CurrencyPickerSheet(
    onCurrencySelected: (Currency) -> Unit,
    onDismiss: () -> Unit
) {
    // koinViewModel resolves the instance for the current ViewModelStoreOwner, so reopening the
    // sheet in the same owner reuses the same view model and its state.
    val viewModel: CurrencyViewModel = koinViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // list stops updating while the screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val searchViewModel: SearchViewModel = koinViewModel()
    // Only its searchQuery is read, as the text field's value, so the field shows whatever the
    // search view model holds.
    val searchableState = searchViewModel.state.collectAsStateWithLifecycle()

    // Search events are forwarded so the currency list is filtered by the currency view model.
    ObserveAsEvents(searchViewModel.eventFlow) { event -> viewModel.onSearchEvent(event) }

    // The cancel button only dismisses. A selection is reported through onCurrencySelected and
    // does not close the dialog here.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(MR.strings.cancel))
            }
        },
        modifier = Modifier.padding(Dimens.paddingLarge),
        text = {
            CurrencyList(
                state = state.value,
                searchingState = searchableState.value,
                onCurrencySelected = onCurrencySelected,
                onSearchQueryChanged = TextInputHandler(searchViewModel, 0),
                onSearchingEvent = searchViewModel::onEvent,
            )
        },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * The picker's body: the search bar's field over the currencies of [state]; a tap on one reports it as the
 * market's [Currency]. [CurrencyPickerSheet] calls it.
 */
@Composable
fun CurrencyList(
    state: CurrencyState,
    searchingState: SearchState,
    onCurrencySelected: (Currency) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchingEvent: (SearchEvent) -> Unit,
) {
    Column {
        // Its close icon empties the query (SearchViewModel's clear).
        SearchTextField(
            value = searchingState.searchQuery,
            onValueChange = onSearchQueryChanged,
            onCloseIconClicked = { onSearchingEvent(SearchControlEvent.clear) },
            searchingTextFieldPlaceholder = stringResource(StringResources.search),
        )
        // Rows are composed lazily, so only the visible currencies are built, however long the
        // filtered list is.
        LazyColumn {
            // Every element of state.currencies must be a LocalizedCurrencyListItem, or the cast
            // throws. An item with code "EUR" and name "Euro" shows "EUR Euro", and tapping it
            // reports Currency("EUR", item.symbol).
            items(state.currencies.map { it as LocalizedCurrencyListItem }) { item ->
                Text(
                    "${item.code} ${item.name}",
                    Modifier.fillMaxWidth().clickable { onCurrencySelected(Currency(item.code, item.symbol)) }.padding(Dimens.small),
                )
            }
        }
    }
}
