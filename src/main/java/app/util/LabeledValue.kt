/*
 * Draws one report line: the title in the secondary text colour, then its value in the primary
 * colour. Both use titleSmall, and the row has small vertical padding.
 */
package app.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

// The label and value row of the reports.

@Composable
fun showLabeledValue(
    title: String,
    value: String,
) {
    val modifier = Modifier.padding(vertical = Dimens.spacingSmall)

    Row(modifier = modifier) {
        Text(
            text = title,
            color = colorResource(AppColors.textSecondary),
            style = MaterialTheme.typography.titleSmall)
        // The value's start padding is the only gap between the two texts. Neither text has a
        // weight, so each is sized to its content in order.
        Text(
            text = value,
            modifier = Modifier.padding(start = Dimens.spacingSmall),
            color = colorResource(AppColors.textPrimary),
            style = MaterialTheme.typography.titleSmall) }
}
