/*
 * Shows a product item card inside a column and, once it enters composition, moves focus to it
 * after a short delay. The same FocusRequester is attached to the card's modifier and later used
 * by the delayed request, so the request targets the card. Everything else is passed straight
 * through to the card.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.model.FormSettings
import app.model.FormState
import app.model.ItemCollection
import app.ui9.ProductItemCard

/**
 * readOnly is inverted into the card's enabled flag, and every callback is forwarded unchanged.
 */
@Composable
private fun SearchFieldContent(
    focusRequester: FocusRequester,
    readOnly: Boolean,
    state: FormState,
    items: ItemCollection,
    settings: FormSettings,
    onValueChangeAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onFocusChangeAction: () -> Unit,
    onSubmitAction: () -> Unit,
    onClearAction: () -> Unit,
    onItemSelected: (String) -> Unit,
    onItemRemoved: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    onOptionChange: (String) -> Unit
) {
    Column {
        ProductItemCard(
            modifier = Modifier.focusRequester(focusRequester),
            state = state,
            items = items,
            settings = settings,
            enabled = !readOnly,
            onValueChangeAction = onValueChangeAction,
            onValueChange = onValueChange,
            onFocusChangeAction = onFocusChangeAction,
            onSubmitAction = onSubmitAction,
            onClearAction = onClearAction,
            onItemSelected = onItemSelected,
            onItemRemoved = onItemRemoved,
            onQueryChange = onQueryChange,
            onOptionChange = onOptionChange,
        )
    }

    // Keyed on Unit, the effect starts once per entry into composition and does not restart on
    // recomposition. Leaving composition during the delay cancels it, so no focus request follows.
    LaunchedEffect(Unit) {
        DelayedFocusCoroutine(focusRequester).invoke()
    }
}
