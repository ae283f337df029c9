/*
 * Draws a search text field anchored to an exposed dropdown box, plus the popup menu that lists
 * the items under it. Typing goes straight to onTextChange. Opening and closing stay with the
 * caller through expanded and onExpandedChange, so the composable keeps no state of its own.
 * Picking an item or pressing the keyboard search key clears focus through the passed
 * FocusManager.
 */
package app.conditional

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.notify.CustomersPlaceholder
import app.notify.SearchFieldIcon
import app.theme.Dimens

// Text field of an exposed dropdown box; the menu is shown only while there are items to pick.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ExposedDropdownMenuBoxScope.ExposedDropdownField(
    focusRequester: FocusRequester,
    text: String,
    onTextChange: (String) -> Unit,
    expanded: Boolean,
    items: Collection<T>,
    onExpandedChange: (Boolean) -> Unit,
    focusManager: FocusManager,
    onTrailingIconClick: () -> Unit,
    onItemSelected: (T) -> Unit
) {
    // menuAnchor marks this field as the box's anchor, which lets exposedDropdownSize on the menu
    // below match the field's width.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor()
            .focusRequester(focusRequester)
            .padding(vertical = Dimens.fieldVerticalPadding),
        placeholder = { CustomersPlaceholder() },
        leadingIcon = { SearchFieldIcon() },
        trailingIcon = {
            IconButton(onClick = onTrailingIconClick) {
                // A null contentDescription gives the arrow no spoken label. Clicks go only to
                // onTrailingIconClick, never to onExpandedChange.
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
    // When expanded is true but the collection is empty, the menu stays closed, so no blank popup
    // appears. The dismiss lambda is remembered per onExpandedChange and is rebuilt only when that
    // callback changes; it always reports false. The menu height is capped at 260 dp.
    DropdownMenu(
        expanded = expanded && items.isNotEmpty(),
        onDismissRequest = remember(onExpandedChange) { { onExpandedChange(false) } },
        modifier = Modifier
            .exposedDropdownSize()
            .heightIn(max = 260.dp)
            .background(Color.White),
        properties = PopupProperties(excludeFromSystemGesture = false)
    ) {
        // Each row shows item.toString(). A click reports the item before clearing focus and does
        // not call onExpandedChange itself, so closing the menu is left to the caller.
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.toString()) },
                onClick = {
                    onItemSelected(item)
                    focusManager.clearFocus()
                }
            )
        }
    }
}
