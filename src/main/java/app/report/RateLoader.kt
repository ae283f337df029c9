package app.report

import app.period.DatePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Transaction count of the sales report, loaded on [IoContext]. */
suspend fun RateLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): Double = withContext(Dispatchers.IO) {
    // The count is returned as a Double, not an integer.
    repository.getTransactionCount(period, requestedSALES)
}
