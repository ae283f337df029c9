/*
 * Drives the started app from its launcher activity through the menu into the training list. It
 * checks that tapping a video starts a view intent carrying that video's link, and that the back
 * arrow returns to the menu. Each step waits on the shown texts through the StartApp helpers. A
 * local server answers every request, and after each test the activity, Koin and the server are
 * closed in that order.
 */
package app.training

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.debt.LocalApi
import com.dalsadex.R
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

/** The menu's Training item as the started app opens it: the training videos, each opening its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrainingScreenTest {
    private lateinit var activity: Activity
    /**
     * Every request gets a 500 with an empty body, so no screen here gets a usable server answer.
     */
    private val api = LocalApi(forApp = true).also { it.reply = 500 to "" }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    /**
     * Checks done repeatedly, with a limit of 10_000 and 100 ms pauses between checks.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity, pauseMs = 100, done = done)

    private fun click(label: String) = StartApp.tap(activity, label)

    @Test
    fun theMenusTrainingItemOpensTheVideosAndAVideoItsLink() {
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Training" in texts() }
        click("Training")
        settle { "Barcodes" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Training", "Products", "Orders", "Barcodes")))

        click("Barcodes")
        // Robolectric records the intent the tap started instead of opening another app.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.youtube_link_scanner), opened.dataString)
        // The back arrow returns to the menu.
        StartApp.semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        // The assertion is on settle's result, so a timeout fails and prints the shown texts.
        // "Barcodes" being gone shows the training list has closed.
        assertTrue(texts().toString(), settle { "Settings" in texts() && "Barcodes" !in texts() })
    }
}
