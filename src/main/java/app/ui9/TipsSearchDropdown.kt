/*
 * Shows the customer search header and, once there are results, a text field anchored to a menu of
 * customer tips. The caller owns the query, the expanded flag and the results flag, and this
 * composable only reports changes through its callbacks. When hasResults turns true, the effect at
 * the end focuses the field and opens the menu only if the query is not empty. Picking a tip
 * clears focus, toggles the search field and then hands the customer on.
 */
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.notify.ActionCallback
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalFocusManager
import app.theme.Dimens
import customers.Customer
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TipsSearchDropdown(
    searchQuery: String,
    expanded: Boolean,
    hasResults: Boolean,
    tips: ImmutableList<Customer>,
    onTipsDropDownExpandChanged: (Boolean) -> Unit,
    onHeaderClicked: (() -> Unit)? = null,
    onCustomerClicked: (Customer) -> Unit,
    toggleSearchCustomerTextField: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
) {
    // Remembered so the same requester survives recompositions and the effect at the end can reach
    // the field.
    val focusRequester = remember { FocusRequester() }
    // Lets a tip's click drop focus from the field before the search field is toggled.
    val focus = LocalFocusManager.current
    Column(
        modifier = Modifier.background(colorResource(ColorResources.accent))
    ) {
        SectionHeader(
            title = stringResource(StringResources.searchCustomer),
            showSearchButton = true,
            onClick = onHeaderClicked,
            isSearchVisible = true,
            onSearchClicked = toggleSearchCustomerTextField,
        )

        // Without results only the header is composed, so the field and its menu leave the
        // composition.
        if (hasResults) {
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = onTipsDropDownExpandChanged,
                modifier = Modifier.padding(horizontal = Dimens.large),
            ) {
                // menuAnchor ties the menu's position and width to this field, and focusRequester
                // lets the effect below focus it.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = onSearchQueryChanged,
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    singleLine = true,
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    // Its dismissal closes the tips: false through ActionCallback (kind 23).
                    onDismissRequest = @Suppress("UNCHECKED_CAST") remember(onTipsDropDownExpandChanged) { ActionCallback(onTipsDropDownExpandChanged as (Any?) -> Unit, 23) },
                ) {
                    // Tips are listed in the given order, and an empty list gives a menu with no
                    // items.
                    tips.forEach { tip ->
                        DropdownMenuItem(
                            text = { Text(text = tip.name) },
                            // A tip takes no focus: in a menu that opens as the field comes back, a
                            // focused tip would be brought into view before the menu is placed.
                            modifier = Modifier.focusProperties { canFocus = false },
                            onClick = {
                                focus.clearFocus()
                                toggleSearchCustomerTextField()
                                onCustomerClicked(tip)
                            },
                        )
                    }
                }
            }
        }
    }

    // Keyed on hasResults, it runs on the first composition and each time the flag flips. A flip
    // to false does nothing here, so closing the menu is left to the caller.
    LaunchedEffect(hasResults) {
        if (hasResults) {
            // The field exists by now, because effects run after the composition that placed it
            // under hasResults.
            focusRequester.requestFocus()
            // An empty query keeps the menu closed: with query "" this sends false, and with "an"
            // it sends true.
            onTipsDropDownExpandChanged(searchQuery.isNotEmpty())
        }
    }

}
