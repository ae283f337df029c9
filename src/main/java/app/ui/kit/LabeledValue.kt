/*
 * Draws one row of a card: an icon, a label and a value pushed to the far end. The row spans the
 * full width and centres its items vertically. The icon and label always use the secondary text
 * colour. Only the value's colour can be chosen by the caller.
 */
package app.ui.kit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/** A line of the card: its icon and label, and the value at the end in [color]. */
@Composable
fun showLabeledValue(@DrawableRes icon: Int, label: String, value: String, color: Color = colorResource(AppColors.textPrimary)) {
    Row(Modifier.fillMaxWidth().padding(vertical = Dimens.extraSmall), verticalAlignment = Alignment.CenterVertically) {
        // The icon is 20 dp and tinted with the secondary text colour whatever the drawable's own
        // colours are; having no content description, it is not read out by accessibility
        // services.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = colorResource(AppColors.textSecondary))
        Text(label, Modifier.padding(start = Dimens.small), color = colorResource(AppColors.textSecondary), style = MaterialTheme.typography.bodyMedium)
        // The weighted spacer takes all the width the other items leave, which pushes the value to
        // the row's end; without it the value would sit right after the label.
        Spacer(Modifier.weight(1f))
        // Drawn in the caller's colour, which defaults to the primary text colour.
        Text(value, color = color, style = MaterialTheme.typography.bodyMedium)
    }
}
