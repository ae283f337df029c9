/*
 * Hosts the app's navigation graph, starting at the route the caller picks. Screen changes happen
 * instantly, without animation.
 */
package app.ui9

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The caller owns navController and passes it on to every screen; startDestination must match a
 * route registered by appNavGraph.
 */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String,
               activityLifecycleOwner: LifecycleOwner, showSnackbarMessage: suspend (String) -> Unit) {
    // Screen changes happen without enter or exit animations.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        // Every route comes from appNavGraph, which receives the same controller, snackbar
        // callback and activity lifecycle owner.
        appNavGraph(navController, showSnackbarMessage, activityLifecycleOwner)
    }
}
