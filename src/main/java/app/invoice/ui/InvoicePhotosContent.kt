/*
 * Builds a column with a decimal amount field, an optional second decimal field and a photo
 * picker. Every value and change passes straight through to callbacks owned by the caller. Each
 * text field shows the InputError it is given, so validation happens elsewhere and this code only
 * displays the result. The useDefaultLabel flag both picks the currency symbol in the first
 * field's label and gates the second field.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.flow6.InputError
import app.ui.components.ContentSpacing
import app.ui.components.PhotoPicker
import app.ui9.StringResources
import app.util.showTextField
import currency.Currencies
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun InvoicePhotosContent(
    focusRequester: FocusRequester,
    value: String,
    onValueChange: (String) -> Unit,
    useDefaultLabel: Boolean,
    fallbackLabel: Currency,
    transformation: InputError?,
    showSecondary: Boolean,
    secondaryValue: String,
    onSecondaryValueChange: (String) -> Unit,
    secondaryTransformation: InputError?,
    photoValue: String?,
    onPhotoChange: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    onPhotoAdd: () -> Unit,
) {
    Column {
        // The focus requester is attached only to this first field. Its label uses the symbol of
        // Currencies.base when useDefaultLabel is true, so fallbackLabel is then ignored;
        // otherwise the label uses fallbackLabel's symbol.
        showTextField(
            Modifier
                .focusRequester(focusRequester),
            value,
            onValueChange,
            stringResource(
                StringResources.financeAmountInCurrency,
                (if (useDefaultLabel) Currencies.base else fallbackLabel).symbol,
            ),
            keyboardType = KeyboardType.Decimal,
            error = transformation,
            singleLine = true,
        )

        // The exchange-rate field is only shown for a non-default currency
        if (!useDefaultLabel && showSecondary) {
            // This field needs both conditions: showSecondary being true still hides it while
            // useDefaultLabel is true.
            showTextField(
                Modifier.padding(top = ContentSpacing.field),
                secondaryValue,
                onSecondaryValueChange,
                stringResource(StringResources.financeEnterTheUsdRate),
                keyboardType = KeyboardType.Decimal,
                error = secondaryTransformation,
                singleLine = true,
            )
        }

        // photoValue may be null; it is handed to PhotoPicker unchanged, together with the fixed
        // "invoice_photos" key and the three photo callbacks.
        PhotoPicker(
            Modifier.padding(top = 12.dp),
            stringResource(StringResources.photo),
            "invoice_photos",
            photoValue,
            onPhotoChange = onPhotoChange,
            onPhotoClick = onPhotoClick,
            onPhotoAdd = onPhotoAdd,
        )
    }
}
