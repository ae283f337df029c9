/*
 * Wraps a customer-name field and its drop-down of matching customers in ExposedDropdownMenuBox
 * and leaves the body to ExposedDropdownContent. Whether the menu shows comes only from the
 * expanded argument. onExpandedChange does nothing, so opening and closing go through the caller's
 * state and the dismiss callback.
 */
package app.ui9

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.common.UiText
import app.ui2.ExposedDropdownContent
import customers.Customer
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerSearchField(
    modifier: Modifier = Modifier,
    fullName: String,
    error: UiText?,
    customersTips: ImmutableList<Customer>,
    expanded: Boolean,
    onCustomerClicked: (Customer) -> Unit,
    onFullNameChanged: (String) -> Unit,
    onCustomersDropDownDismissRequest: () -> Unit,
    onAddCustomerClicked: () -> Unit,
    onFieldFocusChanged: (Boolean) -> Unit,
    label: String,
) {
    // This value is read during composition because a composition local cannot be read from inside
    // a click callback.
    val focusManager = LocalFocusManager.current
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
        modifier = modifier,
    ) {
        // The field and its tips (ExposedDropdownContent): a tip taken reports the customer through
        // DismissAction, which then clears the focus.
        ExposedDropdownContent(
            onFieldFocusChanged, 0, fullName, onFullNameChanged, label, error, 0, expanded,
            onCustomersDropDownDismissRequest, customersTips, onAddCustomerClicked, onCustomerClicked, focusManager,
        )(this)
    }
}
