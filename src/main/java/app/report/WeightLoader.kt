package app.report

import app.coroutines.IoContext
import app.period.DatePeriod
import kotlinx.coroutines.withContext

/** Sales product breakdown of the sales report, loaded on [IoContext]. */
suspend fun WeightLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): SaleGroup? = withContext(IoContext) {
    // May return null; the collector then passes each quantity through orZero.
    repository.getSalesProductsBreakup(period)
}
