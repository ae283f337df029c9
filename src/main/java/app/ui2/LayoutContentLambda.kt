/*
 * Draws a bottom bar only when visible is true: a divider above a NavigationBar with one
 * MenuToolbar per Screen in items. The selected back-stack entry state is read during composition,
 * so a change of destination recomposes the bar and moves the highlight to the matching item.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.Screen
import app.ui9.AppColors
import app.util.MenuToolbar
import dev.icerock.moko.resources.compose.colorResource
import kotlinx.collections.immutable.ImmutableList

class LayoutContentLambda(
    val visible: Boolean,
    val items: ImmutableList<Screen>,
    selected: State<NavBackStackEntry?>,
    val navController: NavHostController,
) {
    val selected: State<NavBackStackEntry?> = selected

    @Composable
    operator fun invoke() {
        if (visible) {
            // Column holding a divider above the bottom bar.
            Column {
                HorizontalDivider()
                NavigationBar(containerColor = colorResource(AppColors.surface)) {
                    // Cutting at "?{" strips an argument template, so a pattern such as
                    // "list?{id}" compares equal to a Screen route "list"; a null entry,
                    // destination or route gives null.
                    val currentRoute = selected.value?.destination?.route?.substringBefore("?{")
                    items.forEach { destination ->
                        MenuToolbar(destination, destination.route == currentRoute) {
                            // launchSingleTop stops a tap on the current destination from stacking
                            // a second copy of it on top of the back stack.
                            navController.navigate(destination.route) { launchSingleTop = true }
                        }
                    }
                }
            }
        }
    }
}
