package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.flow6.InputError
import app.util.showTextField

/**
 * The app's text field as its callers in the build call it: the first commit's [showTextField] with
 * the keyboard's type and action, the visual transformation and the field's error under it.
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
    showTextField(
        modifier = modifier,
        text = value,
        onValueChange = onValueChange,
        imeAction = imeAction,
        keyboardType = keyboardType,
        visualTransformation = visualTransformation,
        error = error,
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
