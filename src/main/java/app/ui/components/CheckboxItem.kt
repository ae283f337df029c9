/*
 * Wraps the Material 3 checkbox; the caller holds the checked state and gets every change back
 * through onCheckedChange.
 */
package app.ui.components

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/** The app's checkbox, checked in its accent colour. */
@Composable
fun CheckboxItem(checked: Boolean, modifier: Modifier = Modifier, onCheckedChange: (Boolean) -> Unit) {
    // Only the checked colour is overridden, so the unchecked, disabled and checkmark colours stay
    // at the CheckboxDefaults values.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(checkedColor = colorResource(AppColors.accent))
    )
}
