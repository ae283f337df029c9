package app.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/** The shapes of the app/ui items: a drop-down menu has the theme's menu shape. */
object AppShapes {
    val menu: Shape
        @Composable get() = MaterialTheme.shapes.extraSmall
}
