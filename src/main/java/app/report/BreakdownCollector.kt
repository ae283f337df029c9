package app.report

import app.flow6.orZero
import app.period.DatePeriod
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.collections.immutable.toImmutableList
import reportmodel.Sale
import reportmodel.SalesReport

/**
 * Collects all data for the Breakdown (Sales) report.
 *
 * Starts 5 loaders concurrently:
 *   - [DailyTotalsLoader] -> chart data
 *   - [WeightLoader]      -> product breakdown
 *   - [RateLoader]        -> transaction count
 *   - [CountLoader]       -> actual sales
 *   - [PageLoader]        -> first sale value
 *
 * Results are combined into a [SalesReport]; any failure is returned as a
 * failed [Result].
 */
suspend fun BreakdownCollector(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): Result<SalesReport> = runCatching {
    coroutineScope {
        // All five loaders start before the first await, so they run concurrently and the wait is
        // set by the slowest.
        val chartDataDeferred = async {
            repository.load<List<Sale>>(DailyTotalsLoader(repository, period, requestedSALES, null))
        }
        val salesProductsDeferred = async {
            WeightLoader(repository, period, requestedSALES)
        }
        val transactionCountDeferred = async {
            RateLoader(repository, period, requestedSALES)
        }
        val actualSalesDeferred = async {
            CountLoader(repository, period, requestedSALES)
        }
        val firstSaleDeferred = async {
            PageLoader(repository, period, requestedSALES)
        }

        // Await order does not change which loaders run; the product breakdown is read first
        // because its fields are unpacked below.
        val productGroup = salesProductsDeferred.await()
        // A null product group sends null for every quantity into orZero.
        val soldPieces = productGroup?.soldPieces.orZero()
        val soldKilograms = productGroup?.soldKilograms.orZero()
        val soldLiters = productGroup?.soldLiters.orZero()
        val soldMeters = productGroup?.soldMeters.orZero()

        val transactionCount = transactionCountDeferred.await()
        val actualSales = actualSalesDeferred.await()
        val firstSaleTimestamp = firstSaleDeferred.await()
        // The chart is awaited last and converted with toImmutableList only when the report is built.
        val chart = chartDataDeferred.await()

        val salesReport = SalesReport(
            sum = transactionCount,
            soldPieces = soldPieces,
            soldKilograms = soldKilograms,
            soldLiters = soldLiters,
            soldMeters = soldMeters,
            averageBill = actualSales,
            amountOfDebt = firstSaleTimestamp,
            sales = chart.toImmutableList(),
        )

        salesReport
    }
}
