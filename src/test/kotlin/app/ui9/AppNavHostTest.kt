package app.ui9

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import app.debt.LocalApi
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's navigation host with the started app's Koin: the session's `auth` route opens the
 * sign-in screen, whose view model comes from Koin. The app's Koin has no HTTP client yet, so the
 * test gives one that talks to a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        stopKoin()
        api.close()
    }

    private fun ComponentActivity.texts(): List<String> {
        val content = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return content.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun authRouteShowsTheSignInScreen() {
        loadKoinModules(module { single { api.client } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("login_screen", navController.currentDestination?.route)
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Phone number", "Password", "Forgot your password?")))
    }
}
