package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui9.ConfirmDialog

/** A screen's top bar, the app's [ConfirmDialog]: back, the [title], the screen's own [actions], then share. */
@Composable
fun TopBar(title: String, actions: @Composable RowScope.() -> Unit, onShareClick: () -> Unit, onBackClick: () -> Unit) {
    ConfirmDialog(title = title, onBackClicked = onBackClick, actions = {
        actions()
        AppIconButton(onClick = onShareClick) { Icon(Icons.Default.Share, contentDescription = null) }
    })
}
