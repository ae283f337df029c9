package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.phonesAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.value.BindingSink
import kotlinx.datetime.Instant
import java.util.UUID

/** The queries of customers.sq over customerEntity that the app's callers run. */
class CustomerQueries(@JvmField val connection: SqlDriver) : TransacterImpl(connection) {
    /** The column adapters (the phones and the remind date beside the defaults) that the customers' statements (StatementBinder) bind with. */
    @JvmField val mapper = QueryBinding(phonesAdapter, timestampAdapter, 0)

    /** The column adapters that the customers' row mapper (CustomerRowMapper) reads with. */
    @JvmField val columnAdapters = CustomerColumnAdapters(idAdapter, timestampAdapter, phonesAdapter, timestampAdapter,
        timestampAdapter, timestampAdapter, timestampAdapter)

    /** The customers not deleted whose name, city or phones hold [query]; every one when it is null ([SqlQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun searchCustomers(query: String?): Query<CustomerEntity> = SqlQuery(owner, query, ::mapCustomer) as Query<CustomerEntity>

    /** The R8-merged group that the customers' search ([SqlQuery]) names as its owner, over the same driver. */
    private val owner = SyncQueries(driver)

    /** The customer under [customerId], unless deleted. */
    @Suppress("UNCHECKED_CAST")
    fun selectByCustomerId(customerId: UUID): Query<CustomerEntity> =
        CustomerQuery(this, customerId, ::mapCustomer, 0) as Query<CustomerEntity>

    /** Marks the customers deleted at [deletedAt]; the rows stay, so the deletion is synced. */
    fun markUpdated(deletedAt: Instant, customerIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE customerEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE customer_id IN " +
            createArguments(customerIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 2 + customerIds.size) { StatementBinder(deletedAt, customerIds, this@CustomerQueries, 0)(this as BindingSink) }
        notifyQueries(1963764134) { emit -> emit("customerEntity") }
    }

    /** The customers not deleted other than [customerId] (every one for null), for the shared-phone check. */
    @Suppress("UNCHECKED_CAST")
    fun selectCustomersPhones(customerId: UUID?): Query<CustomerEntity> =
        CustomerQuery(this, customerId, ::mapCustomer, 1) as Query<CustomerEntity>

    @Suppress("UNCHECKED_CAST")
    fun getRateForCustomer(customerId: UUID): Query<CustomerRate> =
        CustomerQuery(this, customerId, { cursor: SqlCursor -> CustomerRate(cursor.getDouble(0)) }, 2) as Query<CustomerRate>

