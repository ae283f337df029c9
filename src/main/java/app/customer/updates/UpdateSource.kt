package app.customer.updates

import app.orders4.CustomerQueries
import customers.Customer
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The customers kept on this device, as the customer sync repository (`app.sync2.SyncRepository`,
 * which calls it its store) reads and writes them. [SyncRepository]
 * implements it over the app's database. Failures come back in the Result.
 */
interface UpdateSource {
    /** The database's customer statements, which the list reads as a flow. */
    val api: CustomerQueries

    /** The customer, or null when none is stored under the id. */
    suspend fun loadByUuid(customerId: UUID): Result<Customer?>

    /** Each customer's total debt, for the customers that have payments. */
    suspend fun loadAllByIds(customerIds: Set<UUID>): Result<Map<UUID, Double>>

    /** Clears the customer's reminder date. */
    suspend fun findByUuid(customerId: UUID): Result<Unit>

    /** Marks the customers deleted. */
    suspend fun findMapByIds(customerIds: Set<UUID>): Result<Unit>

    /** The customers whose name, city or phones hold the text. */
    suspend fun loadByName(name: String?): Result<List<Customer>>

    /** The customers to send to the server. */
    suspend fun loadDefault(): Result<List<Customer>>

    /** The customers with a reminder date. */
    suspend fun loadAll(): Result<List<Customer>>

    /** The customer's rate, null when it has none. */
    suspend fun loadItem(customerId: UUID): Result<Double?>

    /** For each phone, the other customers that hold it. */
    suspend fun saveAll(items: List<String>, timestamp: UUID?): Result<Map<String, List<Customer>>>

    suspend fun updateValue(newValue: Double, customerId: UUID): Result<Unit>

    suspend fun deleteItem(dueDate: Instant, customerId: UUID): Result<Unit>

    /** Stores the customers, replacing those kept under the same ids. */
    suspend fun saveList(customers: List<Customer>): Result<Unit>

    /** Marks the customers synced. */
    suspend fun sendBatch(customerIds: List<UUID>): Result<Unit>

    /** Marks the sent customers synced, each unless it changed since it was read to be sent. */
    suspend fun markSent(customers: List<Customer>): Result<Unit>

    /** Stores the server's customers as [saveList] does, but for those changed here and not yet sent; the stored ones. */
    suspend fun savePulled(customers: List<Customer>): Result<List<Customer>>
}
