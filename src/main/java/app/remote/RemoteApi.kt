package app.remote

import api.model.PaginationResponse
import app.customer.updates.UpdateSource
import customers.Customer
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The app's customers: those kept on this device ([store]) and the server's customer sync calls,
 * as the customer repository, the reminder alarms, the customers' sync and the import read and
 * write them (`remote.RemoteApi` in the app's definitions). `app.sync2.SyncRepository` implements
 * it; the members keep the names that it and its callers give them. Failures come back in the Result.
 */
interface RemoteApi {
    val store: UpdateSource

    /** Stores the customers, replacing those kept under the same ids. */
    suspend fun clearList(list: List<Customer>): Result<Unit>

    /** The customer, or null. */
    suspend fun findByUuid(id: UUID): Result<Customer?>

    /** Each customer's total debt, for the customers that have payments. */
    suspend fun findAllIn(ids: Set<UUID>): Result<Map<UUID, Double>>

    /** Clears the customer's reminder date (once its reminder was shown). */
    suspend fun removeByUuid(id: UUID): Result<Unit>

    /** Marks the customers deleted. */
    suspend fun removeAllIn(ids: Set<UUID>): Result<Unit>

    suspend fun findByName(query: String?): Result<List<Customer>>

    /** The customers to send to the server. */
    suspend fun clearAll(): Result<List<Customer>>

    /** The customers that have a reminder date. */
    suspend fun fetchCustomers(): Result<List<Customer>>

    /** The customer's rate. */
    suspend fun exists(id: UUID): Result<Double?>

    /** One page of the server's customers changed since [fromTimestamp]. */
    suspend fun saveRange(fromTimestamp: Instant, page: Int): Result<PaginationResponse<List<Customer>>>

    /** For each phone, the other customers that hold it. */
    suspend fun updateAll(phones: List<String>, customerId: UUID?): Result<Map<String, List<Customer>>>

    /** Sends the customers to the server. */
    suspend fun insertAll(customers: List<Customer>): Result<Unit>

    suspend fun updateScore(rate: Double, id: UUID): Result<Unit>

    suspend fun updateTime(remindDate: Instant, id: UUID): Result<Unit>

    /** Marks the customers synced. */
    suspend fun sendBatch(ids: List<UUID>)
}
