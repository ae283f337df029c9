/*
 * Builds a top app bar with an optional title, an optional back arrow and a row of optional action
 * icons, one of which starts a sync. The icons and the title share one content colour over the
 * bar's background, and both colours are read from MR.colors. Callers choose which icons show
 * through flags and callbacks; the bar holds no state of its own beyond a coroutine scope.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.common.MR
import app.sync.SyncViewModel
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun ConfirmDialog(
    title: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    extraActions: (@Composable RowScope.() -> Unit)? = null,
    isSearchVisible: Boolean = false,
    onSearchClicked: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    isSyncVisible: Boolean = false,
    isMenuVisible: Boolean = false,
    onMenuClicked: () -> Unit = {}
) {
    // SyncViewModel is resolved from Koin whenever the bar is composed, even when the sync icon is
    // hidden, so Koin must have a definition for it or composition fails.
    val syncManager: SyncViewModel = koinInject()
    // The scope belongs to this composition and is kept across recompositions.
    val scope = rememberCoroutineScope()
    // Action icons appear in this order: caller actions, search, sync, extra actions, menu. The
    // search icon needs both the flag and a callback.
    TopAppBar(
        title = {
            if (title != null) {
                // A null title leaves the title slot empty.
                Text(text = title)
            }
        },
        navigationIcon = {
            if (onBackClicked != null) {
                IconButton(onClick = onBackClicked) {
                    // Only the back arrow carries a content description, read from
                    // StringResources.back; the other icons have none.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = stringResource(StringResources.back))
                }
            }
        },
        actions = {
            actions()
            if (isSearchVisible && onSearchClicked != null) {
                IconButton(onClick = onSearchClicked) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            }
            if (isSyncVisible) {
                // The sync runs in the composition's scope, so it is cancelled if the bar leaves
                // composition first.
                IconButton(onClick = { scope.launch { syncManager.sync() } }) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
            extraActions?.invoke(this)
            if (isMenuVisible) {
                // The menu button only forwards the click, so any menu must be shown by the
                // caller.
                IconButton(onClick = onMenuClicked) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(MR.colors.top_bar_background),
            navigationIconContentColor = colorResource(MR.colors.top_bar_content),
            titleContentColor = colorResource(MR.colors.top_bar_content),
            actionIconContentColor = colorResource(MR.colors.top_bar_content),
        ),
    )
}
