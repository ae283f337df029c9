/*
 * Wraps a Material OutlinedTextField with the app's defaults and routes every edit through
 * filterInput, which calls onValueChange only for input the field may hold. The parameters choose
 * the keyboard, the IME action and the display transformation: grouped digits for Decimal, dots
 * for a hidden password, or the caller's own. A trailing icon, an error line and a click handler
 * for the disabled state are added only when their inputs ask for them.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.flow6.InputError
import app.ui2.PopupContentLambda
import app.ui9.clickableWithoutIndication

/**
 * With the defaults, a Phone keyboard limits input to 18 characters and any other keyboard has no
 * practical limit; decimalPlaces, allowDecimal and allowNegative apply only to Decimal and Number
 * keyboards.
 */
@Composable
fun showTextField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: Function1<String, Unit>,
    label: String = "",
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions? = null,
    visualTransformation: VisualTransformation? = null,
    error: InputError? = null,
    maxLength: Int = if (keyboardType == KeyboardType.Phone) 18 else Int.MAX_VALUE,
    readOnly: Boolean = false,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    onDisabledClick: Function0<Unit> = {},
    enabled: Boolean = true,
    singleLine: Boolean = true,
    isPasswordVisible: Boolean = false,
    onPasswordVisibilityToggle: Function0<Unit> = {},
    isPassword: Boolean = false,
    allowNegative: Boolean = false,
    decimalPlaces: Int = 2,
    allowDecimal: Boolean = true,
    colors: TextFieldColors = textFieldColors(),
) {
    val focusManager = LocalFocusManager.current
    val fieldModifier = modifier.fillMaxWidth()
    // A disabled field still reacts to clicks.
    val clickModifier = if (!enabled) fieldModifier.clickableWithoutIndication(onDisabledClick) else fieldModifier
    // Only onDone is set here, so when no actions are passed, Done clears focus and hides the
    // cursor.
    val actions = keyboardActions ?: KeyboardActions(onDone = { focusManager.clearFocus() })
    val options = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
    // A caller's transformation always wins. Otherwise Decimal is checked first, so a Decimal
    // field with isPassword true is grouped, not masked. A password is masked only while
    // isPasswordVisible is false.
    val transformation = visualTransformation ?: when {
        keyboardType == KeyboardType.Decimal -> DecimalVisualTransformation()
        !isPasswordVisible && isPassword -> PasswordVisualTransformation()
        else -> VisualTransformation.None
    }
    // With no placeholder, the field shows none.
    val placeholderContent: (@Composable () -> Unit)? =
        if (placeholder != null) { { Text(placeholder) } } else null
    // A caller's trailing icon replaces the password toggle. The toggle appears only while a
    // password field holds text, so an empty field shows no toggle.
    val trailingContent: (@Composable () -> Unit)? = when {
        trailingIcon != null -> { { trailingIcon() } }
        isPassword && text.isNotEmpty() -> {
            { PopupContentLambda(0, 0, onPasswordVisibilityToggle, isPasswordVisible)() }
        }
        else -> null
    }
    // The same error drives isError below, so the border and the message always appear together.
    val supportingText: (@Composable () -> Unit)? =
        if (error != null) { { InputErrorText(error) } } else null
    // The lambda is rebuilt only when an input that filterInput reads changes. A rejected edit
    // never reaches onValueChange, so the field keeps text: with Decimal and decimalPlaces 2,
    // typing "1.234" after "1.23" leaves "1.23".
    val onInputChange = remember(text, onValueChange, keyboardType, allowNegative, decimalPlaces, allowDecimal, maxLength) {
        { value: String ->
            filterInput(value, text, onValueChange, keyboardType, allowNegative, decimalPlaces, allowDecimal, maxLength)
        }
    }

    // The label is always set; with the default "" it draws as empty text.
    OutlinedTextField(
        value = text,
        onValueChange = onInputChange,
        modifier = clickModifier,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = placeholderContent,
        leadingIcon = leadingIcon,
        trailingIcon = trailingContent,
        supportingText = supportingText,
        isError = error != null,
        visualTransformation = transformation,
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = singleLine,
        colors = colors,
    )
}
