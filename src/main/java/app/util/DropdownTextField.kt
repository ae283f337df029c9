/*
 * An outlined text field that, inside a DropdownBox, becomes that box's menu anchor and otherwise
 * behaves as a plain full-width field.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dropdown.LocalDropdownBoxScope

/** The text field of a dropdown: it anchors the menu of its DropdownBox and shows the open/closed arrow unless given another icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownTextField(
    text: String,
    onTextChange: (String) -> Unit,
    label: String,
    readOnly: Boolean,
    isEnabled: Boolean,
    expanded: Boolean,
    trailingIcon: @Composable (() -> Unit)?
) {
    // With no DropdownBox scope provided, the current value is null, so the plain Modifier is used
    // and no anchor is set.
    val anchor = LocalDropdownBoxScope.current?.run { Modifier.menuAnchor() } ?: Modifier
    // The label slot is always filled, so an empty label still composes an empty Text.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = anchor.fillMaxWidth(),
        label = { Text(text = label) },
        readOnly = readOnly,
        enabled = isEnabled,
        trailingIcon = trailingIcon ?: { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
    )
}
