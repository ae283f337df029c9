/*
 * Exercises the generated customer queries on the database that the running app's Koin holds. The
 * tests insert and replace rows, search by name, city or phone, mark rows so they drop out of
 * search, lookup by id and the phone list, and set and clear a reminder and a rate. Writes go
 * through insertOrReplaceCustomers, and reads go through searchCustomers, selectByCustomerId,
 * selectCustomersPhones and the reminder query. The stop hook closes the driver before Koin is
 * stopped.
 */
package app.customer

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import app.orders4.CustomerDebtReminder
import app.orders4.CustomerEntity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The customers' list and search, over the app's database as the started app's Koin gives it. */
@RunWith(RobolectricTestRunner::class)
class CustomerQueriesTest {
    private val koin = GlobalContext.get()
    private val customers = koin.get<AppDatabase>().customerQueries
    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @After
    fun stop() {
        // The driver comes from the same Koin, so it is closed while Koin still runs.
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Builds a row with zero coordinates, the given name, city and phones, and the fixed time for
     * both time stamps. The id is random unless one is passed, which lets a test write the same
     * customer twice.
     */
    private fun customer(name: String, city: String?, vararg phones: String, id: UUID = UUID.randomUUID()) =
        CustomerEntity(0.0, 0.0, null, name, city, null, phones.toList(), id, null, created, created, null, null)

    /**
     * Names come back as a set, so the order of the search results does not matter.
     */
    private fun search(text: String?) = customers.searchCustomers(text).executeAsList().map { it.name }.toSet()

    @Test
    fun aSavedCustomerShowsInTheListAndTheSearch() = runBlocking {
        // The flow runs the query again on each change. Each first() call collects anew and gets
        // the rows as they are at that moment, and before any insert that is empty.
        val list = customers.searchCustomers(null).asFlow().mapToList(Dispatchers.IO)
        assertEquals(emptyList<CustomerEntity>(), list.first())
        val ann = customer("ann", "Riga", "+371 1", "+371 2")
        customers.insertOrReplaceCustomers(listOf(ann, customer("bob", "oslo", "+47 5")))
        assertEquals(setOf("ann", "bob"), list.first().map { it.name }.toSet())
        assertEquals(ann, customers.selectByCustomerId(ann.customer_id).executeAsOne())
        // "an" matches only Ann's name, "osl" only Bob's city, and "+371 2" only Ann's second
        // phone, so all three fields are searched.
        assertEquals(setOf("ann"), search("an"))
        assertEquals(setOf("bob"), search("osl"))
        assertEquals(setOf("ann"), search("+371 2"))
    }

    @Test
    fun savingAgainReplacesAndDeletedCustomersLeaveTheList() {
        val id = UUID.randomUUID()
        customers.insertOrReplaceCustomers(listOf(customer("ann", "Riga", id = id)))
        // Writing Ann's id again replaces her row, so only the new name "anna" is listed beside
        // bob.
        customers.insertOrReplaceCustomers(listOf(customer("anna", "Riga", id = id), customer("bob", null)))
        assertEquals(setOf("anna", "bob"), search(null))
        // After markUpdated with the fixed time and Ann's id, her row is gone from the search and
        // from the lookup by id.
        customers.markUpdated(created, listOf(id))
        assertEquals(setOf("bob"), search(null))
        assertNull(customers.selectByCustomerId(id).executeAsOneOrNull())
        // Nor do they count in the shared-phone check of the customer form.
        assertEquals(listOf("bob"), customers.selectCustomersPhones(null).executeAsList().map { it.name })
        // The reminder and the rate are set and cleared on the stored row.
        val bob = customers.searchCustomers("bob").executeAsOne().customer_id
        customers.updateRemindDate(created, created, bob)
        customers.updateRate(12.5, created, bob)
        assertEquals(listOf("bob"), customers.getCustomersWithDebtReminder().executeAsList().map { it.name })
        // The delta of 0.0 requires the rate to come back exactly as 12.5.
        assertEquals(12.5, customers.selectByCustomerId(bob).executeAsOne().rate!!, 0.0)
        customers.clearRemindDate(created, bob)
        assertEquals(emptyList<CustomerDebtReminder>(), customers.getCustomersWithDebtReminder().executeAsList())
    }
}
