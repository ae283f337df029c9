/*
 * Draws the Material 3 trailing icon of an exposed dropdown menu, which shows the expanded or
 * collapsed look according to selected; each branch of variant makes that same call.
 */
package app.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable

class IconRenderer(
    private val variant: Int,
    private val selected: Boolean
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> ExposedDropdownMenuDefaults.TrailingIcon(selected)
            1 -> ExposedDropdownMenuDefaults.TrailingIcon(selected)
            else -> ExposedDropdownMenuDefaults.TrailingIcon(selected)
        }
    }
}
