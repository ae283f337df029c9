/*
 * Draws a read-only field showing selectedText, with a menu anchored to it that holds two
 * ButtonContent entries: the currency code and the percent sign. The menu is open while enabled is
 * true. The field is disabled while expanded is true, and OrderFormItem passes its read-only flag
 * as expanded and its visible flag as enabled. Dismissing the menu calls onSelect. Each entry's
 * click is wrapped in an ActionCallback over onDismiss.
 */
package app.ui.items

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.notify.ActionCallback
import app.payment.ValueType
import app.ui.theme.Palette
import app.ui.widgets.AppShapes
import app.ui.components.AppTextField
import app.util.textFieldColors

/**
 * Read-only text field with a drop-down menu for choosing the currency.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    val expanded: Boolean,
    val selectedText: String,
    val enabled: Boolean,
    val onSelect: () -> Unit,
    val onDismiss: (ValueType) -> Unit,
    val items: Currency,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // menuAnchor exists only on the box scope, so it is reached through with(scope) to place
        // the menu under this field.
        val fieldModifier = with(scope) { Modifier.menuAnchor() }
        AppTextField(
            modifier = fieldModifier,
            value = selectedText,
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled) },
            enabled = !expanded,
            colors = textFieldColors(),
        )
        DropdownMenu(
            expanded = enabled,
            onDismissRequest = onSelect,
            modifier = Modifier.background(Palette.menuBackground, AppShapes.menu),
        ) {
            // The menu lists the discount's types, the currency in items and the percent; clicking
            // one hands that type to onDismiss through ActionCallback (kinds 3 and 4).
            @Suppress("UNCHECKED_CAST")
            val select = onDismiss as (Any?) -> Unit
            // Each click handler is remembered per onDismiss, so recomposition reuses the same
            // ActionCallback until that callback changes.
            DropdownMenuItem(
                text = { ButtonContent(items, 0)() },
                onClick = remember(onDismiss) { ActionCallback(select, 3) },
            )
            DropdownMenuItem(
                text = { ButtonContent(items, 1)() },
                onClick = remember(onDismiss) { ActionCallback(select, 4) },
            )
        }
    }
}
