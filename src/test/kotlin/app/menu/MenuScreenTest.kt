package app.menu

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The bottom bar's menu as the started app opens it: the seller's market and rights decide its
 * items, and an item opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuScreenTest {
    private lateinit var activity: Activity

    /** The server's seller (`api/seller`). */
    private var seller = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":["SEE_ALL_PRODUCTS","ALLOW_EDIT_PRODUCT"],
        "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val api = LocalApi().also {
        it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else if (path == "/api/seller") 200 to seller else 500 to "" }
    }

    init {
        System.setProperty("dalsadex.server.url", api.url)
    }

    @After
    fun tearDown() {
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        api.close()
        System.clearProperty("dalsadex.server.url")
    }

    private fun texts() = StartApp.screenTexts(activity)

    private fun settle(done: () -> Boolean) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            StartApp.measureAndLayout(activity)
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun click(label: String) {
        StartApp.semanticsNodes(activity).first { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuTabShowsTheMarketsItemsAndAnItemOpensItsScreen() {
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Corner shop" in texts() }

        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Corner shop", "Customers", "Categories", "Sellers", "Promo code", "Settings", "Log out")))
        // The seller may not import or export.
        assertFalse(texts.toString(), "Import and export" in texts)

        click("Promo code")
        settle { "Activate promo code" in texts() }
        assertTrue(texts().toString(), "Activate promo code" in texts())
    }
}
