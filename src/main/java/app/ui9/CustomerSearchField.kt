package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import app.common.UiText
import app.common.asString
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
    val focusManager = LocalFocusManager.current
    // onExpandedChange ignores requests, so the menu opens and closes only through the expanded
    // parameter and onCustomersDropDownDismissRequest.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
        modifier = modifier,
    ) {
        OutlinedTextField(
            value = fullName,
            onValueChange = onFullNameChanged,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .onFocusChanged { onFieldFocusChanged(it.isFocused) },
            label = { Text(text = label) },
            isError = error != null,
            supportingText = error?.let { { Text(text = it.asString()) } },
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onCustomersDropDownDismissRequest,
        ) {
            customersTips.forEach { customer ->
                DropdownMenuItem(
                    text = { Text(text = customer.name) },
                    onClick = {
                        focusManager.clearFocus()
                        onCustomerClicked(customer)
                    },
                )
            }
            // This item always follows the matches and offers to add whatever fullName holds, even
            // when it is empty.
            DropdownMenuItem(
                text = { Text(text = fullName) },
                leadingIcon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = onAddCustomerClicked,
            )
        }
    }
}
