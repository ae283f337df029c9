package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.flow6.InputError
import app.util.showTextField
import app.util.textFieldColors
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/**
 * The app's text field as its callers call it: [showTextField] with
 * the keyboard's type and action, the visual transformation (or, for a numeric field, the
 * number's own format) and the field's error under it.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    error: InputError? = null,
    keyboardActions: KeyboardActions? = null,
    readOnly: Boolean = false,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    allowDecimal: Boolean = true,
    maxFractionDigits: Int = 2,
    isNumeric: Boolean = false,
    onClick: (() -> Unit)? = null,
    colors: TextFieldColors = textFieldColors(),
    label: String = "",
    enabled: Boolean = true,
    maxLength: Int = if (keyboardType == KeyboardType.Phone) 18 else Int.MAX_VALUE,
    singleLine: Boolean = true,
) {
    showTextField(
        modifier = modifier,
        text = value,
        onValueChange = onValueChange,
        imeAction = imeAction,
        keyboardType = keyboardType,
        // A numeric field shows its number as showTextField formats a decimal keyboard's text.
        visualTransformation = if (isNumeric) null else visualTransformation,
        error = error,
        keyboardActions = keyboardActions,
        readOnly = readOnly,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        allowDecimal = allowDecimal,
        decimalPlaces = maxFractionDigits,
        // A field with a click action is showTextField's disabled field, which takes the click.
        enabled = enabled && onClick == null,
        onDisabledClick = onClick ?: {},
        colors = colors,
        label = label,
        maxLength = maxLength,
        singleLine = singleLine,
    )
}

/** A read-only field's colours: disabled (clickable) as it shows when enabled. */
@Composable
fun readOnlyTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    disabledTextColor = MaterialTheme.colorScheme.onSurface,
    disabledBorderColor = colorResource(AppColors.outline),
    disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
    disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
    disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
)

/** The country code (after a "+") and the phone number beside it, as the phone forms show them. */
@Composable
fun PhoneNumberFields(
    countryCode: String,
    onCountryCodeChange: (String) -> Unit,
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    error: InputError?,
) {
    // The code without its "+", as the forms keep it; the picker's codes come with one.
    app.ui9.PhoneNumberField(
        phoneNumber = phoneNumber,
        onPhoneNumberChanged = onPhoneNumberChange,
        error = error,
        onCountryPhoneCodeSelected = { onCountryCodeChange(it.removePrefix("+")) },
        countryPhoneCode = countryCode.ifEmpty { null },
    )
}
