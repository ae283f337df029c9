/*
 * A search field that shows a string the caller owns, while keeping its own TextFieldValue so the
 * cursor and selection survive recomposition. Each keystroke updates that local value first and
 * then reports only the plain text through onValueChange. A LaunchedEffect copies in text changed
 * from outside, with the cursor at the end. The keyboard's Search action clears focus, and a
 * second effect requests focus once the field is composed and requestFocus is true.
 */
package app.ui9

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.Dimens

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    requestFocus: Boolean = true,
    onCloseIconClicked: () -> Unit,
    searchingTextFieldPlaceholder: String,
    trailingContent: (@Composable () -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Remembered without a key, so the starting value is read only once; later changes to value
    // reach the field only through the sync effect below.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }

    // Keeps the local field in sync when the text is changed from outside
    LaunchedEffect(value != textFieldValue.value.text) {
        // The effect restarts only when the mismatch flag flips. For example, the caller clearing
        // "abc" to "" makes the key true, and the field becomes "" with its cursor at 0.
        if (value != textFieldValue.value.text) {
            // Putting the cursor at value.length means further typing goes after the text set from
            // outside.
            textFieldValue.value = TextFieldValue(value, TextRange(value.length))
        }
    }
    TextField(
        value = textFieldValue.value,
        onValueChange = {
            textFieldValue.value = it
            onValueChange(it.text)
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall),
        placeholder = { Text(text = searchingTextFieldPlaceholder) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Any trailing content sits in one row ahead of the close button.
                trailingContent?.invoke()
                IconButton(onClick = onCloseIconClicked) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
    // This runs after the TextField has attached focusRequester, and it fires again only when
    // requestFocus changes.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}
