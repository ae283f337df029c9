package app.report

import app.data.AppDatabase
import app.flow6.ImageFileStore
import app.flow6.orZero
import app.period.DatePeriod
import app.settings.SettingsFactory
import app.ui9.UiHelpers2
import app.ui9.toProductItem
import app.util.toOrderItem
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDateTime

class AccountRepository(
    private val context: ImageFileStore,
    db: SettingsFactory
) {

    /**
     * db must be an AppDatabase, or construction throws ClassCastException.
     */
    private val network = (db as AppDatabase).reportQueries
    private val client = (db as AppDatabase).productQueries
    private val settings = (db as AppDatabase).expenseQueries
    private val fallbackSettings = (db as AppDatabase).customerQueries

    suspend fun refreshAccount(h: DatePeriod, account: UUID?): Result<CustomersReport> =
        withContext(Dispatchers.IO) {
            // Any exception from the queries or the mapping becomes a failed Result.
            runCatching {
                // The period bounds are passed as the ISO-8601 strings of their Instants.
                val entities = network.selectOrdersForPeriod(
                    customerId = account,
                    startDate = h.startInstant.toString(),
                    endDate = h.endInstant.toString()
                ).executeAsList()
                // This makes one customer lookup per order. Orders without a customerId get a null
                // customer.
                val orders = entities.map { entity ->
                    val customer =
                        entity.customerId?.let { id ->
                            withContext(Dispatchers.IO) { network.findByIdLambda(id) }
                        }
                    entity.toOrderItem(customer)
                }
                // If no aggregate row comes back, both totals become zero through orZero.
                val aggregateData = network.selectCustomerAggregate(
                    customerId = account,
                    startDate = h.startInstant.toString(),
                    endDate = h.endInstant.toString()
                ).executeAsOneOrNull()
                CustomersReport(
                    orders = orders,
                    totalSummaryPrice = aggregateData?.sum.orZero(),
                    totalDebt = aggregateData?.totalDebt.orZero()
                )
            }
        }

    suspend fun updateEntry(
        h: DatePeriod,
        publish: Boolean,
        product: String?,
        effectStatus: Boolean
    ): Result<AccountBalanceSummary> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val products = client.selectProductsForPeriod(
                    startDate = h.startInstant.toString(),
                    endDate = h.endInstant.toString(),
                    product = product,
                    // The query takes the effect flag as 0 or 1.
                    effectStatus = if (effectStatus) 1L else 0L,
                    publish = publish
                ).executeAsList().map { item -> item.toProductItem(context) }

                val totals = withContext(Dispatchers.IO) {
                    TotalsCollector(h, null).invoke()
                }

                // A null result from TotalsCollector gives zero for all four totals.
                AccountBalanceSummary(
                    products.toImmutableList(),
                    totals?.totalIncome.orZero(),
                    totals?.totalExpense.orZero(),
                    totals?.totalProfit.orZero(),
                    totals?.totalDebt.orZero(),
                    withContext(Dispatchers.IO) {
                        BalanceCollector(h).invoke()
                    }
                )
            }
        }
    }

    suspend fun syncState(h: DatePeriod): Result<BalanceComparison> {
        return withContext(Dispatchers.IO) {
            // H1Collector returns its own Result, and anything it throws reaches the caller
            // unwrapped.
            H1Collector(h).invoke()
        }
    }

    /**
     * runCatching wraps the dispatcher switch, so an exception from H2Collector becomes a failed
     * Result.
     */
    suspend fun loadDetails(h: DatePeriod): Result<SalesReportPDF> = runCatching {
        withContext(Dispatchers.IO) {
            H2Collector(h).invoke()
        }
    }

    suspend fun fetchPage(h: DatePeriod, tabIndex: Int?): Result<List<PdfRowData>> =
        withContext(Dispatchers.IO) {
            H3Collector(h, tabIndex).invoke()
        }

    // Calendar date of this instant in the system time zone.
    private fun Instant.toDateValue(): LocalDate {
        val systemZone = UiHelpers2.systemZone()
        return toLocalDateTime(systemZone).date
    }
}