    /** The customers never synced or changed since their last sync, oldest change first. */
    fun selectCustomersToSynchronize(): Query<CustomerEntity> =
        TableQuery(driver, -406177742, "customers.sq:getCustomersToSynchronize",
            "SELECT * FROM customerEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("customerEntity"), mapper = ::mapCustomer)

    /** The customers whose debt reminder is set. */
    fun getCustomersWithDebtReminder(): Query<CustomerDebtReminder> =
        TableQuery(driver, 817491086, "customers.sq:getCustomersWithDebtReminder", "SELECT * FROM customerEntity\nWHERE remind_date IS NOT NULL",
            arrayOf("customerEntity")) { cursor ->
            // CustomerFactory's variant with the remind date set builds these rows, read by the row mapper's variant that requires it.
            CustomerRowMapper(CustomerFactory.CREATOR_F, this, 5)(cursor) as CustomerDebtReminder
        }

    fun updateRemindDate(remindDate: Instant, updatedAt: Instant, customerId: UUID) {
        driver.execute(-1852277186, "UPDATE customerEntity\nSET remind_date = ?,\nupdated_at = ?\nWHERE customer_id = ?", 3) {
            bindString(0, timestampAdapter.encode(remindDate))
            bindString(1, timestampAdapter.encode(updatedAt))
            bindString(2, idAdapter.encode(customerId))
        }
        notifyQueries(-1852277186) { emit -> emit("customerEntity") }
    }

    fun clearRemindDate(updatedAt: Instant, customerId: UUID) {
        driver.execute(-1362267332, "UPDATE customerEntity\nSET remind_date = NULL,\nupdated_at = ?\nWHERE customer_id = ?", 2) {
            bindString(0, timestampAdapter.encode(updatedAt))
            bindString(1, idAdapter.encode(customerId))
        }
        notifyQueries(-1362267332) { emit -> emit("customerEntity") }
    }

    fun updateRate(rate: Double?, updatedAt: Instant, customerId: UUID) {
        driver.execute(-486119991, "UPDATE customerEntity\nSET rate = ?,\nupdated_at = ?\nWHERE customer_id = ?", 3) {
            bindDouble(0, rate)
            bindString(1, timestampAdapter.encode(updatedAt))
            bindString(2, idAdapter.encode(customerId))
        }
        notifyQueries(-486119991) { emit -> emit("customerEntity") }
    }

    /** Marks the customers synced at [syncedAt]. */
    fun markSynced(syncedAt: Instant, customerIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE customerEntity\n        |SET synced_at = ?\n        |WHERE customer_id IN " +
            createArguments(customerIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + customerIds.size) { StatementBinder(syncedAt, customerIds, this@CustomerQueries, 1)(this as BindingSink) }
        notifyQueries(1275953003) { emit -> emit("customerEntity") }
    }

    /** Marks the sent customers synced, each unless it changed since it was read to be sent (an edit while the upload ran). */
    fun markSentCustomersSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("customerEntity", "customer_id", sent) }
        notifyQueries(1275953003) { emit -> emit("customerEntity") }
    }

    /** Writes each customer in one transaction: a stored one is replaced whole, a missing one added. */
    fun insertOrReplaceCustomers(customers: List<CustomerEntity>) {
        transaction {
            for (customer in customers) {
                driver.execute(null, "INSERT OR REPLACE INTO customerEntity(customer_id, name, city, debt, remind_date, rate, personal_discount, note, phones, created_at, updated_at, deleted_at, synced_at)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 13) {
                    bindString(0, idAdapter.encode(customer.customer_id))
                    bindString(1, customer.name)
                    bindString(2, customer.city)
                    bindDouble(3, customer.debt)
                    bindString(4, customer.remind_date?.let { timestampAdapter.encode(it) })
                    bindDouble(5, customer.rate)
                    bindDouble(6, customer.personal_discount)
                    bindString(7, customer.note)
                    @Suppress("UNCHECKED_CAST")
                    bindString(8, phonesAdapter.encode(customer.phones as List<String>))
                    bindString(9, customer.created_at?.let { timestampAdapter.encode(it) })
                    bindString(10, customer.updated_at?.let { timestampAdapter.encode(it) })
                    bindString(11, customer.deleted_at?.let { timestampAdapter.encode(it) })
                    bindString(12, customer.synced_at?.let { timestampAdapter.encode(it) })
                }
            }
        }
        notifyQueries(-1202599307) { emit -> emit("customerEntity") }
    }

    /** Every customer row, as the export writes them (the tree's `getCustomersToExport`). */
    fun getCustomersToExport(): Query<CustomerEntity> =
        TableQuery(driver, -2011022446, "customers.sq:getCustomersToExport", "SELECT * FROM customerEntity",
            arrayOf("customerEntity"), mapper = ::mapCustomer)

    fun deleteAllCustomers() {
        driver.execute(-1202599306, "DELETE FROM customerEntity", 0)
        notifyQueries(-1202599306) { emit -> emit("customerEntity") }
    }

    private companion object {
        fun mapCustomer(cursor: SqlCursor) = CustomerEntity(
            cursor.getDouble(3)!!,
            cursor.getDouble(6)!!,
            cursor.getDouble(5),
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getString(7),
            phonesAdapter.decode(cursor.getString(8)!!),
            idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(4)?.let { timestampAdapter.decode(it) },
            cursor.getString(9)?.let { timestampAdapter.decode(it) },
            cursor.getString(10)?.let { timestampAdapter.decode(it) },
            cursor.getString(11)?.let { timestampAdapter.decode(it) },
            cursor.getString(12)?.let { timestampAdapter.decode(it) },
        )
    }
}
