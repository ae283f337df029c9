package app.onboarding

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The started app with no kept sign-in, on a server that answers 401: the session sends it to the
 * sign-in flow, whose start is the onboarding; its buttons open the sign-in and the registration
 * and take the onboarding off the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    private lateinit var activity: Activity
    private val api = LocalApi(forApp = true).also {
        it.reply = 401 to """{"success":false,"message":"Unauthenticated.","errors":null}"""
    }

    @After
    fun tearDown() {
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    private fun openOnboarding() {
        activity = StartApp.openLauncherActivity()
        StartApp.waitUntil(10_000, activity, pauseMs = 100) { "Sell" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Sell", "Create orders and keep track of every sale", "Log in", "Register")))
    }

    @Test
    fun loginOpensTheSignInAndBackLeavesTheApp() {
        openOnboarding()
        StartApp.tap(activity, "Log in")
        StartApp.waitUntil(10_000, activity) { "Forgot your password?" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Phone number", "Forgot your password?")))

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(texts().toString(), "Sell" in texts())
    }

    @Test
    fun registerOpensTheRegistration() {
        openOnboarding()
        StartApp.tap(activity, "Register")
        StartApp.waitUntil(10_000, activity) { "Registration" in texts() }
        assertFalse(texts().toString(), "Sell" in texts())
    }
}
