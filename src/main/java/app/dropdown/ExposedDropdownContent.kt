/*
 * Draws the anchor field and menu of an exposed dropdown for choosing a measure unit, and is
 * called with the dropdown box's scope. The field shows the singular label of items, while the
 * menu lists every MeasureUnit by its plural label.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.components.readOnlyTextFieldColors
import app.ui.widgets.AppShapes
import app.ui9.text
import app.util.showTextField
import app.measure.MeasureUnit

/**
 * suggestions is called with false to dismiss the menu. An item click calls only trailingIcon, so
 * any closing after a choice happens outside this class.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    val items: MeasureUnit,
    val onSelect: () -> Unit,
    val expanded: Boolean,
    val mask: Int,
    val selectedIndex: Int,
    val enabled: Boolean,
    val suggestions: (Boolean) -> Unit,
    val trailingIcon: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(p1: ExposedDropdownMenuBoxScope) {
        // menuAnchor comes from the box scope and ties the menu's position to this field.
        val anchor = with(p1) { Modifier.menuAnchor() }
        val s = items.singularLabel.text()
        val u8 = readOnlyTextFieldColors()
        // A read-only field, disabled (its click goes to onSelect) unless expanded, with the menu's arrow.
        showTextField(
            modifier = anchor, text = s, onValueChange = {}, readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled) },
            onDisabledClick = onSelect, enabled = expanded, colors = u8,
        )
        val n1 = Modifier.background(AppColors.menuBackground, AppShapes.menu)
        val z = enabled
        // Remembered per suggestions instance, so the dismiss lambda keeps its identity across
        // recompositions until a new callback is passed.
        val onDismiss: () -> Unit = remember(suggestions) { { suggestions(false) } }
        // The menu is shown while enabled is true; its items, the units, go to trailingIcon.
        DropdownMenu(z, onDismiss, n1) {
            // Every entry is listed, including the one in items, and none is marked as current.
            MeasureUnit.entries.forEach { unit ->
                DropdownMenuItem(text = { Text(unit.pluralLabel.text()) }, onClick = { trailingIcon(unit) })
            }
        }
    }

}
