package app.pricing.form

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.notify.ActionCallback
import app.notify.PercentText
import app.payment.ValueType
import app.util.showTextField

class DropdownMenuContent(
    val valueType: ValueType,
    val currency: Currency,
    val expanded: Boolean,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val dismissFlags: Int,
    val onSelect: (ValueType) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) = with(scope) {
        val modifier = Modifier
        val anchorModifier = modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable)
        // The field shows the currency symbol or a percent sign depending on the value type
        val label = valueType.label(currency)
        // Typed edits go nowhere. The shown value changes only through the menu items built below.
        val onValueChange = { _: String -> }
        showTextField(anchorModifier, label, onValueChange, readOnly = true, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) })
        ExposedDropdownMenu(expanded, onDismiss) {
            ValueType.values().forEach { type ->
                // The percent item's text is ComposableLambdas' kind 9. The items send their type through ActionCallback
                // (kind 3 ValueType.CURRENCY, kind 4 ValueType.PERCENT).
                @Suppress("UNCHECKED_CAST")
                val select = remember(onSelect, type) { ActionCallback(onSelect as (Any?) -> Unit, if (type == ValueType.PERCENT) 4 else 3) }
                DropdownMenuItem(text = { if (type == ValueType.PERCENT) PercentText() else Text(type.label(currency)) }, onClick = select)
            }
        }
    }
}

/** A markup in the currency shows its symbol, one in percent a percent sign. */
private fun ValueType.label(currency: Currency) = when (this) {
    ValueType.CURRENCY -> currency.symbol
    ValueType.PERCENT -> "%"
}
