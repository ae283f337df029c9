package app.remote

import customers.Customer
import java.util.UUID

/** The app's customer store, as the reminder alarms use it. */
interface RemoteApi {
    /** The customers that have a reminder date. */
    suspend fun fetchCustomers(): Result<List<Customer>>

    suspend fun clearRemindDate(customerId: UUID): Result<Unit>
}
