package app.alarm

import app.remote.RemoteApi
import java.util.UUID

/**
 * After a reminder has been shown, clears that customer's reminder date, so that the boot receiver
 * (which schedules one alarm for each customer that still has a date) does not schedule it again.
 */
class AlarmCustomerSync(private val customerId: String, private val api: Lazy<RemoteApi>) {
    suspend operator fun invoke() {
        api.value.removeByUuid(UUID.fromString(customerId))
    }
}
