package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.screens.FinanceScreen
import app.screens.MenuScreen
import app.screens.OrdersScreen
import app.screens.ProductListScreen
import app.screens.ReportsScreen
import app.screens.Screen
import app.ui2.LayoutContentLambda
import app.ui2.StateCollectionEffect
import kotlinx.collections.immutable.persistentListOf

/**
 * Main scaffold; the bottom bar is shown while the current route is one of the top destinations.
 */
@Composable
fun ScaffoldWithSnackbar(
    navController: NavHostController,
    snackBarHostState: SnackbarHostState,
    content: @Composable () -> Unit,
) {
    val backStackState = navController.currentBackStackEntryAsState()
    val focusManager = LocalFocusManager.current
    // The list is remembered without keys, so the same instance is handed to the bottom bar on
    // every recomposition and never counts as changed.
    val topDestinations = remember {
        persistentListOf<Screen>(
            MenuScreen.INSTANCE,
            ProductListScreen.INSTANCE,
            FinanceScreen.INSTANCE,
            ReportsScreen.INSTANCE,
            OrdersScreen.INSTANCE,
        )
    }
    val destination = backStackState.value?.destination
    // The membership test reruns only when the current destination changes. An empty back stack
    // gives a null route, which matches no top destination, so the bars are hidden. A route's argument
    // placeholders (the orders list's customer name) are left out of the compare.
    val showBars = remember(destination) {
        topDestinations.any { it.route == backStackState.value?.destination?.route?.substringBefore("?{") }
    }
    Scaffold(
        modifier = Modifier.pointerInput(Unit) { StateCollectionEffect(focusManager)(this) },
        bottomBar = { LayoutContentLambda(showBars, topDestinations, backStackState, navController)() },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
