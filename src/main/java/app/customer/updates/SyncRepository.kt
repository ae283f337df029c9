package app.customer.updates

import customers.Customer
import app.settings.SettingsFactory
import kotlinx.datetime.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.orders4.PaymentQueries
import app.orders4.SyncQueries
import app.data.AppDatabase

/**
 * Customer repository backed by the database queries; every call runs on the IO dispatcher.
 */
class SyncRepository(factory: SettingsFactory) : Order {

    /**
     * The cast fixes a precondition: the factory passed in must be an AppDatabase, or construction
     * throws ClassCastException before any query runs. After the cast, factory is treated as
     * AppDatabase, which is what lets the next line read syncQueries.
     */
    private val dao: PaymentQueries = (factory as AppDatabase).paymentQueries
    private val api: SyncQueries = factory.syncQueries

    /**
     * runCatching sits inside the IO switch, so exceptions thrown by the job come back as a
     * failure Result instead of propagating.
     */
    override suspend fun loadByUuid(customerId: UUID): Result<Customer?> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.ClearRemindDateJob(customerId) }
    }

    override suspend fun loadAllByIds(customerIds: Set<UUID>): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.SaveCustomerSetJob(customerIds) }
    }

    /**
     * Here runCatching wraps withContext, so an exception from the dispatcher switch itself,
     * including cancellation, is also returned as a failure Result.
     */
    override suspend fun findByUuid(customerId: UUID): Result<Customer> = runCatching {
        withContext(Dispatchers.IO) { app.customer.updates.FindCustomerJob(customerId) }
    }

    override suspend fun findMapByIds(customerIds: Set<UUID>): Result<Map<UUID, Customer>> = runCatching {
        withContext(Dispatchers.IO) { app.customer.updates.LoadDebtMapJob(customerIds) }
    }

    override suspend fun loadByName(name: String): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.LoadCustomerListJob(name) }
    }

    override suspend fun loadDefault(): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.LoadAllCustomersJob() }
    }

    override suspend fun loadAll(): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.LoadDebtReminderCustomersJob() }
    }

    override suspend fun loadItem(customerId: UUID): Result<Customer?> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.FindCustomerDebtJob(customerId) }
    }

    override suspend fun saveAll(items: ArrayList<Customer>, timestamp: UUID): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.CustomerProductSync(timestamp, items) }
    }

    override suspend fun updateValue(newValue: Double, customerId: UUID): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) { app.customer.updates.CustomerRateUpdate(newValue, customerId) }
    }

    override suspend fun deleteItem(dueDate: Instant, customerId: UUID): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) { app.customer.updates.CustomerRemindDateUpdate(dueDate, customerId) }
    }

    override suspend fun saveList(customers: List<Customer>): Result<List<Customer>> = withContext(Dispatchers.IO) {
        runCatching { app.customer.updates.SaveCustomersJob(customers) }
    }
}
