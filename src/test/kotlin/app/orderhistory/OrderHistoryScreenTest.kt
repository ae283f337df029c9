package app.orderhistory

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.data.AppDatabase
import app.debt.LocalApi
import app.history.OrderHistoryProduct
import app.measure.MeasureUnit
import app.orderhistory.model.OrderHistoryItem
import app.ui9.AppNavHost
import com.dalsadex.android.StartApp
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.TimeZone
import java.util.UUID
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** An order's history, opened from its details through the app's navigation host, over the started app's Koin and database. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenTest {
    private val api = LocalApi()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(5000, activity, pauseMs = 50, done = done)

    @Test
    fun anEditedOrderShowsItsChangesFromItsDetails() {
        val database = GlobalContext.get().get<AppDatabase>()
        val lamp = UUID.randomUUID()
        val bulb = UUID.randomUUID()
        val order = UUID.randomUUID()
        val at = Clock.System.now()
        val earlier = kotlinx.datetime.Instant.fromEpochMilliseconds(at.toEpochMilliseconds() - 86_400_000)
        // A device east of UTC (UTC+14).
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, "4600001", false, null, null, lamp, null)
        database.orderQueries.updateorder(at, order, 35.0, null, 0.0, 0.0, false, 0.0, "by the door", null, null, 0.0, 4L, "4", false, false, null, at)
        database.orderQueries.insertorderproduct(order, lamp, 3.0, 10.0, 6.0)
        val before = listOf(OrderHistoryProduct(lamp, "Lamp", 2.0, 10.0, MeasureUnit.PIECES), OrderHistoryProduct(UUID.randomUUID(), "Cup", 1.0, 4.0, MeasureUnit.PIECES))
        val after = listOf(OrderHistoryProduct(lamp, "Lamp", 3.0, 10.0, MeasureUnit.PIECES), OrderHistoryProduct(bulb, "Bulb", 1.0, 5.0, MeasureUnit.PIECES))
        val ann = customers.Customer(0.0, 0.0, null, "Ann", null, null, listOf("+371 5"), UUID.randomUUID(), null, null, null, null, null)
        database.orderHistoryQueries.upsertOrderHistories(listOf(OrderHistoryItem(UUID.randomUUID(), order, "+371 1", null, ann, null, "by the door",
            null, null, before, after, 2.125, 10.0, true, false, 0.0, 3.0, 0.0, 0.0, 20.0, 35.0, at, at, null, null),
            // An earlier change, a day before: it lists after the later one.
            OrderHistoryItem(UUID.randomUUID(), order, "+371 1", null, null, null, "at the gate", null, null, before, before, 0.0, 0.0,
                false, false, 0.0, 0.0, 0.0, 0.0, 20.0, 20.0, earlier, earlier, null, null)), at)

        loadKoinModules(module { single { api.client } })
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "order_details_screen/$order", activity) { }
        }
        // The history opens on the loaded order's number.
        settle { "History of changes" in texts() && "Order #4" in texts() }
        StartApp.semanticsNodes(activity, true).first { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "History of changes" }
        }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Product added") } }

        assertTrue(navController.currentDestination?.route!!.startsWith("order_history_screen"))
        val shown = texts()
        assertTrue(shown.toString(), "History of changes #4" in shown)
        // The change's time in the device's zone, as the orders list shows an order's.
        val local = java.time.Instant.ofEpochMilli(at.toEpochMilliseconds()).atZone(ZoneId.of("Pacific/Kiritimati"))
        assertTrue(shown.toString(), "Updated " + local.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)) in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Product added: Bulb 1") })
        // Old and new stand on either side of the arrow icon, whose text is "->".
        assertTrue(shown.toString(), shown.any { it.startsWith("Product: Lamp 2") && "-> Lamp 3" in it })
        assertTrue(shown.toString(), "Comment: — -> by the door" in shown)
        // Newest first: the earlier change is below the later one, where it is laid out at all.
        val newer = shown.indexOf("Comment: — -> by the door")
        assertTrue(shown.toString(), shown.indexOf("Comment: — -> at the gate").let { it == -1 || it > newer })
        assertTrue(shown.toString(), shown.any { it.startsWith("Total: 20") && "-> 35" in it })
        assertTrue(shown.toString(), shown.any { it.startsWith("Product removed: Cup 1") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Customer") && it.endsWith("-> Ann") })
        assertTrue(shown.toString(), shown.any { it.startsWith("Delivery") && "-> 3" in it })
        // A percent discount changed to a sum: the old percent keeps its third decimal, the new sum has two.
        assertTrue(shown.toString(), shown.any { it.startsWith("Discount 2.125 %") && "-> 10" in it })
        // Unchanged fields are not listed.
        assertTrue(shown.toString(), shown.none { it.startsWith("Commission") })
        // Its Back returns to the order's details.
        StartApp.tap(activity, "Back")
        settle { navController.currentDestination?.route!!.startsWith("order_details_screen") }
        assertTrue(navController.currentDestination?.route, navController.currentDestination?.route!!.startsWith("order_details_screen"))
    }
}
