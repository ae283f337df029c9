/*
 * Shows a pill-shaped chip label that runs onClick. isEnabled only changes its colours, so the
 * label can be clicked either way.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource
import ui.ChipSurface

@Composable
fun ClickableLabel(
    onClick: () -> Unit,
    isEnabled: Boolean,
    text: String
) {
    // One circle shape both clips the click ripple and shapes the surface, so the click area
    // matches the pill.
    val shape = CircleShape
    ChipSurface(
        modifier = Modifier
            .clip(shape)
            .clickable(onClick = onClick),
        color = if (isEnabled) colorResource(AppColors.primaryContainer) else Color.Transparent,
        contentColor = colorResource(if (isEnabled) AppColors.primary else AppColors.secondary),
        shape = shape
    ) {
        Text(text = text)
    }
}
