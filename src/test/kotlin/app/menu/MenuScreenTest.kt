package app.menu

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.sync.SyncStatus
import app.sync.SyncViewModel
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The bottom bar's menu as the started app opens it: the seller's market and rights decide its
 * items, and an item opens its screen; its log out leaves for the sign-in flow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuScreenTest {
    private lateinit var activity: Activity

    /** The server's seller (`api/seller`). */
    private var seller: String? = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":["SEE_ALL_PRODUCTS","ALLOW_EDIT_PRODUCT"],
        "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    /** While set, each sync page tells of one more page, so the app's sync runs on. */
    @Volatile private var holdSync = false
    /** While set, the server fails every sync. */
    @Volatile private var syncFails = false
    private val api = LocalApi(forApp = true).also {
        it.answer = { path -> if (path.startsWith("/api/sync/")) (if (syncFails) 500 else 200) to if (holdSync) synced.replace("\"last_page\":1", "\"last_page\":2").also { Thread.sleep(50) } else synced else seller?.takeIf { path == "/api/seller" }?.let { body -> 200 to body } ?: (500 to "") }
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    /** The texts of the activity and of its shown dialogs. */
    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity, pauseMs = 100, done = done)

    private fun click(label: String) = StartApp.tap(activity, label)

    private fun openMenu() {
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Market" in texts() && GlobalContext.get().get<SyncViewModel>().stateFlow.value != SyncStatus.IN_PROGRESS }
    }

    private fun identity(): String? {
        var id: String? = "unread"
        Qonversion.shared.userInfo(object : QonversionUserCallback {
            override fun onSuccess(user: QUser) { id = user.identityId }
            override fun onError(error: QonversionError) {}
        })
        return id
    }

    @Test
    fun theMenuTabShowsTheMarketsItemsAndAnItemOpensItsScreen() {
        openMenu()
        settle { "Corner shop" in texts() }

        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Corner shop", "Customers", "Categories", "Sellers", "Promo code", "Settings", "Log out")))
        // The seller may not import or export.
        assertFalse(texts.toString(), "Import and export" in texts)
        // The bar's Menu tapped again keeps one menu on the back stack: back leaves it.
        click("Menu")
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle { "Promo code" !in texts() }
        assertFalse(texts().toString(), "Promo code" in texts())
        click("Menu")
        settle { "Promo code" in texts() }

        // Customers opens the customers' page, here locked (no customers' right), and back comes to the menu.
        click("Customers")
        settle { "Warning" in texts() }
        assertEquals(listOf("Warning", "Customers"), texts())
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle { "Promo code" in texts() }
        // So do the categories, the subscription's plans, the support's form, the promo code and the settings, and each
        // one's back arrow comes back to the menu.
        for ((item, page) in listOf("Categories" to "Categories", "Manage subscription" to "Purchase subscription",
                "Technical support" to "How can we help you?", "Promo code" to "Activate promo code", "Settings" to "Change language")) {
            click(item)
            settle { page in texts() && "Log out" !in texts() }
            assertTrue(item + texts(), page in texts() && "Log out" !in texts())
            StartApp.semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue(item + texts(), settle { "Log out" in texts() })
        }
    }

    @Test
    fun aSalesmanWhoMaySeeTheProductsButNotEditThemHasNoCategories() {
        seller = seller!!.replace("\"ADMINISTRATOR\",\"rights\":[\"SEE_ALL_PRODUCTS\",\"ALLOW_EDIT_PRODUCT\"]", "\"SALESMAN\",\"rights\":[\"SEE_ALL_PRODUCTS\"]")
        openMenu()
        settle { "Corner shop" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Corner shop", "Settings")))
        assertFalse(texts.toString(), texts.any { it in listOf("Categories", "Sellers", "Import and export") })
    }

    @Test
    fun withoutTheSellersInformationOnlyTheAdministratorsItemsAreLeftOut() {
        // The seller lookup fails: no market, and the rights that a missing market grants.
        seller = null
        openMenu()
        settle { "Import and export" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Customers", "Categories", "Import and export", "Settings")))
        assertFalse(texts.toString(), texts.any { it in listOf("Sellers", "Promo code", "Manage subscription", "Corner shop") })
    }

    @Test
    fun logOutWithoutASessionAsksToSynchronizeFirst() {
        openMenu()
        click("Log out")
        settle { "Attention" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Attention", "Synchronize your data before you continue")))
        click("OK")
        settle { "Attention" !in texts() }
        assertFalse(texts().toString(), "Attention" in texts())
    }

    @Test
    fun logOutInASessionSyncsTheDataThenSignsOutAndClearsTheKeptSignInAndData() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        prefs.edit().putString("bearer_token", "token").putString("phone_number", "555").putString("language_code", "en").commit()
        openMenu()
        val database: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        // A customer that the server has already (synced after its change).
        database.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones, updated_at, synced_at) VALUES ('c', 'Ann', 0, 0, '', '2024-03-01T10:00:00Z', '2024-03-01T10:00:00Z')", 0)
        Qonversion.shared.identify("seller-5")
        val before = api.requests.size
        click("Log out")
        settle { "Sell" in texts() }
        // The session is told: the sign-in flow's onboarding; the subscription service's identity is cleared.
        assertTrue(texts().toString(), "Sell" in texts() && "Attention" !in texts())
        assertEquals(null, identity())
        // The app's data sync ran first.
        assertTrue(api.requests.toString(), api.requests.drop(before).any { "/api/sync/" in it })
        // As without a kept sign-in: the token, the phone and the local data are gone, the language stays.
        assertEquals(mapOf("language_code" to "en"), prefs.all.filterKeys { it in listOf("bearer_token", "phone_number", "language_code") })
        assertEquals(0L, database.executeQuery(null, "SELECT COUNT(*) FROM customerEntity", { cursor ->
            cursor.next()
            QueryResult.Value(cursor.getLong(0)!!)
        }, 0).value)
    }

    @Test
    fun logOutWhoseSyncFailsKeepsTheSignInAndTheData() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        prefs.edit().putString("bearer_token", "token").commit()
        openMenu()
        syncFails = true
        val before = api.requests.size
        click("Log out")
        settle { api.requests.drop(before).any { "/api/sync/" in it } && GlobalContext.get().get<SyncViewModel>().stateFlow.value == SyncStatus.FAILED }
        StartApp.waitUntil(1000, activity)
        // The data that did not reach the server stays, and so does the sign-in: the menu is still shown.
        assertTrue(texts().toString(), "Log out" in texts() && "Sell" !in texts())
        assertEquals("token", prefs.getString("bearer_token", null))
    }

    @Test
    fun logOutWhileTheStartsSyncRunsSignsOutOnceItEnds() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("bearer_token", "token").commit()
        holdSync = true
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Log out" in texts() }
        assertEquals(SyncStatus.IN_PROGRESS, GlobalContext.get().get<SyncViewModel>().stateFlow.value)
        click("Log out")
        holdSync = false
        settle { "Sell" in texts() }
        assertTrue(texts().toString(), "Sell" in texts())
    }
}
