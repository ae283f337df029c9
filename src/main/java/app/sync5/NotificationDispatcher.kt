/*
 * Fetches customers through the lazily created RemoteApi and schedules one alarm for each customer
 * with a reminder date. Each alarm carries the name and first phone number and is tagged with the
 * customer id. A failed fetch schedules nothing and is not reported.
 */
package app.sync5

import app.alarm.AlarmScheduler
import app.alarm2.AlarmItem
import app.remote.RemoteApi

class NotificationDispatcher(
    private val valueProvider: Lazy<RemoteApi>,
    private val sink: AlarmScheduler
) {
    suspend fun dispatch() {
        val result = valueProvider.value.fetchCustomers()
        if (result.isSuccess) {
            for (customer in result.getOrThrow()) {
                // A customer without a reminder date is skipped
                val remindDate = customer.remindDate ?: continue
                // A customer without phones gets an empty phone part, so msg ends with a space
                // after the name.
                val firstPhone = customer.phones.firstOrNull() ?: ""
                val msg = "${customer.name} $firstPhone"

                sink.scheduleAlarm(
                    AlarmItem(
                        remindDate,
                        msg,
                        customer.customerId
                    )
                )
            }
        }
    }
}
