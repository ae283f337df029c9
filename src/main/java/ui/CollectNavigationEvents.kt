package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.flow3.SyncSource
import app.ui9.ObserveAsEvents
import events2.TextEventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Hands a screen's commands (its view model's command flow) to [TextEventCollector]: a dismiss goes
 * back, a message or an error text goes to [showSnackbarMessage].
 */
@Composable
fun CollectNavigationEvents(
    flow: Flow<Any?>,
    navController: NavHostController?,
    showSnackbarMessage: suspend (String) -> Unit = {},
) {
    val context = LocalContext.current
    val collector = remember(navController, showSnackbarMessage, context) { TextEventCollector(navController, showSnackbarMessage, context) }
    ObserveAsEvents(flow) { collector(it as SyncSource) }
}
