package app.orders3

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AppDatabase
import app.debt.LocalApi
import app.sync.SyncStatus
import app.sync.SyncViewModel
import com.dalsadex.android.StartApp
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID
import kotlin.time.Duration.Companion.days

/**
 * The app's start, the orders list, as a launcher opens it: the orders saved in the app's database
 * in the period, the filter's choices and the texts of an empty list.
 */
@RunWith(RobolectricTestRunner::class)
// Native graphics, as the start command's, gives the test a sandbox of its own: in the shared one,
// after ScreensTest and the tests on a plain Application, the started list never loaded.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A screen tall enough for three orders under the period row and the search.
@Config(qualifiers = "h640dp")
class OrdersListTest {
    private lateinit var activity: Activity

    /** The server's seller (`api/seller`): none by default, so the list opens with no rights read. */
    private var seller: String? = null
    // The app's syncs (customers, order histories) find nothing changed on the server.
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also {
        it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else seller?.takeIf { path == "/api/seller" }?.let { body -> 200 to body } ?: (500 to "") }
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
        StartApp.lifecycleAwareFrames()
    }

    private fun save(number: Long, isDecline: Boolean = false, isDebt: Boolean = false, daysAgo: Int = 0, seller: Int? = null) = UUID.randomUUID().also {
        val at = Clock.System.now() - daysAgo.days
        GlobalContext.get().get<AppDatabase>().orderQueries.updateorder(
            at, it, 10.0 * number, seller, 0.0, 0.0, false, 0.0, null, null,
            null, 0.0, number, "$number", isDecline, isDebt, null, at,
        )
    }

    /** The server's answer for a seller of [type] whose market keeps orders from changes after a day. */
    private fun sellerOf(type: String) = """{"success":true,"data":{"seller_type":"$type","rights":["ALLOW_EDIT_AFTER_ONE_DAY"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""

    private fun nodes(): List<SemanticsNode> = StartApp.semanticsNodes(activity)

    private fun texts() = StartApp.screenTexts(activity)

    /** Lets the main looper and the list's loads (on other threads) run until [done] holds, ten seconds at most. */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, pauseMs = 100, done = done)

    /** Clicks the node that shows [label] as its text or its content description. */
    private fun click(label: String) {
        nodes().first { node ->
            SemanticsActions.OnClick in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Long-presses the order numbered [number] in the list. */
    private fun longPress(number: Long) {
        nodes().first { node -> SemanticsActions.OnLongClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Order #$number ") } }
            .config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(number: Long) = texts().any { it.contains("$number") }

    @Test
    fun theAppStartsOnTheOrdersListWithTheSavedOrder() {
        save(1007)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && GlobalContext.get().get<SyncViewModel>().stateFlow.value != SyncStatus.IN_PROGRESS }

        assertTrue(texts().toString(), texts().containsAll(listOf("Orders", "Three months", "Search orders")))
        assertTrue(texts().toString(), shows(1007))
        // Opening the list started the app's one data sync.
        assertEquals(SyncStatus.SYNCED, GlobalContext.get().get<SyncViewModel>().stateFlow.value)
    }

    @Test
    fun theFilterKeepsItsOrdersAndSaysWhenTheChosenOnesAreNone() {
        save(1007, isDebt = true)
        val edited = save(1008)
        (GlobalContext.get().get<app.database.migration.QueryDatabase>() as app.cash.sqldelight.db.SqlDriver).execute(null,
            "INSERT INTO orderHistoryEntity (order_history_id, order_id, editor_phone_number, created_at, updated_at) VALUES ('h', '$edited', '1', '${Clock.System.now()}', '${Clock.System.now()}')", 0)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && shows(1008) }

        // The filter button is named after the chosen filter; its choices load the list again.
        click("All orders")
        click("Orders on credit")
        settle { !shows(1008) }
        assertTrue(texts().toString(), shows(1007))
        assertFalse(texts().toString(), shows(1008))

        click("Orders on credit")
        click("Canceled orders")
        settle { "No Canceled orders for Three months" in texts() }
        assertTrue(texts().toString(), "No Canceled orders for Three months" in texts())
        assertFalse(texts().toString(), "No sales yet" in texts())

        // The updated orders are those with a history of changes.
        click("Canceled orders")
        click("Updated orders")
        settle { shows(1008) }
        assertTrue(texts().toString(), shows(1008) && !shows(1007))
    }

    @Test
    fun aSalesmanWhoMaySeeOnlyHisOrdersSeesOnlyThose() {
        seller = """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_OWN_ORDERS_ONLY"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        save(1007, seller = 5)
        save(1008, seller = 9)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) }
        // The rights are read before the first load, so the other seller's order never shows.
        assertTrue(texts().toString(), shows(1007))
        assertFalse(texts().toString(), shows(1008))
    }

    @Test
    fun theMarketsOwnerSeesEverySellersOrders() {
        // The owner has no rights list, which gives him every right: seeing only one's own orders holds a salesman alone.
        seller = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        save(1007, seller = 5)
        save(1008, seller = 9)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && shows(1008) }
        assertTrue(texts().toString(), shows(1007) && shows(1008))
    }

    /** The bar's delete, then the confirmation's: a dialog of its own window, whose nodes come with the activity's. */
    private fun deleteThroughTheDialog() {
        click("Delete selected")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        nodes().first { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete" } }
            .config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aLongPressedOrderIsDeletedThroughTheDialogAndChooseAllSelectsEveryListedOrder() {
        // Where the market keeps orders from changes after a day, only an administrator deletes them.
        seller = sellerOf("ADMINISTRATOR")
        save(1007)
        save(1008)
        save(1009)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && shows(1008) && shows(1009) }

        longPress(1007)
        deleteThroughTheDialog()
        settle { !shows(1007) }
        assertFalse(texts().toString(), shows(1007))
        assertTrue(texts().toString(), shows(1008) && shows(1009))

        longPress(1008)
        click("Choose all")
        deleteThroughTheDialog()
        settle { !shows(1008) && !shows(1009) }
        assertFalse(texts().toString(), shows(1008) || shows(1009))
    }

    @Test
    fun aDividerPartsTheListedOrdersAndATappedOrderOpensInItsDetails() {
        save(1007)
        save(1008)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && shows(1008) }
        // The rows (ChartRenderer's kind 0) touch but for the divider under the first, one dp high.
        val rows = nodes().filter { node -> SemanticsActions.OnLongClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Order #") } }
            .map { it.boundsInRoot }.sortedBy { it.top }
        assertEquals(2, rows.size)
        assertEquals(activity.resources.displayMetrics.density, rows[1].top - rows[0].bottom, 0.5f)

        nodes().first { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Order #1008 ") } }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(texts().toString(), settle { "Search orders" !in texts() && texts().any { it.startsWith("Order #1008") } })
    }

    @Test
    fun aSellerWhoMayNotChangeOrdersCannotSelectOneToDelete() {
        seller = sellerOf("SALESMAN")
        save(1007)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) }
        longPress(1007)
        assertFalse(texts().toString(), "Delete selected" in texts())
    }

    @Test
    fun aChosenPeriodLoadsItsOrders() {
        save(1007)
        save(1009, daysAgo = 20)
        activity = StartApp.openLauncherActivity()
        settle { shows(1007) && shows(1009) }

        click("Three months")
        // The sheet (a dialog) offers a custom period too, as the reports' does.
        val sheet = { nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        StartApp.waitUntil(10_000, activity, pauseMs = 100) { "Select period" in sheet() }
        assertTrue(sheet().toString(), "Select period" in sheet())
        click("Week")
        click("Apply")
        settle { !shows(1009) }
        assertTrue(texts().toString(), shows(1007) && "Week" in texts())
        assertFalse(texts().toString(), shows(1009))
    }

    // A phone's screen: on larger ones the calendar's dialog measures its window without end under Robolectric.
    @Config(qualifiers = "w320dp-h640dp")
    @Test
    fun aCustomPeriodPickedInTheCalendarLoadsItsOrdersWithoutTheSearch() {
        save(1007)
        save(1008)
        save(1009, daysAgo = 40)
        activity = StartApp.openLauncherActivity()
        val row = { number: Long -> texts().any { it.startsWith("Order #$number ") } }
        settle { row(1007) && row(1008) && row(1009) }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("1007"))
        settle { !row(1008) }

        click("Three months")
        StartApp.waitUntil(10_000, activity, pauseMs = 100) { "Select period" in StartApp.nodeTexts(activity) }
        StartApp.tap(activity, "Select period")
        settle { "OK" in StartApp.nodeTexts(activity) }
        // This month's first day to today: the list loads anew for it without the search, whose field empties.
        StartApp.tap(activity, "1")
        StartApp.tap(activity, java.time.LocalDate.now().dayOfMonth.toString())
        StartApp.tap(activity, "OK")
        settle { row(1008) && !row(1009) }
        assertTrue(texts().toString(), row(1007) && row(1008) && !row(1009) && "1007" !in texts())
    }

    @Test
    fun anEmptyStoreSaysNoSalesAndASearchThatFindsNoneSaysNoOrders() {
        activity = StartApp.openLauncherActivity()
        settle { "No sales yet" in texts() }
        assertTrue(texts().toString(), "No sales yet" in texts())

        save(1007)
        val search = { text: String -> nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text)) }
        search("555")
        settle { "No orders for Three months" in texts() }
        assertTrue(texts().toString(), "No orders for Three months" in texts())
        assertFalse(texts().toString(), "No sales yet" in texts())

        // An order's number finds that order alone (its row's, not the field's own text).
        save(1008)
        search("1007")
        val row = { number: Long -> texts().any { it.startsWith("Order #$number ") } }
        settle { row(1007) }
        assertTrue(texts().toString(), row(1007) && !row(1008))
    }
}
