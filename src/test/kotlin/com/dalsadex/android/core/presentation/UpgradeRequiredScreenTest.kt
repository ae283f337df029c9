package com.dalsadex.android.core.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The started app on a server that answers 426 (Upgrade Required): the session's auth state turns
 * UpgradeRequired and the app shows the update screen, whose button opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpgradeRequiredScreenTest {
    private lateinit var activity: Activity
    private val api = LocalApi(forApp = true).also {
        it.reply = 426 to """{"success":false,"data":null,"message":"Update the app","errors":null}"""
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    private fun click(label: String) = StartApp.tap(activity, label)

    @Test
    fun aServerThatAsksForANewerAppOpensTheUpdateScreen() {
        // The app's start asks the server for the seller and syncs: each answer is 426.
        activity = StartApp.openLauncherActivity()
        StartApp.waitUntil(10_000, activity, pauseMs = 100) { "Update required" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Update required", "Update")))

        click("Update")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, opened.dataString)
    }
}
