package app.remote

import app.data.AppDatabase
import customers.Customer
import java.util.UUID
import kotlinx.datetime.Clock

/**
 * The customer store of the reminder alarms over the app's database: the customers that have a
 * reminder date, and clearing a date once its reminder was shown. Failures come back in the Result.
 */
class RemoteApiImpl(private val database: AppDatabase) : RemoteApi {
    override suspend fun fetchCustomers(): Result<List<Customer>> = runCatching {
        database.customerQueries.getCustomersWithDebtReminder().executeAsList().map {
            Customer(
                it.debt, it.personal_discount, it.rate, it.name, it.city, it.note, it.phones, it.customer_id,
                it.remind_date, it.created_at, it.updated_at, it.deleted_at, it.synced_at,
            )
        }
    }

    override suspend fun clearRemindDate(customerId: UUID): Result<Unit> = runCatching {
        database.customerQueries.clearRemindDate(Clock.System.now(), customerId)
    }
}
