package app.ui9

import com.dalsadex.android.StartApp
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.product4.ProductAction
import app.route.ProductRoute
import barcode.scan.ScanEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.AppDatabase
import app.debt.LocalApi
import app.measure.MeasureUnit
import app.orders4.CustomerEntity
import app.order2.OrderStatus
import app.paging.SessionRepository
import java.util.UUID
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reports screen and an order's details, opened through the app's navigation host over the
 * started app's Koin and database.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the sales statistics under their chart, wide enough for the four tabs.
@Config(qualifiers = "w800dp-h1200dp")
class ReportScreensTest {
    private val api = LocalApi()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        StartApp.lifecycleAwareFrames()
        stopKoin()
        api.close()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    /** The texts shown, in order: a page the pager left stays composed, with no size. */
    private fun texts() = nodes(false).filter { it.boundsInRoot.width > 0f }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    // The customer report's lazy list takes its new rows in a layout pass.
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity, pauseMs = 100, done = done)

    /** Whether the customer report shows the order numbered [number] (its row's "Order #<number> of <date>"). */
    private fun hasOrder(number: String) = texts().any { it.startsWith("Order #$number of ") }

    private fun click(text: String) {
        nodes(true).first { node ->
            SemanticsActions.OnClick in node.config && node.boundsInRoot.width > 0f &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Two orders of yesterday to Ann, of 20 and 30 (a lamp at 10 each; the first with a discount of 5, the second on credit), saved in the app's database. */
    /** Bob, a customer, and his order number 3 of 40 at [at], saved in the app's database. */
    private fun saveBobsOrder(at: Instant) {
        val database = GlobalContext.get().get<AppDatabase>()
        val bob = UUID.randomUUID()
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Bob", null, null, emptyList<String>(), bob,
            null, null, null, null, null)))
        database.orderQueries.updateorder(at, UUID.randomUUID(), 40.0, null, 0.0, 0.0, false, 0.0, null, null, bob, 0.0, 3L, "3", false, false, null, at)
    }

    private fun saveOrders(): List<UUID> {
        val database = GlobalContext.get().get<AppDatabase>()
        val lamp = UUID.randomUUID()
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, "4600001", false, null, null, lamp, null)
        val ann = UUID.randomUUID()
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Ann", null, null, emptyList<String>(), ann,
            null, null, null, null, null)))
        val at = Clock.System.now() - 1.days
        return listOf(2.0, 3.0).mapIndexed { i, count ->
            UUID.randomUUID().also { id ->
                database.orderQueries.updateorder(at, id, 10 * count, null, 0.0, 5.0 * (1 - i), false, 0.0, null, null, ann, 0.0, i + 1L, "${i + 1}",
                    false, i == 1, null, at)
                database.orderQueries.insertorderproduct(id, lamp, count, 10.0, 6.0)
            }
        }
    }

    private fun open(route: String) {
        loadKoinModules(module { single { api.client } })
        activity = StartApp.launch(ComponentActivity::class.java)
        show(route)
    }

    private fun show(route: String) {
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, route, activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The amount shown beside [label]. */
    private fun amountOf(label: String) = texts().let { it.getOrNull(it.indexOf(label) + 1).orEmpty().trim() }

    @Test
    fun savedOrdersShowInTheSalesOfThePeriodAndAnOrderOpensInItsDetails() {
        val orders = saveOrders()
        // Yesterday's rent of 4, and Bob's repayments of 7 and of 20 at 2 a dollar, for the profit and loss.
        val database = GlobalContext.get().get<AppDatabase>()
        val (at, bob) = Clock.System.now() - 1.days to UUID.randomUUID()
        database.expenseQueries.upsertExpense("Rent", 4.0, at, null, UUID.randomUUID(), at)
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Bob", null, null, emptyList<String>(), bob,
            null, null, null, null, null)))
        database.paymentQueries.insertPayment(7.0, null, bob, null, app.payment2.PaymentType.REPAYMENT, false, null, at, null, UUID.randomUUID(), at)
        database.paymentQueries.insertPayment(20.0, 2.0, bob, null, app.payment2.PaymentType.REPAYMENT, false, null, at, null, UUID.randomUUID(), at)
        open(ReportsScreenRoute)
        // The sales page of the default period (the past quarter) sums both orders.
        settle { amountOf("Sum").startsWith("50") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Sales", "Products and stock", "Customers", "Three months")))
        assertTrue(texts().toString(), amountOf("Sum").startsWith("50"))
        // The statistics over the chart: the orders of the period and what they sold, by unit.
        assertEquals(texts().toString(), "2", amountOf("Total orders"))
        assertEquals(texts().toString(), "5 Pieces", amountOf("Items sold"))
        // The average order, and what was sold on credit.
        assertTrue(texts().toString(), amountOf("Average check for the period").startsWith("25") && amountOf("Debts for the period").startsWith("30"))
        // The day's row (yesterday) shows its orders and their sum.
        val dayRow = texts().dropWhile { it != at.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString() }
        assertTrue(dayRow.toString(), dayRow[1] == "2" && dayRow[2].startsWith("50"))
        // It shows its discounts and what it sold on credit, until their switches (the first, the second) hide them.
        assertTrue(texts().toString(), texts().any { it.startsWith("Discount: 5") } && texts().any { it.startsWith("On credit: 30") })
        val switch = { index: Int -> nodes(true).filter { SemanticsProperties.ToggleableState in it.config && it.boundsInRoot.width > 0f }[index] }
        switch(1).config[SemanticsActions.OnClick].action!!()
        settle { texts().none { it.startsWith("On credit:") } }
        assertTrue(texts().toString(), texts().none { it.startsWith("On credit:") } && texts().any { it.startsWith("Discount: 5") })
        switch(0).config[SemanticsActions.OnClick].action!!()
        settle { texts().none { it.startsWith("Discount:") } }
        assertTrue(texts().toString(), texts().none { it.startsWith("Discount:") })

        // The products of the period: what they sold, by unit.
        click("Products and stock")
        settle { amountOf("Sold, pieces") == "5 Pieces" }
        assertEquals(texts().toString(), "5 Pieces", amountOf("Sold, pieces"))
        assertTrue(texts().toString(), amountOf("Sold products").startsWith("50"))
        // The page's own period row (its dates, and its name in the card that opens the period sheet); today's products sold nothing.
        nodes(true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } == listOf("Three months") }.config[SemanticsActions.OnClick].action!!()
        settle { "Today" in texts() }
        click("Today")
        click("Apply")
        settle { "Sold, pieces" !in texts() }
        assertTrue(texts().toString(), "Sold, pieces" !in texts() && "Today" in texts())

        // The profit and loss card of the period: 50 sold for 30 bought.
        click("Profit and loss")
        settle { amountOf("Gross profit").startsWith("20") }
        assertTrue(texts().toString(), amountOf("Gross profit").startsWith("20"))
        assertTrue(texts().toString(), amountOf("Purchase amount").startsWith("30"))
        // The card's revenue is the period's sales, of which 30 sold on credit.
        assertTrue(texts().toString(), amountOf("Revenue").startsWith("50"))
        assertTrue(texts().toString(), amountOf("Sold on credit").startsWith("30") && amountOf("Discount").startsWith("5"))
        // The rent is the costs, taken from the gross profit (16 net); the cash is the sales less those on credit and
        // the costs, with the repayment (50 - 30 - 4 + 7), and then the dollars repaid (10).
        assertTrue(texts().toString(), amountOf("Costs").startsWith("4") && amountOf("Debt repayments").startsWith("7") &&
            amountOf("Net profit").startsWith("16") && texts().any { it.startsWith("Cash in hand 23") && it.endsWith(", 10 $") })
        // The card's title is the plain "Total".
        assertTrue(texts().toString(), "Total" in texts())
        // Below it, the orders' day (yesterday) with its own sums.
        val day = formatDate((Clock.System.now() - 1.days).toLocalDateTime(TimeZone.currentSystemDefault()).date, false)
        settle { day in texts() }
        val row = texts().dropWhile { it != day }.drop(1).chunked(2).take(5).associate { (label, value) -> label to value.substringBefore(' ') }
        assertEquals(row.toString(), mapOf("Revenue" to "50", "Purchase amount" to "30", "Gross profit" to "20", "Expenses" to "4", "Profit" to "16"), row)


        // The customer report lists the orders (of all time); one opens in its details.
        click("Customers")
        val second = { texts().firstOrNull { it.startsWith("Order #2 of ") } }
        settle { second() != null }
        assertTrue(texts().toString(), second() != null && "Ann" in texts())
        assertTrue(texts().toString(), amountOf("Total amount").startsWith("50") && amountOf("Amount of debts").startsWith("30"))
        click(second()!!)
        settle { "Lamp" in texts() }
        assertEquals("order_details_screen/{uuid_arg_key}", navController.currentDestination?.route)
        assertTrue(texts().toString(), texts().containsAll(listOf("Order #2", "Lamp", "Amount: 3 Pieces")))
        // The top bar's back closes the details (DismissEvent, through the view model); the order opens again.
        nodes(true).first { SemanticsActions.OnClick in it.config && "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == ReportsScreenRoute && second() != null }
        assertEquals(ReportsScreenRoute, navController.currentDestination?.route)
        click(second()!!)
        settle { "Lamp" in texts() }

        // Declining asks first; yes cancels the order in the database and closes its details.
        click("Cancel order")
        settle { "The products of this order go back to stock" in texts() }
        click("Yes")
        settle { navController.currentDestination?.route == ReportsScreenRoute }
        assertEquals(ReportsScreenRoute, navController.currentDestination?.route)
        val store = GlobalContext.get().get<SessionRepository>()
        assertEquals(OrderStatus.CANCELED, runBlocking { store.loadSession(orders[1]).getOrThrow()!!.order.getStatus() })
        assertTrue(runBlocking { store.loadSession(orders[0]).getOrThrow()!!.order.getStatus() } != OrderStatus.CANCELED)
    }

    // A phone's screen: on the wider one above, the calendar's dialog measures its window without end under Robolectric.
    @Config(qualifiers = "w320dp-h470dp")
    @Test
    fun aCustomPeriodPickedInTheCalendarNarrowsTheSales() {
        // An order of today (20) and one of forty days ago (30), before this month began.
        val database = GlobalContext.get().get<AppDatabase>()
        val lamp = UUID.randomUUID()
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, null, false, null, null, lamp, null)
        listOf(2.0 to 0, 3.0 to 40).forEachIndexed { i, (count, daysAgo) ->
            val at = Clock.System.now() - daysAgo.days
            val id = UUID.randomUUID()
            database.orderQueries.updateorder(at, id, 10 * count, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, i + 1L, "10${i + 1}",
                false, false, null, at)
            database.orderQueries.insertorderproduct(id, lamp, count, 10.0, 6.0)
        }
        open(ReportsScreenRoute)
        settle { amountOf("Sum").startsWith("50") }
        // The sales page's period row (its dates, and its name in the card) opens the period sheet, whose last choice opens the calendar.
        nodes(true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } == listOf("Three months") }.config[SemanticsActions.OnClick].action!!()
        settle { "Select period" in texts() }
        click("Select period")
        settle { "OK" in texts() }
        // This month's first day to today, confirmed: the period's sales are today's order alone.
        click("1")
        click(java.time.LocalDate.now().dayOfMonth.toString())
        click("OK")
        settle { amountOf("Sum").startsWith("20") }
        // The sheet has closed; the period row shows the period's first and last days.
        val medium = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)
        val today = java.time.LocalDate.now()
        val dates = "${today.withDayOfMonth(1).format(medium)} - ${today.format(medium)}"
        assertTrue(texts().toString(), amountOf("Sum").startsWith("20") && "Select period" in texts() && dates in texts() && "Today" !in texts())
        assertEquals(texts().toString(), "1", amountOf("Total orders"))
    }

    @Test
    fun aCustomerTakenFromTheSearchAndThenAnotherNarrowsTheCustomerReportToEach() {
        saveOrders()
        // Bob's order of 40, beside Ann's two (50); Bobby, saved before Bob, has no order.
        GlobalContext.get().get<AppDatabase>().customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Bobby", null, null,
            emptyList<String>(), UUID.randomUUID(), null, null, null, null, null)))
        saveBobsOrder(Clock.System.now() - 1.days)
        StartApp.waitingEndlessFrames()
        open(ReportsScreenRoute)
        click("Customers")
        settle { amountOf("Total amount").startsWith("90") }
        // The header's button opens the search field, which shows only then; a name typed drops down the customers found, one
        // taken narrows the report.
        assertTrue(nodes(false).none { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f })
        val search = { nodes(true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f &&
            "Search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!() }
        val take = { typed: String, name: String ->
            search()
            settle { nodes(false).any { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f } }
            nodes(false).first { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(typed))
            val tip = { StartApp.popupNodes().filter { node -> SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } } }
            settle { tip().isNotEmpty() }
            tip().first().config[SemanticsActions.OnClick].action!!()
        }
        take("An", "Ann")
        settle { amountOf("Total amount").startsWith("50") }
        assertTrue(texts().toString(), amountOf("Total amount").startsWith("50") && !hasOrder("3"))
        // The search opened again with Ann chosen; "Bob" finds Bobby and Bob, and Bob, the second, taken, the report is his.
        take("Bob", "Bob")
        settle { amountOf("Total amount").startsWith("40") }
        assertTrue(texts().toString(), amountOf("Total amount").startsWith("40") && hasOrder("3") && !hasOrder("2"))
        // The search opened and closed again drops the customer taken: the report is every customer's again.
        search()
        settle { nodes(false).any { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f } }
        search()
        settle { amountOf("Total amount").startsWith("90") }
        assertTrue(texts().toString(), amountOf("Total amount").startsWith("90"))
    }

    @Test
    fun theCustomersAndTheProfitAndLossPeriodsChosenInTheirSheetsNarrowTheirReports() {
        saveOrders()
        // Bob's order of 40 today, beside Ann's two of yesterday (50).
        saveBobsOrder(Clock.System.now())
        open(ReportsScreenRoute)
        click("Customers")
        settle { amountOf("Total amount").startsWith("90") }
        // The period below the tabs: all time shows no dates, only its name.
        assertTrue(texts().toString(), texts().none { " - " in it })
        // It opens the page's period sheet; today's report is Bob's order alone.
        click("All time")
        settle { "Select period" in texts() }
        assertTrue(texts().toString(), "Select period" in texts())
        click("Today")
        click("Apply")
        settle { amountOf("Total amount").startsWith("40") }
        assertTrue(texts().toString(), amountOf("Total amount").startsWith("40") && hasOrder("3") && !hasOrder("2"))
        // The profit and loss' own period below the tabs: today's revenue is Bob's order alone.
        click("Profit and loss")
        settle { amountOf("Revenue").startsWith("90") }
        val periods = listOf("Week", "Month", "Three months", "Year", "All time")
        nodes(true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().singleOrNull()?.text in periods }.config[SemanticsActions.OnClick].action!!()
        settle { "Select period" in texts() }
        click("Today")
        click("Apply")
        settle { amountOf("Revenue").startsWith("40") }
        assertTrue(texts().toString(), amountOf("Revenue").startsWith("40"))
    }

    /** The products report reads the scanner's results once, however often its page appears (again on the scanner's close). */
    @Test
    fun theProductsReportReadsTheScansOnceHoweverOftenItsPageAppears() {
        open(ReportsScreenRoute)
        click("Products and stock")
        val readers = { (GlobalContext.get().get<ScanEvents>().rateProvider() as MutableSharedFlow<*>).subscriptionCount.value }
        settle { readers() > 0 }
        val once = readers()
        navController.navigate(ProductRoute.createRoute(ProductAction.SEARCH_PRODUCT, null))
        shadowOf(Looper.getMainLooper()).idle()
        navController.popBackStack()
        StartApp.waitUntil(2_000, activity) { readers() != once }
        assertEquals(once, readers())
    }

    @Test
    fun theProductsReportShowsARowAProductThatOpensItsMovementsAndItsPhoto() {
        // A bulb with a photo, two of them sold yesterday.
        val database = GlobalContext.get().get<AppDatabase>()
        val bulb = UUID.randomUUID()
        database.productQueries.insert("Bulb", 7.0, 1, 4.5, 2.0, "bulb.jpg", MeasureUnit.PIECES, null, false, null, null, bulb, null)
        val at = Clock.System.now() - 1.days
        val order = UUID.randomUUID()
        database.orderQueries.updateorder(at, order, 9.0, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, 1L, "1", false, false, null, at)
        database.orderQueries.insertorderproduct(order, bulb, 2.0, 4.5, 2.0)
        // A desk sold in the same order, none left.
        val desk = UUID.randomUUID()
        database.productQueries.insert("Desk", 0.0, 1, 8.0, 5.0, null, MeasureUnit.PIECES, null, false, null, null, desk, null)
        database.orderQueries.insertorderproduct(order, desk, 1.0, 8.0, 5.0)
        // And 1.5 kilograms of rice.
        val rice = UUID.randomUUID()
        database.productQueries.insert("Rice", 10.0, 1, 2.0, 1.0, null, MeasureUnit.KILOGRAMS, null, false, null, null, rice, null)
        database.orderQueries.insertorderproduct(order, rice, 1.5, 2.0, 1.0)
        open(ReportsScreenRoute)
        click("Products and stock")
        settle { "Bulb" in texts() }
        // What the period sold, a row a unit.
        assertTrue(texts().toString(), amountOf("Sold, pieces") == "3 Pieces" && amountOf("Sold, kilograms").startsWith("1.5 "))
        // The product's price, what it sold in the period and what is left; the desk is out of stock.
        assertTrue(texts().toString(), texts().containsAll(listOf("Bulb", "Sold: 2 Pieces", "Remainder: 7 Pieces")))
        assertTrue(texts().toString(), texts().any { it.startsWith("4.5") } && "Desk" !in texts())
        // The header's stock switch (not a row's click) shows the products out of stock too.
        nodes(true).first { SemanticsProperties.ToggleableState in it.config && it.boundsInRoot.width > 0f }.config[SemanticsActions.OnClick].action!!()
        settle { "Desk" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Desk", "Remainder: 0 Pieces")))
        // The search keeps the products it names; emptied, all are back.
        val search = { text: String ->
            nodes(false).first { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }
        search("Des")
        settle { "Bulb" !in texts() }
        assertTrue(texts().toString(), "Desk" in texts() && "Bulb" !in texts())
        // A rotation keeps the search with the products it names.
        activity = StartApp.recreate(activity) as ComponentActivity
        show(ReportsScreenRoute)
        settle { "Desk" in texts() }
        assertTrue(texts().toString(), "Desk" in texts() && "Bulb" !in texts())
        assertEquals("Des", nodes(false).first { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f }.config[SemanticsProperties.EditableText].text)
        search("")
        settle { "Bulb" in texts() }
        // The product's photo opens in full size.
        val row = nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Bulb" } }
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null &&
            row.boundsInRoot.contains(it.boundsInRoot.center) }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route?.startsWith("full_size_image_screen") == true }
        assertTrue(navController.currentBackStackEntry?.arguments?.getString("image_uri_arg_key").orEmpty().endsWith("product_photos/bulb.jpg"))
        // Back in the report, the product's row opens the product.
        navController.popBackStack()
        settle { "Bulb" in texts() }
        click("Bulb")
        settle { navController.currentDestination?.route == app.route.BarcodeUrlBuilder.route }
        assertEquals(bulb.toString(), navController.currentBackStackEntry?.arguments?.getString("uuid_arg_key"))
        assertEquals("PRODUCT_MOVEMENT", navController.currentBackStackEntry?.arguments?.getString("product_management_screen_page_arg_key"))
        // Back in the report, today chosen in the page's period sheet leaves none of yesterday's products.
        navController.popBackStack()
        settle { "Bulb" in texts() }
        val periods = listOf("Today", "Week", "Month", "Three months", "Year", "All time")
        nodes(true).first { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().singleOrNull()?.text in periods }.config[SemanticsActions.OnClick].action!!()
        settle { "Select period" in texts() }
        click("Today")
        click("Apply")
        settle { "Bulb" !in texts() }
        assertTrue(texts().toString(), "Bulb" !in texts() && "Rice" !in texts())
    }

    @Test
    fun aSalesmanWithoutTheReportsRightSeesTheLockInPlaceOfTheReports() {
        saveOrders()
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_SALES_REPORT"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        open(ReportsScreenRoute)
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts() && "Sum" !in texts())
    }

    @Test
    fun aSalesmanWithTheReportsButNotTheProductsReportSeesTheLockOnThatPageAlone() {
        saveOrders()
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_REPORTS","SEE_SALES_REPORT"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        open(ReportsScreenRoute)
        settle { "Sum" in texts() }
        click("Products and stock")
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts() && "Sum" !in texts())
    }

    private companion object {
        const val ReportsScreenRoute = "reports_screen"
    }
}
