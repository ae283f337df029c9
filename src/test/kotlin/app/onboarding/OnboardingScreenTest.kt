package app.onboarding

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.api.AccountApi
import app.seller.state.MainState
import com.dalsadex.android.core.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
    private val unauthorized = 401 to """{"success":false,"message":"Unauthenticated.","errors":null}"""
    private val api = LocalApi(forApp = true).also { it.reply = unauthorized }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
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
        // A rotation keeps the sign-in: the new activity's session answers no start again.
        activity = StartApp.recreate(activity)
        StartApp.waitUntil(3000, activity, pauseMs = 100)
        assertTrue(texts().toString(), "Forgot your password?" in texts())

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(texts().toString(), "Sell" in texts())
    }

    @Test
    fun aSignInOpensTheAppAndLoadsTheMarketAndALater401SignsOutAgain() {
        openOnboarding()
        StartApp.tap(activity, "Log in")
        StartApp.waitUntil(10_000, activity) { "Forgot your password?" in texts() }
        api.reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        api.answer = { path -> if (path == "/api/loginV2") 200 to """{"success":true,"data":"token-1","message":null,"errors":null}""" else api.reply }
        // The text fields in screen order: country code, phone number, password.
        StartApp.semanticsNodes(activity, false).filter { SemanticsActions.SetText in it.config }.zip(listOf("998", "901234567", "secret1"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); shadowOf(Looper.getMainLooper()).idle() }
        StartApp.tap(activity, "Log in")

        // The session takes the sign-in: the app's start screen, the market's status loaded (RefreshTask) and the user's phone read.
        val session = (activity as MainActivity).viewModel
        StartApp.waitUntil(10_000, activity) { session.stateFlow.value.marketOwnerPhone != null && session.stateFlow.value.userPhoneNumber != null && "Forgot your password?" !in texts() }
        assertTrue(texts().toString(), "Search orders" in texts())
        assertEquals(MainState(true, false, true, "556", "998901234567"), session.stateFlow.value)
        // The sign-in's success event was handled before the app opened: the phone is the subscription service's identity.
        assertEquals("998901234567", StartApp.qonversionIdentity())
        // The sign-in sent the code and number with the password; the requests after it carry its token.
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("POST /api/loginV2?name=998901234567&password=secret1 ") })
        assertEquals("Bearer token-1", api.authorizations.last())

        // A later 401: the sign-in flow again.
        api.answer = { unauthorized }
        runBlocking { GlobalContext.get().get<AccountApi>().login("998901234567", "secret1") }
        StartApp.waitUntil(10_000, activity) { "Sell" in texts() }
        assertTrue(texts().toString(), "Sell" in texts())
    }

    @Test
    fun registerOpensTheRegistration() {
        openOnboarding()
        StartApp.tap(activity, "Register")
        StartApp.waitUntil(10_000, activity) { "Registration" in texts() }
        assertFalse(texts().toString(), "Sell" in texts())
        // Its "Already have an account? Log in" opens the sign-in.
        StartApp.tap(activity, "Log in")
        StartApp.waitUntil(10_000, activity) { "Forgot your password?" in texts() && "Registration" !in texts() }
        assertTrue(texts().toString(), "Forgot your password?" in texts() && "Registration" !in texts())
    }
}
