package ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The surface under a chip-like label: its colours and shape around the caller's content. */
@Composable
fun ChipSurface(
    modifier: Modifier,
    color: Color,
    contentColor: Color,
    shape: Shape,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, shape = shape, color = color, contentColor = contentColor, content = content)
}
