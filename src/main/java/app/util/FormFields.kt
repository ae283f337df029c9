package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError

// The form fields that the category form's body (ui.dropdown.DropDownLambda) calls.

/**
 * A labelled text field with its error under it, under the name the category form's body calls:
 * the app's [showTextField]. On a number keyboard ([keyboardType] Decimal) it takes a number only,
 * with at most [decimalPlaces] digits after the mark.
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
    showTextField(
        modifier = modifier,
        text = value,
        onValueChange = onValueChange,
        label = label,
        keyboardType = keyboardType,
        error = error,
        singleLine = singleLine,
        decimalPlaces = decimalPlaces,
        allowDecimal = decimalPlaces > 0,
    )
}

/**
 * A field with a menu under it, under the name the category form's body calls: the app's
 * [DropdownField], read-only (a pick) unless [readOnly] is false, when the typed text goes to
 * [onValueChange]; [content] holds the menu's items.
 */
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
    DropdownField(
        modifier = modifier,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        onTextChange = onValueChange,
        text = value,
        label = label,
        readOnly = readOnly,
        trailingIcon = trailingIcon,
    ) { content() }
}
