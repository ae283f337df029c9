/*
 * Builds report data from the local database: customer, product, profit and loss and sales
 * reports, plus their single figures. The constructor takes four query holders from db, which must
 * be an AppDatabase at runtime. Each figure method hands a loader object to load, which runs it on
 * the IO dispatcher and returns its value as the caller's type. Report methods query rows for a
 * period, passed as the string forms of its start and end instants, and combine them with such
 * figures. Most of them wrap the work in runCatching, so failures come back as a failed Result.
 */
package app.report

import app.data.AppDatabase
import app.flow6.ImageFileStore
import app.flow6.orZero
import app.orders4.SoldProductsSum
import app.orders4.TotalRepayments
import app.period.DatePeriod
import app.settings.SettingsFactory
import customers.Customer
import app.ui9.createProductWithPhoto
import app.util.saveInvoiceWithPhoto
import app.util.toOrderListItemDomain
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import reportmodel.CustomersReportDomain
import reportmodel.ProductsReport
import reportmodel.ProfitsAndLossesReport
import reportmodel.SalesReport
import reportmodel.SalesReportPDF
import reportmodel.ProfitAndLoss

class AccountRepository(
    private val context: ImageFileStore,
    db: SettingsFactory
) {

    /**
     * Each cast runs once at construction, so a db that is not an AppDatabase fails there rather
     * than at the first query.
     */
    @JvmField val network = (db as AppDatabase).reportQueries
    @JvmField val client = (db as AppDatabase).productQueries
    @JvmField val settings = (db as AppDatabase).expenseQueries
    @JvmField val fallbackSettings = (db as AppDatabase).customerQueries

    suspend fun refreshAccount(h: DatePeriod, account: UUID?): Result<CustomersReportDomain> =
        withContext(Dispatchers.IO) {
            runCatching {
                // account is passed through as customerId, null included, and the bounds are the
                // Instant strings of the period's start and end.
                val entities = network.selectOrdersForPeriod(
                    customerId = account,
                    startDate = h.startInstant().toString(),
                    endDate = h.endInstant().toString()
                ).executeAsList()
                // Rows without a customerId get a null customer. Every other row runs its own
                // lookup through load, so a period with 50 such orders makes 50 lookups.
                val orders = entities.map { entity ->
                    val customer =
                        entity.customerId?.let { id ->
                            load<Customer?>(FindByIdLambda(this@AccountRepository, id, null))
                        }
                    entity.toOrderListItemDomain(customer)
                }
                // executeAsOneOrNull gives null when the aggregate query returns no row, and
                // orZero then turns both sums into zero.
                val aggregateData = network.selectCustomerAggregate(
                    customerId = account,
                    startDate = h.startInstant().toString(),
                    endDate = h.endInstant().toString()
                ).executeAsOneOrNull()
                CustomersReportDomain(
                    orders = orders,
                    ordersSum = aggregateData?.sum.orZero(),
                    ordersDebtSum = aggregateData?.totalDebt.orZero()
                )
            }
        }

    /** The customer's orders of the period as the customer report's PDF takes them (the same read as [refreshAccount]). */
    suspend fun customerOrders(h: DatePeriod, customer: Customer): Result<List<app.order2.Order>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Same query as refreshAccount, narrowed to the given customer's id. Every row is
                // mapped with the image store and that customer, so no per-row customer lookup is
                // needed.
                network.selectOrdersForPeriod(customer.customerId, h.startInstant().toString(), h.endInstant().toString())
                    .executeAsList().map { it.saveInvoiceWithPhoto(context, customer) }
            }
        }

    suspend fun updateEntry(
        h: DatePeriod,
        publish: Boolean,
        product: String?,
        effectStatus: Boolean
    ): Result<ProductsReport> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // product and publish go to the query unchanged, and each returned row becomes a
                // product with its photo through the image store.
                val products = client.selectProductsForPeriod(
                    startDate = h.startInstant().toString(),
                    endDate = h.endInstant().toString(),
                    product = product,
                    // The query takes the effect flag as 0 or 1.
                    effectStatus = if (effectStatus) 1L else 0L,
                    publish = publish
                ).executeAsList().map { item -> createProductWithPhoto(item, context) }

                // The totals come from the period alone with clientId null, so the product,
                // publish and effect filters above do not narrow them.
                val totals = withContext(Dispatchers.IO) {
                    getSalesProductsBreakup(h, null)
                }

                // A null result from RawRowsLoader gives zero for all four totals.
                ProductsReport(
                    products.toImmutableList(),
                    totals?.soldPieces.orZero(),
                    totals?.soldKilograms.orZero(),
                    totals?.soldLiters.orZero(),
                    totals?.soldMeters.orZero(),
                    load(SecondValueLambda(this@AccountRepository, h, null))
                )
            }
        }
    }

    suspend fun syncState(h: DatePeriod): Result<ProfitsAndLossesReport> {
        return withContext(Dispatchers.IO) {
            // collectSummary returns its own Result, and anything it throws reaches the caller
            // unwrapped.
            collectSummary(this@AccountRepository, h)
        }
    }

    /**
     * runCatching wraps the dispatcher switch, so an exception from OrderTotalsLoader becomes a failed
     * Result.
     */
    suspend fun loadDetails(h: DatePeriod): Result<SalesReportPDF> = runCatching {
        // load already moves the work to IO, so no withContext is needed here.
        load(OrderTotalsLoader(this@AccountRepository, h, null))
    }

    suspend fun fetchPage(h: DatePeriod, tabIndex: Int?): Result<SalesReport> =
        withContext(Dispatchers.IO) {
            // No runCatching here, so an exception thrown while building the result reaches the
            // caller rather than becoming a failed Result.
            BreakdownCollector(this@AccountRepository, h, tabIndex)
        }

    /** Runs one of this package's loaders (the compiled suspend blocks of this repository) on IO. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> load(loader: Function2<*, *, *>): T =
        withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> T)

    // The sales report's figures; clientId narrows them to one client, null takes every client.
    suspend fun getTransactionCount(period: DatePeriod, clientId: Int?): Double = load(SingleMetricLoader(this, period, clientId, null))
    suspend fun actualSales(period: DatePeriod, clientId: Int?): Double = load(ThirdValueLimitLambda(this, period, clientId, null))
    suspend fun firstSaleTimestamp(period: DatePeriod, clientId: Int?): Double = load(FirstValueLimitLambda(this, period, clientId, null))
    /**
     * Nullable result, unlike the Double figures above.
     */
    suspend fun getSalesProductsBreakup(period: DatePeriod, clientId: Int?): SoldProductsSum? = load(RawRowsLoader(this, period, clientId, null))

    // The profit and loss report's figures.
    suspend fun totalSalesInMarketCurrency(period: DatePeriod): Double = load(ThirdValueLambda(this, period, null))
    suspend fun totalSalesProfitLoss(period: DatePeriod): Double = load(FirstValueLambda(this, period, null))
    suspend fun totalSalesForexGainLoss(period: DatePeriod): Double = load(MetricLoader(this, period, null))
    suspend fun totalRegularInvestmentConvertedToMarketCurrency(period: DatePeriod): Double = load(SecondMetricLoader(this, period, null))
    suspend fun totalExpenseInMarketCurrency(period: DatePeriod): Double = load(RateLambda(this, period, null))
    /**
     * This figure is an Int, while the other profit and loss sums are Double.
     */
    suspend fun totalOtherChargesInMarketCurrency(period: DatePeriod): Int = load(GroupCountLoader(this, period, null))
    /**
     * Nullable, so callers must handle a missing value.
     */
    suspend fun totalRepayments(period: DatePeriod): TotalRepayments? = load(ItemListLambda(this, period, null))
    suspend fun getGroupLines(period: DatePeriod): List<ProfitAndLoss> = load(GroupedRowsLambda(this, period, null))

    // Calendar date of this instant in the system time zone.
    fun Instant.toDateValue(): LocalDate {
        // The zone is read on each call, so a change of the system default changes the result. An
        // instant at 23:30 UTC gives the next day's date where the zone is UTC+2.
        val systemZone = TimeZone.currentSystemDefault()
        return toLocalDateTime(systemZone).date
    }
}
