/*
 * Draws content inside an outlined card with the small theme shape by default. Its fill defaults
 * to transparent and its 1 dp border to the app's outline colour.
 */
package app.ui9

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.colorResource

@Composable
fun ContentSurface(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    borderColor: Color = colorResource(AppColors.outline),
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable ColumnScope.() -> Unit
) {
    OutlinedCard(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.outlinedCardColors(containerColor = color),
        border = BorderStroke(1.dp, SolidColor(borderColor)),
    ) {
        // content runs in the card's ColumnScope, so its children stack vertically.
        content()
    }
}
