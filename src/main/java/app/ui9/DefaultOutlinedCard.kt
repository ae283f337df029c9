package app.ui9

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.colorResource

/** The app's outlined card: white, with a thin border in [color] (the outline colour unless given) around [content]. */
@Composable
fun DefaultOutlinedCard(
    modifier: Modifier = Modifier,
    color: Color = colorResource(AppColors.outline),
    content: @Composable ColumnScope.() -> Unit,
) {
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, color),
        content = content,
    )
}
