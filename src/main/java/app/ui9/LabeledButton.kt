/*
 * Draws a bordered text chip that takes a weighted share of its Row's width and calls a callback
 * when tapped.
 */
package app.ui9

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.MR
import app.theme.Dimens
import components.ChipShape
import dev.icerock.moko.resources.compose.colorResource

/**
 * Weight splits the row's free width among the weighted siblings. For example, two buttons with
 * weights 1f and 2f get one third and two thirds of it. By default maxLines allows unlimited
 * wrapping, and only a caller's limit makes the ellipsis appear. The text is always black,
 * whatever the theme, and the default onClick does nothing.
 */
@Composable
fun RowScope.LabeledButton(
    text: String,
    weight: Float,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    // fillMaxHeight with a minimum height keeps buttons in one row equally tall. The click is
    // applied before the padding, so taps anywhere inside the border count.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxHeight()
            .heightIn(min = Dimens.chipMinHeight)
            .weight(weight)
            .border(0.4.dp, colorResource(MR.colors.chip_border), ChipShape)
            .clickableWithoutIndication(onClick)
            .padding(Dimens.paddingSmall),
        color = Color.Black,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodyMedium,
    )
}
