package app

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.category.CategoryWithProductCategories
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.onboarding2.MarketType
import app.order2.OrderStatus
import app.orders4.CustomerEntity
import app.paging.SessionRepository
import app.sync.SyncStatus
import app.sync.SyncViewModel
import auth.requests.RegisterRequest
import catalog.db.CategoryRepository
import categories.Category
import categories.ProductCategory
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.form.Product
import server.ShopServer
import app.api.AccountApi

/**
 * A day in the shop through the started app on the stub server: a market registered and signed in
 * through the login screen, a category with a product in stock, the product sold on credit to a
 * customer through the orders list's order form, the order in the list, the reports and its
 * details, then declined there; each step checked in the app's database and on the screen.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the order form's save button and the reports' statistics.
@Config(qualifiers = "w800dp-h1200dp")
class ShopDayTest {
    private val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }
    private var activity: Activity? = null
    private val koin get() = GlobalContext.get()

    @After
    fun stop() {
        activity?.let(StartApp::destroy)
        stopKoin()
        StartApp.lifecycleAwareFrames()
        System.clearProperty("dalsadex.server.url")
        server.close()
    }

    private fun texts() = StartApp.nodeTexts(activity!!)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(20_000, activity, pauseMs = 100, done = done)

    private fun nodes(merged: Boolean = true): List<SemanticsNode> = StartApp.semanticsNodes(activity!!, merged)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the shown node with a text (or content description) that [label] accepts. */
    private fun click(label: (String) -> Boolean) {
        nodes().first { node ->
            SemanticsActions.OnClick in node.config && node.boundsInRoot.width > 0f &&
                (node.texts().any(label) || node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any(label))
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(label: String) = click { it == label }

    /** Types [text] into the first shown field labelled [label]; "Amount" is the order line's amount, the field after its "-". */
    private fun type(label: String, text: String) {
        val field = {
            val all = nodes()
            (if (label == "Amount") all.drop(all.indexOfFirst { "-" in it.texts() }) else all.filter { label in it.texts() })
                .first { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f }
        }
        // The customer field's drop-down asks for the focus as its tips open: the field takes it first (StartApp.typeFocused).
        if (label == "Customers") return StartApp.typeFocused(field, text)
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The doubles of the first column that [sql] (with [id] bound) selects from the app's database. */
    private fun select(sql: String, id: UUID): List<Double> = (koin.get<QueryDatabase>() as SqlDriver).executeQuery(null, sql, { cursor ->
        val values = mutableListOf<Double>()
        while (cursor.next().value) values += cursor.getDouble(0)!!
        QueryResult.Value(values.toList())
    }, 1) { bindString(0, id.toString()) }.value

    @Test
    fun aProductSoldOnCreditShowsInTheOrdersListTheReportsAndItsDetailsAndIsDeclinedThere() {
        // Registered on the server, signed in through the login screen.
        runBlocking {
            koin.get<AccountApi>().register(
                RegisterRequest("998901234567", "a@b.uz", "secret1", "secret1", "Corner shop", MarketType.RETAIL, "EUR")).getOrThrow()
        }
        // The order lines' products drop down in a popup.
        StartApp.waitingEndlessFrames()
        activity = StartApp.openLauncherActivity()
        settle { "Log in" in texts() }
        // The signed-out start's sync answers 401s behind the onboarding, each signing out: sign in once it has ended.
        settle { koin.get<SyncViewModel>().stateFlow.value == SyncStatus.FAILED }
        click("Log in")
        settle { "Forgot your password?" in texts() }
        nodes(false).filter { SemanticsActions.SetText in it.config }.zip(listOf("998", "901234567", "secret1"))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); shadowOf(Looper.getMainLooper()).idle() }
        // The password shows masked until its eye (app.ui2.PopupContentLambda) is tapped.
        val password = { nodes(false).filter { SemanticsActions.SetText in it.config }[2] }
        assertEquals("•••••••", password().config[SemanticsProperties.EditableText].text)
        password().children.single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(settle { password().config[SemanticsProperties.EditableText].text == "secret1" })
        click("Log in")
        assertTrue(texts().toString(), settle { "Search orders" in texts() })

        // A category of teas with ten of a green tea, and a customer, in the app's database.
        val teaId = UUID.randomUUID()
        val tea = Product(teaId, "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.PIECES, null, false)
        val teas = UUID.randomUUID()
        val ann = UUID.randomUUID()
        runBlocking {
            koin.get<Gateway>().queueList(listOf(tea)).getOrThrow()
            koin.get<CategoryRepository>().upsertCategories(listOf(CategoryWithProductCategories(
                Category(teas, "Teas", null, Clock.System.now(), null, null, null), listOf(ProductCategory(teas, teaId))))).getOrThrow()
        }
        koin.get<AppDatabase>().customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Ann", null, null,
            listOf("+371 5"), ann, null, null, null, null, null)))

        // Two sold to Ann on credit through the list's order form.
        StartApp.clickAddButton(activity!!)
        settle { "Send" in texts() }
        StartApp.pickLineProduct(activity!!, "Green", "Green tea")
        type("Amount", "2")
        click("On credit")
        type("Customers", "An")
        // The customer field's tips drop down in a popup.
        val annTip = { StartApp.popupNodes().firstOrNull { SemanticsActions.OnClick in it.config && it.texts().any { text -> text.startsWith("Ann") } } }
        settle { annTip() != null }
        annTip()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Send, the form's last control, is scrolled into view.
        nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        settle { nodes().any { "Send" in it.texts() && it.boundsInRoot.width > 0f } }
        click("Send")
        settle { select("SELECT total_price FROM orderEntity WHERE customer_id = ?", ann).isNotEmpty() && "Order created" in texts() }
        // The order of 25 is Ann's debt of 25.
        assertEquals(listOf(25.0), select("SELECT total_price FROM orderEntity WHERE customer_id = ?", ann))
        assertEquals(listOf(25.0), select("SELECT amount FROM paymentEntity WHERE customer_id = ?", ann))
        // The sale takes the two out of stock.
        assertEquals(listOf(8.0), select("SELECT amount FROM productEntity WHERE product_id = ?", teaId))
        // Its sale's movement is the order's two, at the tea's price.
        val sale = "FROM productMovementEntity WHERE order_id = (SELECT order_id FROM orderEntity WHERE customer_id = ?)"
        assertEquals(listOf(2.0, 12.5), select("SELECT amount $sale", ann) + select("SELECT purchase_price $sale", ann))
    
        // The success screen closes into the orders list, which shows the order; it opens in its details. Its Close is
        // waited for as laid out, as the click needs it.
        settle { nodes().any { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f && "Close" in it.texts() } }
        click("Close")
        settle { "Search orders" in texts() && texts().any { it.contains("Ann") } }
        assertTrue(texts().toString(), texts().containsAll(listOf("Ann +371 5", "25 €", "Debt")))

        // The reports tab of the default period (three months up to today) counts the order and its sum:
        // the market's owner sees the sales report.
        click("Reports")
        assertTrue(texts().toString(), settle { texts().let { it.getOrNull(it.indexOf("Total orders") + 1) == "1" } })
        assertEquals(texts().toString(), "25 €", texts().let { it[it.indexOf("Sum") + 1] })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle()
        settle { "Search orders" in texts() && texts().any { it.contains("Ann") } }
        click { it.contains("Ann") }
        settle { "Green tea" in texts() && "Edit" in texts() }
        // The owner may edit it; with no edit made, no history is offered.
        assertTrue(texts().toString(), texts().containsAll(listOf("Order #1", "Amount: 2 Pieces", "Price: 12.5 €, sum: 25", "To pay", "25 €", "Edit")) && "History of changes" !in texts())

        // Declined from its details after a question: the order is kept, as declined, and its two go back to stock.
        click("Cancel order")
        settle { "Yes" in texts() }
        assertTrue(texts().toString(), "Warning" in texts())
        click("Yes")
        val cancelled = { select("SELECT COUNT(*) FROM productMovementEntity WHERE product_id = ? AND operation = 'CANCEL'", teaId) }
        settle { "Search orders" in texts() && select("SELECT is_decline FROM orderEntity WHERE customer_id = ?", ann) == listOf(1.0) && cancelled() == listOf(1.0) }
        assertEquals(texts().toString(), listOf(1.0), select("SELECT is_decline FROM orderEntity WHERE customer_id = ?", ann))
        assertEquals(listOf(10.0), select("SELECT amount FROM productEntity WHERE product_id = ?", teaId))
        // Its sale movement is marked as cancelled, and Ann no longer owes its 25.
        assertEquals(listOf(1.0), cancelled())
        assertEquals(0.0, koin.get<AppDatabase>().paymentQueries.selectDebtDetails(ann)?.totalDebt ?: 0.0, 0.0)
        // Nor is she a debtor of the debt notebook.
        val notebook = koin.get<AppDatabase>().paymentQueries.selectDebts(1, null)
        assertEquals(listOf(0L, emptyList<Any>()), listOf(notebook.numberOfDebtors, runBlocking { notebook.debtors.first() }))
        // Opened again, the declined order offers neither its edit (which would give its two back again) nor its decline.
        click { it.contains("Ann") }
        settle { "Green tea" in texts() }
        assertTrue(texts().toString(), "Order #1" in texts() && "Edit" !in texts() && "Cancel order" !in texts())
    }
}
