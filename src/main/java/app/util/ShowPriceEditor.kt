/*
 * Shows an alert dialog for editing a product's price. The title is PriceDialogTitle, and the body
 * is AmountLabelContent, which receives the purchase price alongside the price text and its error.
 * Apply calls onEditPriceClicked; cancel and a tap outside both call onDismiss. Once the dialog
 * enters composition, a launched effect runs DelayedFocusCoroutine with the body's requester.
 */
package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import app.flow6.InputError
import app.theme.Dimens
import app.ui.controls.AmountLabelContent
import app.ui.controls.DelayedFocusCoroutine
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun showPriceEditor(
    price: String,
    priceError: InputError?,
    onPriceChanged: Function1<String, Unit>,
    purchasePrice: Double,
    onEditPriceClicked: Function0<Unit>,
    onDismiss: Function0<Unit>,
) {
    // Remembered, so the body and the effect share one requester.
    val focusRequester = remember { FocusRequester() }
    // Combined with usePlatformDefaultWidth false, this padding sets the dialog's inset.
    val modifier = Modifier.padding(Dimens.spacingLarge)

    // AmountLabelContent returns a function that the trailing () runs in this composition. The
    // literal 0 is passed as it stands.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogTextButton(onEditPriceClicked, StringResources.apply) },
        modifier = modifier,
        dismissButton = { DialogTextButton(onDismiss, StringResources.cancel) },
        title = { PriceDialogTitle() },
        text = { AmountLabelContent(focusRequester, purchasePrice, price, onPriceChanged, priceError, 0)() },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )

    // Runs once when the dialog enters composition, not on every recomposition.
    LaunchedEffect(Unit) { DelayedFocusCoroutine(focusRequester)() }
}

/** The price dialog's title. */
@Composable
fun PriceDialogTitle() {
    // Read through stringResource, so the title follows the current locale.
    Text(stringResource(StringResources.productFormPrice))
}
