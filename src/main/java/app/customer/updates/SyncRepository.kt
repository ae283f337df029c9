/*
 * Exposes the customer and payment queries of an AppDatabase as a suspending UpdateSource, running
 * each call on the IO dispatcher. Most methods hand their work to a job object passed to
 * withContext. Those whose job yields a plain value wrap the call in runCatching, while the rest
 * return the Result the job itself produces. The dao, api and database fields all come from the
 * one factory object. savePulled ties the others together: it reads pending local changes and
 * calls saveList inside a single transaction.
 */
package app.customer.updates

import customers.Customer
import app.settings.SettingsFactory
import kotlinx.datetime.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.orders4.PaymentQueries
import app.orders4.CustomerQueries
import kotlinx.coroutines.CoroutineScope
import app.data.AppDatabase
import app.persistence.withTransaction

/**
 * Customer repository backed by the database queries; every call runs on the IO dispatcher.
 */
class SyncRepository(factory: SettingsFactory) : UpdateSource {

    /**
     * The cast fixes a precondition: the factory passed in must be an AppDatabase, or construction
     * throws ClassCastException before any query runs.
     */
    @JvmField val dao: PaymentQueries = (factory as AppDatabase).paymentQueries
    /**
     * Relies on the cast above having succeeded, so factory is read as an AppDatabase here.
     */
    override val api: CustomerQueries = factory.customerQueries
    /**
     * Kept for savePulled, which needs the database itself to open a transaction rather than a
     * single query set.
     */
    private val database = factory as AppDatabase

    /**
     * The job gives a bare Customer or null, so runCatching turns any exception into a failed
     * Result, while a null value stays a success.
     */
    override suspend fun loadByUuid(customerId: UUID): Result<Customer?> = runCatching {
        withContext(Dispatchers.IO, FindCustomerJob(this, customerId, null) as suspend CoroutineScope.() -> Customer?)
    }

    override suspend fun loadAllByIds(customerIds: Set<UUID>): Result<Map<UUID, Double>> = runCatching {
        withContext(Dispatchers.IO, LoadDebtMapJob(this, customerIds, null) as suspend CoroutineScope.() -> Map<UUID, Double>)
    }

    /**
     * The job builds the Result itself, so this method adds no runCatching; the same holds for
     * each method below written as a plain expression without a runCatching block.
     */
    override suspend fun findByUuid(customerId: UUID): Result<Unit> =
        withContext(Dispatchers.IO, ClearRemindDateJob(this, customerId, null) as suspend CoroutineScope.() -> Result<Unit>)

    override suspend fun findMapByIds(customerIds: Set<UUID>): Result<Unit> =
        withContext(Dispatchers.IO, SaveCustomerSetJob(this, customerIds, null) as suspend CoroutineScope.() -> Result<Unit>)

    override suspend fun loadByName(name: String?): Result<List<Customer>> =
        withContext(Dispatchers.IO, LoadCustomerListJob(this, name, null) as suspend CoroutineScope.() -> Result<List<Customer>>)

    override suspend fun loadDefault(): Result<List<Customer>> =
        withContext(Dispatchers.IO, LoadAllCustomersJob(this, null) as suspend CoroutineScope.() -> Result<List<Customer>>)

    override suspend fun loadAll(): Result<List<Customer>> =
        withContext(Dispatchers.IO, LoadDebtReminderCustomersJob(this, null) as suspend CoroutineScope.() -> Result<List<Customer>>)

    override suspend fun loadItem(customerId: UUID): Result<Double?> =
        withContext(Dispatchers.IO, FindCustomerDebtJob(this, customerId, null) as suspend CoroutineScope.() -> Result<Double?>)

    override suspend fun saveAll(items: List<String>, timestamp: UUID?): Result<Map<String, List<Customer>>> =
        withContext(Dispatchers.IO, CustomerProductSync(this, timestamp, items, null) as suspend CoroutineScope.() -> Result<Map<String, List<Customer>>>)

    override suspend fun updateValue(newValue: Double, customerId: UUID): Result<Unit> = runCatching {
        withContext(Dispatchers.IO, CustomerRateUpdate(this, newValue, customerId, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun deleteItem(dueDate: Instant, customerId: UUID): Result<Unit> = runCatching {
        withContext(Dispatchers.IO, CustomerRemindDateUpdate(this, dueDate, customerId, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun saveList(customers: List<Customer>): Result<Unit> =
        withContext(Dispatchers.IO, SaveCustomersJob(this, customers, null) as suspend CoroutineScope.() -> Result<Unit>)

    override suspend fun sendBatch(customerIds: List<UUID>): Result<Unit> = runCatching {
        withContext(Dispatchers.IO, CustomersSyncedUpdate(this, customerIds, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun markSent(customers: List<Customer>): Result<Unit> = runCatching {
        // associate keeps the last pair for each id, so if a customer appears twice in the list,
        // the later updatedAt is the one passed on.
        withContext(Dispatchers.IO) { api.markSentCustomersSynced(customers.associate { it.customerId to it.updatedAt }) }
    }

    /**
     * Those changed here and not yet sent (an edit while the sync ran) keep their change for the next sync. The check and
     * the save are one transaction, so a change made meanwhile waits for it and is not overwritten.
     */
    override suspend fun savePulled(customers: List<Customer>): Result<List<Customer>> = runCatching {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                // Ids the local database still marks for synchronizing, read inside the same
                // transaction as the save below.
                val changedHere = api.selectCustomersToSynchronize().executeAsList().map { it.customer_id }.toSet()
                // Example: if A and B are pulled and A is in changedHere, only B is saved and
                // returned. getOrThrow turns a failed save into an exception, so runCatching
                // reports it as a failure.
                customers.filter { it.customerId !in changedHere }.also { saveList(it).getOrThrow() }
            }
        }
    }
}
