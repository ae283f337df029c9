package app.report

import app.coroutines.IoContext
import app.period.DatePeriod
import kotlinx.coroutines.withContext

/** Actual sales total of the sales report, loaded on [IoContext]. */
suspend fun CountLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): Double = withContext(IoContext) {
    // Suspends the caller until the repository returns the period's actual sales.
    repository.actualSales(period)
}
