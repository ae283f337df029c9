/*
 * Shows an alert dialog for editing an amount, with an optional exchange rate and a photo. The
 * title holds the USD toggle (InvoiceHeaderContent) and the body holds the fields
 * (InvoicePhotosContent). All values are hoisted: each edit leaves through its callback and
 * returns through the parameters on the next recomposition. A launched effect hands the amount's
 * FocusRequester to runDelayedRefresh once the dialog enters composition.
 */
package app.util

import app.ui9.StringResources
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.currency2.Currency
import app.flow6.InputError
import app.invoice.ui.InvoiceHeaderContent
import app.invoice.ui.InvoicePhotosContent
import app.invoice.ui.runDelayedRefresh

/**
 * onDismissRequest serves both the cancel button and a tap outside. currency and amountError reach
 * only the body, while isRateVisible goes to both title and body.
 */
@Composable
fun showAmountEditor(
    amount: String,
    amountError: InputError?,
    onAmountChanged: Function1<String, Unit>,
    rate: String,
    rateError: InputError?,
    onRateChanged: Function1<String, Unit>,
    currency: Currency,
    isAmountInUsd: Boolean,
    isAmountInUsdCheckedChange: Function0<Unit>,
    isRateVisible: Boolean,
    photoUrl: String?,
    onPhotoSelected: Function1<String, Unit>,
    onDeletePhotoClicked: Function0<Unit>,
    onPhotoClicked: Function1<String, Unit>,
    onDismissRequest: Function0<Unit>,
    onConfirmButtonClicked: Function0<Unit>,
) {
    // Remembered, so the body and the effect below share one requester across recompositions.
    val amountFocusRequester = remember { FocusRequester() }
    // Because usePlatformDefaultWidth is false, this 28 dp padding sets the dialog's inset instead
    // of the platform's default width.
    val modifier = Modifier.padding(28.dp)
    // Fixed white, whatever the theme's surface color is.
    val background = Color.White

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DialogTextButton(onConfirmButtonClicked, StringResources.apply) },
        modifier = modifier,
        dismissButton = { DialogTextButton(onDismissRequest, StringResources.cancel) },
        title = { InvoiceHeaderContent(isRateVisible, isAmountInUsd, isAmountInUsdCheckedChange) },
        text = {
            InvoicePhotosContent(
                amountFocusRequester, amount, onAmountChanged, isAmountInUsd, currency, amountError,
                isRateVisible, rate, onRateChanged, rateError, photoUrl, onPhotoSelected, onPhotoClicked,
                onDeletePhotoClicked)
        },
        shape = MaterialTheme.shapes.small,
        containerColor = background,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )

    // Runs once when the dialog enters composition, not on every recomposition, so typing never
    // steals focus back.
    LaunchedEffect(Unit) { runDelayedRefresh(amountFocusRequester) }
}
