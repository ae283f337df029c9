package app.report

import app.period.DatePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Actual sales total of the sales report, loaded on [IoContext]. */
suspend fun CountLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): Double = withContext(Dispatchers.IO) {
    // Suspends the caller until the repository returns the period's actual sales.
    repository.actualSales(period, requestedSALES)
}
