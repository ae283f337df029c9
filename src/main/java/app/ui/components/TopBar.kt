package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/** A screen's top bar: back, the [title], the screen's own [actions], then share. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, actions: @Composable RowScope.() -> Unit, onShareClick: () -> Unit, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            AppIconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back)) }
        },
        actions = {
            actions()
            AppIconButton(onClick = onShareClick) { Icon(Icons.Default.Share, contentDescription = null) }
        },
    )
}
