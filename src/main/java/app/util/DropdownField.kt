/*
 * A dropdown whose text field anchors a menu. The caller owns expanded, the box and the menu
 * report wanted changes back, and a disabled field ignores the box's requests.
 */
package app.util

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.product.form.EventEmitter
import dropdown.DropdownBox

@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit = {},
    text: String,
    label: String = "",
    readOnly: Boolean = true,
    isEnabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    dropDownMenuContent: @Composable (ColumnScope.() -> Unit)
) {
    // When disabled, every expand or collapse request from the box is dropped, so the caller's
    // expanded value stays as it is.
    DropdownBox(
        expanded = expanded,
        onExpandedChange = { if (isEnabled) onExpandedChange(it) },
        modifier = modifier
    ) {
        DropdownTextField(
            text = text,
            onTextChange = onTextChange,
            label = label,
            readOnly = readOnly,
            isEnabled = isEnabled,
            expanded = expanded,
            trailingIcon = trailingIcon
        )
        // The menu's dismissal goes straight to onExpandedChange and bypasses the isEnabled check
        // applied to the box.
        DropdownMenu(
            expanded = expanded,
            // The menu's dismissal closes it: false through app.product.form.EventEmitter (kind 11).
            onDismissRequest = @Suppress("UNCHECKED_CAST") remember(onExpandedChange) { EventEmitter(11, onExpandedChange as (Any) -> Unit) },
            content = dropDownMenuContent
        )
    }
}
