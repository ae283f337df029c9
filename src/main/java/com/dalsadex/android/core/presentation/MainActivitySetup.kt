package com.dalsadex.android.core.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.route.OrderLinks
import app.seller.state.MainAction
import app.ui9.AppNavHost
import app.ui9.ObserveAsEvents
import app.util.ScaffoldWithSnackbar
import app.util.SystemBarsTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The root content of MainActivity (kind 9 of the switch `app/ui8/ComposeLambda`, out). The lifecycle effect restarts the session tasks on each ON_START; the two
 * keyed effects run again when the app-open-ad flag or the user's phone number changes; the view
 * model's events move the navigation; the app's theme holds the screens.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MainActivity.setup() {
    val state = viewModel.stateFlow.collectAsState()
    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, effect = MainActivityLifecycleEffect(lifecycleOwner, this))
    LaunchedEffect(
        state.value.shouldShowAppOpenAd,
        block = ActivityStateCollector(state, this, null) as suspend CoroutineScope.() -> Unit,
    )
    LaunchedEffect(
        state.value.userPhoneNumber,
        block = ToolbarSubtitleUpdater(state, this, null) as suspend CoroutineScope.() -> Unit,
    )
    ObserveAsEvents(viewModel.eventFlow as Flow<MainAction>, ScreenNavigator(navController, null) as suspend (MainAction) -> Unit)
    SystemBarsTheme {
        ScaffoldWithSnackbar(navController, snackbarHostState) {
            // The start is the orders list's route as registered, with its (optional) customer name, so that
            // the graph's start destination id is the list's own.
            AppNavHost(navController, app.ui9.withArgumentPlaceholders(OrderLinks.start.route, "customer_name_arg_key"), lifecycleOwner) { snackbarHostState.showSnackbar(it) }
        }
    }
}
