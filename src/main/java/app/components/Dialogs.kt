package app.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.currency2.Currency
import app.flow6.InputError
import app.ui2.PopupContentLambda
import app.ui2.TextButtonLabel
import app.ui9.StringResources
import app.util.DialogTextButton
import app.ui9.text
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

// The order form's dialogs (app/ui9/OrderFormContent.kt), as their calls take them.

/**
 * A titled message with a confirm button and, when [dismissText] is given, a dismiss button. The
 * confirmation closes the dialog too ([onDismissRequest] after [onConfirm]), as the form's
 * information dialog, whose [onConfirm] is empty, needs.
 */
@Composable
fun AppAlertDialog(
    title: StringResource,
    text: String,
    confirmText: StringResource,
    dismissText: StringResource? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(title)) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = { onConfirm(); onDismissRequest() }) { TextButtonLabel(confirmText, 0)(this) } },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { TextButtonLabel(it, 0)(this) } } },
    )
}

/** A value in the [currency] typed in a dialog, with its error under the field. */
@Composable
fun DiscountDialog(
    value: String,
    error: InputError?,
    onValueChange: (String) -> Unit,
    currency: Currency,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            OutlinedTextField(value, onValueChange, label = { Text(currency.symbol) }, isError = error != null,
                supportingText = error?.let { { Text(it.text()) } })
        },
        confirmButton = { PopupContentLambda(0, 1, onConfirm, false)() },
        dismissButton = { DialogTextButton(onDismiss, StringResources.cancel) },
    )
}
