package app.report

import app.orders4.SoldProductsSum
import app.period.DatePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sales product breakdown of the sales report, loaded on [IoContext]. */
suspend fun WeightLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): SoldProductsSum? = withContext(Dispatchers.IO) {
    // May return null; the collector then passes each quantity through orZero.
    repository.getSalesProductsBreakup(period, requestedSALES)
}
