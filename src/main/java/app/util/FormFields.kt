package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError
import app.ui9.text

// The form fields that the category form's body (ui.dropdown.DropDownLambda) calls.

/**
 * A labelled text field with its error under it. On a number keyboard ([keyboardType] Decimal) it takes a number only,
 * with at most [decimalPlaces] digits after the mark, through the app's number filter ([filterInput]).
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: InputError? = null,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    decimalPlaces: Int = 0,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { filterInput(it, value, onValueChange, keyboardType, false, decimalPlaces, decimalPlaces > 0, Int.MAX_VALUE) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = label) },
        isError = error != null,
        supportingText = error?.let { { Text(text = it.text()) } },
        singleLine = singleLine,
    )
}

/**
 * A field with a menu under it: read-only (a pick) unless [readOnly] is false, when the typed
 * text goes to [onValueChange]; [content] holds the menu's items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    label: String,
    value: String,
    onExpandedChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit = {},
    readOnly: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange, modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            readOnly = readOnly,
            label = { Text(text = label) },
            trailingIcon = trailingIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().menuAnchor(if (readOnly) MenuAnchorType.PrimaryNotEditable else MenuAnchorType.PrimaryEditable),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) { content() }
    }
}
