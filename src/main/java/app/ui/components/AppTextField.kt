package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.flow6.InputError
import app.ui9.text

/**
 * The app's text field, in its plainest working form with the parameters its callers in the build
 * pass: the keyboard's type and action, the visual transformation and the field's error under it.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    error: InputError? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        isError = error != null,
        supportingText = error?.let { { Text(it.text()) } },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        singleLine = true,
    )
}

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
