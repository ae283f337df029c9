package app.entitlement

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

object TimeoutIntResult {

    // Falls back to 0 when the entitlement check takes longer than four seconds.
    suspend operator fun invoke(): Int {
        return try {
            // Only a timeout maps to 0; other exceptions still propagate.
            withTimeout(4000L) {
                EntitlementCheckAwait()
            }
        } catch (e: TimeoutCancellationException) {
            0
        }
    }
}
