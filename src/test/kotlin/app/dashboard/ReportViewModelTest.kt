package app.dashboard

import app.coroutines2.SettingsGateway
import app.data.AppDatabase
import app.debt.LocalApi
import app.database.migration.QueryDatabase
import app.measure.MeasureUnit
import app.orders4.CustomerEntity
import app.period.CustomPeriod
import app.period2.OnTimePeriodSelected
import com.dalsadex.android.StartApp
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.junit.After
import io.ktor.client.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The reports screen's view model as the started app's Koin gives it, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {
    private val koin = GlobalContext.get()
    private val database = koin.get<AppDatabase>()
    private val march = OnTimePeriodSelected(CustomPeriod(LocalDate(2024, 3, 1), LocalDate(2024, 3, 31)))
    private val ann = UUID.randomUUID()
    private val viewModel: ReportViewModel by lazy { koin.get() }

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun waitFor(condition: (ReportsState) -> Boolean): ReportsState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    private fun saveOrders(client: Int? = null) {
        val lamp = UUID.randomUUID()
        val desk = UUID.randomUUID()
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, "4600001", false, null, null, lamp, null)
        database.productQueries.insert("Desk", 0.0, 1, 10.0, 6.0, null, MeasureUnit.PIECES, "4600002", false, null, null, desk, null)
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Ann", null, null, emptyList<String>(), ann,
            null, null, null, null, null)))
        for ((createdAt, product, lines, customer) in listOf(
            Quad("2024-03-02T10:00:00Z", lamp, 2.0, null), Quad("2024-03-05T10:00:00Z", desk, 3.0, ann),
            Quad("2024-04-02T10:00:00Z", lamp, 4.0, null))) {
            val id = UUID.randomUUID()
            val at = Instant.parse(createdAt)
            database.orderQueries.updateorder(at, id, 10 * lines, client.takeIf { customer == null }, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, 1, "1",
                false, customer != null, null, at)
            database.orderQueries.insertorderproduct(id, product, lines, 10.0, 6.0)
        }
    }

    private data class Quad(val createdAt: String, val product: UUID, val lines: Double, val customer: UUID?)

    /**
     * A server for the view model's client, answering side by side, over the saved orders: once the view model's start
     * has asked for the rights and the currency, each seller request waits for the first latch that [holds] then has
     * (taken off it), until it counts down.
     */
    private fun serverHolding(holds: ConcurrentLinkedQueue<CountDownLatch>): LocalApi {
        val api = LocalApi(sideBySide = true).also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
        api.answer = { path -> if (path.endsWith("api/seller")) holds.poll()?.await(10, TimeUnit.SECONDS); api.reply }
        saveOrders()
        waitFor { it.isRightsLoading == false }
        StartApp.waitUntil(5_000, stepMs = 0) { api.requests.size == 2 }
        return api
    }

    @Test
    fun theProductsReportFollowsTheBarcodeSettingAsItChanges() {
        saveOrders()
        viewModel.onEvent(OnProductsAndLeftoversViewAppearedEvent())
        viewModel.onEvent(OnProductsPeriodEvent(march))
        // A model finds its product; a barcode finds nothing while the setting is off, and once it is
        // turned on while the report shows, finds its product.
        viewModel.onEvent(SearchProductsEvent("lamp"))
        waitFor { it.productsReport.products.isNotEmpty() }
        viewModel.onEvent(SearchProductsEvent("4600001"))
        assertFalse(waitFor { it.productsReport.products.isEmpty() }.barcodesEnabled)
        runBlocking { koin.get<SettingsGateway>().setNotifications(true) }
        waitFor { it.barcodesEnabled == true }
        viewModel.onEvent(SearchProductsEvent("4600001"))
        assertEquals(listOf("Lamp"), waitFor { it.productsReport.products.size == 1 }.productsReport.products.map { it.model })
    }

    @Test
    fun aChosenCustomersReportFollowsTheCustomersPeriod() {
        saveOrders()
        viewModel.onEvent(OnCustomersSearchQueryChangedEvent("an"))
        val tip = waitFor { it.customersTips.isNotEmpty() }.customersTips.single()
        viewModel.onEvent(OnCustomersPeriodEvent(march))
        viewModel.onEvent(OnCustomerTipClickedEvent(tip))
        // The search field shows her name.
        assertEquals("Ann", waitFor { it.customerReport.orders.isNotEmpty() }.customerSearchQuery)
        // A period chosen then (April, when she bought nothing) reloads her report.
        viewModel.onEvent(OnCustomersPeriodEvent(OnTimePeriodSelected(CustomPeriod(LocalDate(2024, 4, 1), LocalDate(2024, 4, 30)))))
        viewModel.onEvent(PlainEventA.eventI)
        assertEquals(0, waitFor { it.customerReport.orders.isEmpty() }.customerReport.orders.size)
        // Her page shown again (its tab come back to) keeps the period chosen for her (with no customer chosen, it starts at all time).
        viewModel.onEvent(PlainEventA.eventA)
        StartApp.waitUntil(1_000, stepMs = 0) { viewModel.customersPeriodState.value.selectedTimePeriod !is CustomPeriod }
        assertTrue(viewModel.customersPeriodState.value.selectedTimePeriod is CustomPeriod)
    }

    @Test
    fun aCustomersReportOfAnEarlierPeriodThatEndsLateDoesNotReplaceTheChosenPeriods() {
        // The server holds the currency's answer to Ann's April load until her March load has ended.
        val holds = ConcurrentLinkedQueue<CountDownLatch>()
        val api = serverHolding(holds)
        viewModel.onEvent(OnCustomersSearchQueryChangedEvent("an"))
        val tip = waitFor { it.customersTips.isNotEmpty() }.customersTips.single()
        val aprilAnswered = CountDownLatch(1).also { holds += it }
        viewModel.onEvent(OnCustomersPeriodEvent(OnTimePeriodSelected(CustomPeriod(LocalDate(2024, 4, 1), LocalDate(2024, 4, 30)))))
        viewModel.onEvent(OnCustomerTipClickedEvent(tip))
        StartApp.waitUntil(5_000, stepMs = 0) { holds.isEmpty() }
        viewModel.onEvent(OnCustomersPeriodEvent(march))
        viewModel.onEvent(PlainEventA.eventI)
        assertEquals(1, waitFor { it.customerReport.orders.size == 1 }.customerReport.orders.size)
        aprilAnswered.countDown()
        // April's empty report, made after March's, is not drawn under March.
        StartApp.waitUntil(3_000, stepMs = 0) { viewModel.stateFlow.value.customerReport.orders.size != 1 }
        assertEquals(1, viewModel.stateFlow.value.customerReport.orders.size)
        api.close()
    }

    @Test
    fun aSellerWhoSeesOnlyTheirOwnSalesGetsTheirsAndOnlyTheReportsTheyMaySee() {
        val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_REPORTS","SEE_SALES_REPORT",
            "SEE_OWN_SALES_ONLY"],"market":"Corner shop","currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,
            "market_owner_phone":"556"},"message":null,"errors":null}"""
        saveOrders(client = 7)
        saveOrders()
        val rights = waitFor { it.isRightsLoading == false && it.canSeeReports != null }
        // The sales report alone: not the products', customers' or profit and loss' reports.
        assertEquals(listOf(true, false, false, false),
            with(rights) { listOf(canSeeSalesReport, canSeeProductsReport, canSeeCustomersReport, canSeeProfitAndLossReport) })
        viewModel.onEvent(OnSalesPeriodEvent(march))
        viewModel.onEvent(PlainEventA.eventB)
        // Only the first March sale is seller 7's: the debt order and the second run's orders have no seller.
        assertEquals(20.0, waitFor { it.salesReport.sum == 20.0 }.salesReport.sum, 0.0)
        api.close()
    }
    @Test
    fun theSalesReportLoadsUntilTheChosenPeriodsLoadEndsAndAnEarlierPeriodsReportDoesNotLand() {
        // The server holds the seller's answers to March's and then April's sales loads; March's is let go first.
        val marchHeld = CountDownLatch(1)
        val aprilHeld = CountDownLatch(1)
        val holds = ConcurrentLinkedQueue<CountDownLatch>()
        val api = serverHolding(holds)
        holds += listOf(marchHeld, aprilHeld)
        viewModel.onEvent(OnSalesPeriodEvent(march))
        viewModel.onEvent(PlainEventA.eventB)
        StartApp.waitUntil(5_000, stepMs = 0) { holds.size == 1 }
        viewModel.onEvent(OnSalesPeriodEvent(OnTimePeriodSelected(CustomPeriod(LocalDate(2024, 4, 1), LocalDate(2024, 4, 30)))))
        viewModel.onEvent(PlainEventA.eventB)
        StartApp.waitUntil(5_000, stepMs = 0) { holds.isEmpty() }
        marchHeld.countDown()
        // March's load ends while April's, the chosen period's, still waits: the report still loads, and March's report
        // is not drawn under April.
        StartApp.waitUntil(3_000, stepMs = 0) { !viewModel.stateFlow.value.isSalesReportLoading || viewModel.stateFlow.value.salesReport.sum != 0.0 }
        assertEquals(true to 0.0, viewModel.stateFlow.value.let { it.isSalesReportLoading to it.salesReport.sum })
        aprilHeld.countDown()
        // April's load ends with its report, and the loading with it.
        assertEquals(false to 40.0, waitFor { !it.isSalesReportLoading }.let { it.isSalesReportLoading to it.salesReport.sum })
        api.close()
    }

    @Test
    fun theOwnersSalesReportCountsEverySellersSales() {
        // The market's owner (an administrator, no rights list): the sales of a salesman (seller 7) count too.
        val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
        api.reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop","currency":"EUR",
            "phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        saveOrders(client = 7)
        waitFor { it.isRightsLoading == false && it.canSeeReports != null }
        viewModel.onEvent(OnSalesPeriodEvent(march))
        viewModel.onEvent(PlainEventA.eventB)
        assertEquals(50.0, waitFor { it.salesReport.sum == 50.0 }.salesReport.sum, 0.0)
        api.close()
    }
}
