package com.dalsadex.android.core.presentation

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui9.appNavGraph
import app.util.ScaffoldWithSnackbar
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's scaffold (as `MainActivity.setup` holds it) over the app's navigation graph, with the
 * started app's Koin: the bottom bar of the five top destinations is hidden on another route. The
 * test's host puts two plain pages in place of the graph's products and menu screens, so that a
 * page shows without their data.
 */
@RunWith(RobolectricTestRunner::class)
class ScaffoldWithSnackbarTest {
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
    }

    /** Lets the main looper run frames until [done] holds (about two seconds at most). */
    private fun idle(done: () -> Boolean = { false }) = StartApp.waitUntil(400, done = done)

    private fun nodes() =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun open(start: String) {
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            ScaffoldWithSnackbar(navController, remember { SnackbarHostState() }) {
                NavHost(navController, start) {
                    appNavGraph(navController, {}, activity)
                    composable("product_list_screen") { Text("products page") }
                    composable("menu_screen") { Text("menu page") }
                }
            }
        }
        idle { navController.currentDestination != null && texts().size > 1 }
    }

    @Test
    fun bottomBarIsHiddenOnAnotherRoute() {
        open("auth")

        assertEquals("onboarding_screen", navController.currentDestination?.route)
        assertFalse(texts().toString(), texts().any { it in listOf("Menu", "Products", "Finance", "Reports", "Orders") })
    }
}
