package app.entitlement

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class SalesmanTimeoutCheck(
    private val profileSource: SellersCountProvider,
) {

    // Treated as false when the check takes longer than four seconds.
    suspend operator fun invoke(): Boolean {
        return try {
            // The four-second limit covers both the profile fetch and the entitlement check. Other
            // exceptions propagate.
            withTimeout(4000L) {
                SalesmanCheck(profileSource)()
            }
        } catch (e: TimeoutCancellationException) {
            false
        }
    }
}
