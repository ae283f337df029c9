package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** An icon action of a top bar: [content] (its icon) in a button that runs [onClick]. */
@Composable
fun AppIconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, content = content)
}
