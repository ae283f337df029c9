package app.report

import app.period.DatePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** First sale value of the sales report, loaded on [IoContext]. */
suspend fun PageLoader(
    repository: AccountRepository,
    period: DatePeriod,
    requestedSALES: Int?,
): Double = withContext(Dispatchers.IO) {
    // Returns the repository's first sale timestamp for the period.
    repository.firstSaleTimestamp(period, requestedSALES)
}
