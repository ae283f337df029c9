package app.printing.receipt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.data.AppDatabase
import app.debt.LocalApi
import app.measure.MeasureUnit
import app.order2.Order
import app.orders4.CustomerEntity
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period.PastQuarterPeriod
import app.period.PastWeekPeriod
import app.period.TodayPeriod
import com.dalsadex.android.StartApp
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import customers.Customer
import java.io.File
import java.util.UUID
import kotlin.time.Duration.Companion.days
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reportmodel.SalesReportPDF
import reportmodel.SalesReportPDFProduct
import reportmodel.SalesReportPDFProducts

/**
 * The reports' PDFs: the export of the started app's reports screen writes the page's report into the
 * files dir and shares it; read back with OpenPDF.
 */
@RunWith(RobolectricTestRunner::class)
class ReportPdfTest {
    private var activity: Activity? = null
    private var api: LocalApi? = null
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        activity?.let(StartApp::destroy)
        StartApp.lifecycleAwareFrames()
        stopKoin()
        api?.close()
    }

    private fun texts() = StartApp.nodeTexts(activity!!)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(20_000, activity, pauseMs = 50, done = done)

    private fun click(label: String) {
        StartApp.semanticsNodes(activity!!).last { node ->
            SemanticsActions.OnClick in node.config && node.boundsInRoot.width > 0f &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens a page's period sheet from its period, which shows [shown], and takes [chosen] there and applies it. */
    private fun choosePeriod(shown: String, chosen: String) {
        click(shown)
        settle { "Select period" in texts() }
        click(chosen)
        click("Apply")
        settle { "Select period" !in texts() }
    }

    /** The page's export: the PDF that it hands to the share sheet, as text. */
    private fun export(): String {
        click("Export")
        settle { shadowOf(app).peekNextStartedActivity() != null }
        return shared()
    }

    /** The PDF that the app handed to the share sheet, as text. */
    private fun shared(): String {
        val intent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", intent.type)
        val name = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        return PdfReader(File(app.filesDir, name).path).use { reader -> (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor(reader).getTextFromPage(it) } }
    }

    @Test
    fun theReportsExportSharesTheProductsAndTheSalesOfThePeriodAsPdf() {
        // Yesterday's order: two bulbs (7 left) and three lamps (5 left), saved through the app's queries.
        val database = GlobalContext.get().get<AppDatabase>()
        val bulb = UUID.randomUUID()
        val lamp = UUID.randomUUID()
        database.productQueries.insert("Bulb", 7.0, 1, 4.5, 2.0, null, MeasureUnit.PIECES, null, false, null, null, bulb, null)
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, null, false, null, null, lamp, null)
        val at = Clock.System.now() - 1.days
        val order = UUID.randomUUID()
        database.orderQueries.updateorder(at, order, 39.0, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, 1L, "1", false, false, null, at)
        database.orderQueries.insertorderproduct(order, bulb, 2.0, 4.5, 2.0)
        database.orderQueries.insertorderproduct(order, lamp, 3.0, 10.0, 6.0)
        // Ten days ago, before the week: Ann's order of one lamp.
        val ann = UUID.randomUUID()
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Ann", null, null, emptyList<String>(), ann,
            null, null, null, null, null)))
        val earlier = UUID.randomUUID()
        database.orderQueries.updateorder(at - 9.days, earlier, 10.0, null, 0.0, 0.0, false, 0.0, null, null, ann, 0.0, 2L, "2", false, false, null, at - 9.days)
        database.orderQueries.insertorderproduct(earlier, lamp, 1.0, 10.0, 6.0)
        api = LocalApi(forApp = true).also { it.answer = { 500 to "" } }
        activity = StartApp.openLauncherActivity()
        settle { "Reports" in texts() }
        click("Reports")

        // The products page, over a week chosen in its own period sheet (the sales page keeps the past quarter): its export
        // shares the products report of the week, a row a product and the totals of stock and sold.
        click("Products and stock")
        settle { "Bulb" in texts() && "Lamp" in texts() }
        choosePeriod("Three months", "Week")
        val products = export()
        val medium = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)
        fun dates(period: DatePeriod) = listOf(period.startDate, period.endDate).map { it.toJavaLocalDate().format(medium) }
        val (weekStart, today) = dates(PastWeekPeriod())
        listOf("Productsreport", "Bulb72", "Lamp53", "Intotal125", "From${weekStart}to$today".replace(" ", ""))
            .forEach { assertTrue(products, it in products.replace(" ", "")) }

        // The sales page: each order (Ann's named before its number, the other its number alone) with its lines, then the
        // day's totals and the period's, which sum the orders' own: 6 items, prices of 24.5, 49 in all, no discount.
        click("Sales")
        settle { StartApp.semanticsNodes(activity!!).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Export") && it.boundsInRoot.width > 0f } }
        val sales = export()
        listOf("Sales", "(1)", "Ann (2)", "Bulb", "Lamp", "Total per day").forEach { assertTrue(sales, it in sales) }
        assertTrue(sales, "Totalfortheperiod624.5490" in sales.replace(" ", ""))
        val (quarterStart, _) = dates(PastQuarterPeriod())
        assertTrue(sales, "Period:${quarterStart}to$today".replace(" ", "") in sales.replace(" ", ""))
    }

    @Test
    fun theReportsPrintTheirTotalsAndTheirMakerWithoutAPlan() = runBlocking {
        StartApp.attachProviders()
        // Unpaid (the stand-in's default): the products report of March says what made it; with no products its totals are zeros.
        val march = CustomPeriod(LocalDate(2026, 3, 1), LocalDate(2026, 3, 31))
        SummarySection(ReportContext(app), march, emptyList()).write()
        val empty = shared()
        assertTrue(empty, "Made with Dalsadex" in empty && "From Mar 1, 2026 to Mar 31, 2026" in empty && "Intotal00" in empty.replace(" ", ""))

        // The sales report of March: an order with a customer shows the name before its number, a line its unit, amount,
        // price, revenue and discount; the day's totals are the orders' own totals, the period's those of the report as given.
        val line = SalesReportPDFProduct(UUID.randomUUID(), "Tea", MeasureUnit.LITERS, 2.0, 3.0, 6.0, 0.5)
        val day = LocalDate(2026, 3, 1)
        val orders = persistentListOf(
            SalesReportPDFProducts(day, "Ann", 7L, 2.0, 3.0, 6.0, 0.5, listOf(line)),
            SalesReportPDFProducts(day, null, 8L, 1.0, 3.0, 3.0, 0.0, emptyList()),
        )
        DetailsSection(ReportContext(app), march, SalesReportPDF(persistentMapOf(day to orders), 4.0, 7.0, 99.0, 1.5)).write()
        val sales = shared().replace(" ", "")
        listOf("Period:Mar1,2026toMar31,2026", "DateMar1,2026", "Ann(7)2360.5", "Teal2360.5", "(8)1330", "Totalperday3690.5",
            "Totalfortheperiod47991.5").forEach { assertTrue(sales, it in sales) }
    }

    private fun exportShown() = StartApp.semanticsNodes(activity!!).any {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Export") && it.boundsInRoot.width > 0f
    }

    @Test
    fun theCustomersPageExportsTheChosenCustomersOrdersAsPdf() {
        // Yesterday: Ann's orders 1 (paid, 20), 2 (on debt, 30) and 3 (declined, 15); Bob's order 9.
        val database = GlobalContext.get().get<AppDatabase>()
        val ann = UUID.randomUUID()
        val bob = UUID.randomUUID()
        database.customerQueries.insertOrReplaceCustomers(listOf(
            CustomerEntity(0.0, 0.0, null, "Ann", null, null, listOf("555"), ann, null, null, null, null, null),
            CustomerEntity(0.0, 0.0, null, "Bob", null, null, emptyList<String>(), bob, null, null, null, null, null)))
        val at = Clock.System.now() - 1.days
        listOf(Triple(1L, 20.0, ann), Triple(2L, 30.0, ann), Triple(3L, 15.0, ann), Triple(9L, 40.0, bob)).forEach { (number, total, customer) ->
            database.orderQueries.updateorder(at, UUID.randomUUID(), total, null, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, number,
                "$number", number == 3L, number == 2L, null, at)
        }
        api = LocalApi(forApp = true).also { it.answer = { 500 to "" } }
        StartApp.waitingEndlessFrames()
        activity = StartApp.openLauncherActivity()
        settle { "Reports" in texts() }
        click("Reports")
        click("Customers")
        settle { "9" in texts() }
        // Every customer's orders show; the export waits for a customer to be chosen.
        assertFalse(exportShown())
        // The search opens from its header's button.
        click("Search")
        val field = { StartApp.semanticsNodes(activity!!, false).filter { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f } }
        settle { field().isNotEmpty() }
        field().first().config[SemanticsActions.SetText].action!!(AnnotatedString("Ann"))
        // The tip (its name) drops down; chosen, the search closes and the report narrows to Ann's orders.
        val tips = { StartApp.popupNodes().filter { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } == listOf("Ann") } }
        settle { tips().isNotEmpty() }
        tips().first().config[SemanticsActions.OnClick].action!!()
        settle { exportShown() && "9" !in texts() }
        assertTrue(tips().isEmpty())
        val report = export()
        // Ann's three orders with their status, the total less the declined one; Bob's order is not there.
        listOf("Customer report", "Made with Dalsadex", "Customer: Ann", "Phone: 555", "Paid", "Debt", "Canceled")
            .forEach { assertTrue(report, it in report) }
        // The date column wraps a time of two digits before "AM"/"PM" onto its own line.
        val flat = report.replace(Regex("\\s"), "")
        listOf("M120Paid", "M230Debt", "M315Canceled", "Total50").forEach { assertTrue(report, it in flat) }
        assertFalse(report, "M940" in flat)
        // Over today, chosen in the customers' period sheet, Ann's report holds none of her orders of yesterday.
        choosePeriod("All time", "Today")
        val ofToday = export()
        assertTrue(ofToday, "Customer: Ann" in ofToday && listOf("M120Paid", "M230Debt").none { it in ofToday.replace(Regex("\\s"), "") })
    }

    @Test
    fun aCustomersReportCountsNoDeclinedOrderAndNoEmptyPhone() = runBlocking {
        StartApp.attachProviders()
        val customer = Customer(0.0, 0.0, null, "Eve", "Riga", null, listOf(""), UUID.randomUUID(), null, null, null, null, null)
        fun order(number: Long, total: Double, declined: Boolean) = Order(UUID.randomUUID(), null, 0.0, 0.0, false, 0.0, null, null,
            customer, 0.0, number, "$number", declined, false, total, Instant.parse("2026-03-01T10:00:00Z"))
        OrderSummaryBuilder(ReportContext(app), TodayPeriod(), customer, listOf(order(4, 12.5, false), order(5, 99.0, true)))()
        val report = shared()
        assertTrue(report, "Customer: Eve Riga" in report && "Phone" !in report)
        assertTrue(report, "M599Canceled" in report.replace(" ", "") && "Total12.5" in report.replace(" ", ""))

        // No orders: the total row still shows, at zero.
        OrderSummaryBuilder(ReportContext(app), TodayPeriod(), customer, emptyList())()
        assertTrue("Total0" in shared().replace(" ", ""))
    }
}
