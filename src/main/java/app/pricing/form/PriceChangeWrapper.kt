/*
 * Holds the arguments of a markup dialog and, when invoked in composition, hands them to
 * showMarkupDialog in one fixed positional order.
 */
package app.pricing.form

import androidx.compose.runtime.Composable
import app.currency2.Currency
import app.flow6.InputError
import app.payment.ValueType
import products.form.PriceAction
import app.util.showMarkupDialog

class PriceChangeWrapper(
    val onConfirm: () -> Unit,
    val text: String,
    val modifier: InputError?,
    val onTextChange: (String) -> Unit,
    val mode: PriceAction,
    val onModeChange: (PriceAction) -> Unit,
    val valueType: ValueType,
    val menuExpanded: Boolean,
    val currency: Currency,
    val onValueTypeChange: (ValueType) -> Unit,
    val onMenuToggle: () -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Positions must match showMarkupDialog's parameters: the InputError field named modifier
        // goes third, between text and onTextChange; changedFlags and defaultFlags are not passed.
        showMarkupDialog(
            onConfirm,
            text,
            modifier,
            onTextChange,
            mode,
            onModeChange,
            valueType,
            menuExpanded,
            currency,
            onValueTypeChange,
            onMenuToggle,
            onDismiss,
        )
    }
}
