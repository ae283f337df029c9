package app.ui9

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.sync3.SellersEventConstants
import app.sync3.SliderPositionChanged
import app.sync3.UpdatePurchase
import com.dalsadex.android.StartApp
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sellers list route of the app's navigation host, with the started app's Koin, database and
 * a local server: a seller kept in the database shows in its row (analytics2.ProductItemsContent's
 * SellerItem) with its number, its phone and type; an active plan shows how many sellers may still come.
 */
@RunWith(RobolectricTestRunner::class)
class SellersListScreenTest {
    private lateinit var activity: ComponentActivity
    // The server has no sellers (its answer is the view model test's); the app's client goes to it.
    private val api = LocalApi(forApp = true).also {
        it.reply = 200 to """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(): List<String> = roots(activity.window.decorView)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } }

    /** Keeps seller 554 (ann@shop.lv) in the database and opens the sellers list route. */
    private fun openList() {
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        driver.execute(null, "INSERT INTO sellerEntity VALUES ('00000000-0000-0000-0000-000000000001', 'ann@shop.lv', ?, " +
            "'ADMINISTRATOR', NULL, 1, '2026-01-01T00:00:00Z', '2026-01-01T00:00:00Z', NULL, NULL)", 1) { bindString(0, "554") }
        activity = StartApp.launch(ComponentActivity::class.java)
        show()
    }

    private fun show() {
        activity.setContent {
            AppNavHost(rememberNavController(), "sellers_list_screen", activity) { }
        }
        StartApp.waitUntil(5000, pauseMs = 50) { "554 (Administrator)" in texts() }
    }

    @Test
    fun theActivePlanShowsTheSellersStillToAdd() {
        // The plan of three to five sellers is active until 15 January 20:00 UTC, and one seller is kept: four more may come.
        // A lapsed plan of one to two sellers beside it counts for nothing.
        Qonversion.setTestCatalogue(mapOf("users-3-5" to QProduct("users-3-5", "19.99 USD", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Month))),
            mapOf("users-1-2" to QEntitlement("users-1-2", false, null),
                "users-3-5" to QEntitlement("users-3-5", true, java.util.Date.from(java.time.Instant.parse("2027-01-15T20:00:00Z")))))
        // On a device east of UTC (UTC+14) that is 16 January.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            openList()
            StartApp.waitUntil(5000, pauseMs = 50) { "Available sellers: 4 / 5" in texts() }
            assertTrue(texts().toString(), "Available sellers: 4 / 5" in texts())
            assertTrue(texts().toString(), "Active until 1/16/27" in texts())
            // Pay for the plan held tries no purchase (offline, a try would say so).
            StartApp.tap(activity, "Pay")
            StartApp.waitUntil(1000, pauseMs = 50)
            val shown = StartApp.nodeTexts(activity)
            assertTrue(shown.toString(), "Check your internet connection" !in shown)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun payForALargerPlanThanTheOneHeldReplacesIt() {
        // The plan of one to two sellers is held; the slider goes to four sellers, whose plan is paid for.
        Qonversion.setTestCatalogue(mapOf("users-1-2" to QProduct("users-1-2", "9.99 USD", null), "users-3-5" to QProduct("users-3-5", "19.99 USD", null)),
            mapOf("users-1-2" to QEntitlement("users-1-2", true, null)))
        openList()
        val plan = GlobalContext.get().get<app.sync3.SellersViewModel>()
        var asked: Any? = null
        plan.scope.launch { asked = plan.eventFlow.first() }
        plan.onEvent(SliderPositionChanged(4f))
        plan.onEvent(SellersEventConstants.purchase)
        StartApp.waitUntil(5000, pauseMs = 50) { asked != null }
        // The store is asked to replace the held plan by the larger one, not to sell the larger one beside it.
        assertTrue(asked.toString(), asked is UpdatePurchase)
        val update = asked as UpdatePurchase
        assertEquals("users-3-5" to "users-1-2", update.newProduct.qonversionID to update.oldProduct.qonversionID)
    }

    @Test
    fun aLongPressedSellersDeleteAsksAboutTheSelectedSellers() {
        openList()
        StartApp.semanticsNodes(activity).first { SemanticsActions.OnLongClick in it.config && "554 (Administrator)" in StartApp.textsBelow(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Delete selected")
        // The confirmation names what it deletes, with the sellers list's own text.
        val asked = { StartApp.semanticsNodes(activity).any { "Delete the selected sellers?" in StartApp.textsBelow(it) } }
        StartApp.waitUntil(5000) { asked() }
        assertTrue(asked())
    }

    @Test
    fun theSearchNarrowsTheSellersAndKeepsItsTextOverARotation() {
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        driver.execute(null, "INSERT INTO sellerEntity VALUES ('00000000-0000-0000-0000-000000000002', NULL, ?, " +
            "'SALESMAN', NULL, 1, '2026-01-01T00:00:00Z', '2026-01-01T00:00:00Z', NULL, NULL)", 1) { bindString(0, "777") }
        openList()
        StartApp.waitUntil(5000, pauseMs = 50) { texts().any { it.startsWith("777") } }
        // Each row: its number, the phone with the seller's type, and the email.
        assertTrue("${texts()} ${api.requests}", texts().containsAll(listOf("Sellers", "1", "554 (Administrator)", "ann@shop.lv")) && texts().any { it.startsWith("777") })
        val search = { StartApp.semanticsNodes(activity, false).first { SemanticsActions.SetText in it.config } }
        search().config[SemanticsActions.SetText].action!!(AnnotatedString("55"))
        StartApp.waitUntil(5000, pauseMs = 50) { texts().none { it.startsWith("777") } }
        activity = StartApp.recreate(activity) as ComponentActivity
        show()
        assertTrue(texts().toString(), "554 (Administrator)" in texts() && texts().none { it.startsWith("777") })
        assertEquals("55", search().config[SemanticsProperties.EditableText].text)
    }
}
