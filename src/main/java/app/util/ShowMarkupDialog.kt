/*
 * Shows an alert dialog for recalculating prices by a markup. It has no title. Its body is
 * PriceChangeContent, which receives the adjustment choice, the markup text and error, and the
 * rate type dropdown's state and callbacks. Apply calls onRecalculateClicked; cancel and a tap
 * outside both call onDismiss.
 */
package app.util

import app.ui9.StringResources
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import app.currency2.Currency
import app.flow6.InputError
import app.payment.ValueType
import app.pricing.form.PriceChangeContent
import app.theme.Dimens
import products.form.PriceAction

/**
 * Every value is hoisted. The dropdown opens and closes only through toggleMarkupDropDownMenu and
 * isMarkupDropDownExpanded.
 */
@Composable
fun showMarkupDialog(
    onDismiss: Function0<Unit>,
    markup: String,
    markupError: InputError?,
    onMarkupChanged: Function1<String, Unit>,
    priceAdjustment: PriceAction,
    onPriceAdjustmentClicked: Function1<PriceAction, Unit>,
    rateType: ValueType,
    isMarkupDropDownExpanded: Boolean,
    currency: Currency,
    onRateTypeDropDownItemClicked: Function1<ValueType, Unit>,
    toggleMarkupDropDownMenu: Function0<Unit>,
    onRecalculateClicked: Function0<Unit>,
) {
    // Remembered, so PriceChangeContent gets the same requester on every recomposition.
    val focusRequester = remember { FocusRequester() }
    val modifier = Modifier.padding(Dimens.spacingLarge)
    val content = @Composable {
        // The call returns a composable function that the trailing () runs at once. The two
        // literal 0 arguments are passed as they stand.
        PriceChangeContent(
            priceAdjustment, onPriceAdjustmentClicked, 0, focusRequester, markup, onMarkupChanged, markupError,
            isMarkupDropDownExpanded, toggleMarkupDropDownMenu, 0, rateType, currency, onRateTypeDropDownItemClicked)()
    }

    // The padding with usePlatformDefaultWidth false sets the width. The container is fixed white.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogTextButton(onRecalculateClicked, StringResources.apply) },
        modifier = modifier,
        dismissButton = { DialogTextButton(onDismiss, StringResources.cancel) },
        text = content,
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
