package com.dalsadex.android.core.presentation

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.onboarding2.MarketType
import app.sync.SyncStatus
import app.sync.SyncViewModel
import auth.requests.RegisterRequest
import com.dalsadex.android.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ShopServer
import app.api.AccountApi

/**
 * The started app, signed out, against the stub server: after a sign-in through the screens the
 * orders list is the only screen on the back stack, so Back leaves the app; an activity started anew
 * in the same process, signed out, opens the sign-in again.
 */
@RunWith(RobolectricTestRunner::class)
class SignInBackStackTest {
    private val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }
    private lateinit var activity: Activity

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        System.clearProperty("dalsadex.server.url")
        server.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    @Test
    fun backFromTheOrdersListAfterASignInLeavesTheApp() {
        runBlocking {
            GlobalContext.get().get<AccountApi>().register(
                RegisterRequest("998901234567", "a@b.uz", "secret1", "secret1", "Corner shop", MarketType.RETAIL, "EUR")).getOrThrow()
        }
        activity = StartApp.openLauncherActivity()
        StartApp.waitUntil(20_000, activity, pauseMs = 100) { "Log in" in texts() }
        // The signed-out start's sync goes on behind the onboarding, and each of its 401s signs out
        // (the stored token is dropped): the sign-in comes once it has ended, as after a user's typing.
        val sync = GlobalContext.get().get<SyncViewModel>()
        StartApp.waitUntil(20_000, activity) { sync.stateFlow.value == SyncStatus.FAILED }
        StartApp.tap(activity, "Log in")
        StartApp.waitUntil(20_000, activity) { "Forgot your password?" in texts() }
        // The text fields in screen order: country code, phone number, password.
        StartApp.semanticsNodes(activity, false).filter { SemanticsActions.SetText in it.config }.zip(listOf("998", "901234567", "secret1"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); shadowOf(Looper.getMainLooper()).idle() }
        StartApp.tap(activity, "Log in")
        StartApp.waitUntil(20_000, activity) { "Search orders" in texts() }
        assertTrue(texts().toString(), "Search orders" in texts())

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts().toString(), "Forgot your password?" in texts())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedOutAppStartedAgainInItsProcessOpensTheSignInAgain() {
        activity = StartApp.openLauncherActivity()
        StartApp.waitUntil(20_000, activity) { "Log in" in texts() }
        StartApp.destroy(activity)
        activity = StartApp.openLauncherActivity()
        assertTrue(texts().toString(), StartApp.waitUntil(20_000, activity) { "Log in" in texts() })
    }
}
