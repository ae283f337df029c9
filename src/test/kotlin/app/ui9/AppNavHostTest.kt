package app.ui9

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import com.dalsadex.android.StartApp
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's navigation host with the started app's Koin: the session's `auth` route opens the
 * sign-in screen, whose view model comes from Koin (the sign-in itself: app.onboarding.OnboardingScreenTest). The app's Koin has no
 * HTTP client yet, so the test gives one that talks to a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        // Compose's pending work on the main looper runs before the test ends, so later tests' compositions run.
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    private fun nodes(merged: Boolean): List<SemanticsNode> {
        val content = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return content.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    private fun texts() = nodes(false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Opens the app's navigation on the session's route for a user who is not signed in. */
    private fun openAuth() {
        loadKoinModules(module { single { api.client } })
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
    }

    @Test
    fun authRouteShowsTheSignInScreen() {
        openAuth()

        assertEquals("login_screen", navController.currentDestination?.route)
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Log in", "No account yet?", "Register", "Phone number", "Password", "Forgot your password?")))
        // "Log in" three times: the bar (kind 24 of ComposeLambdaSwitch), the body's title and the submit.
        assertEquals(texts.toString(), 3, texts.count { it == "Log in" })

        // The link under the password opens the forgotten password.
        StartApp.tap(activity, "Forgot your password?")
        assertEquals("forgot_password_screen", navController.currentDestination?.route)
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // The title row's language (the device's, English here) opens the change of language.
        StartApp.waitUntil(10_000) { language.Language.ENGLISH.flag in texts() }
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == language.Language.ENGLISH.flag } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("change_language_screen", navController.currentDestination?.route)
    }
}
