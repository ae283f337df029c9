package app.customers.sync

import app.debt.LocalApi
import customers.Customer
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** Customers are paged in from the server's envelope and uploaded wrapped in "customers". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerSyncTest {
    private val api = LocalApi()
    private val sync = CustomerSync(api.client)
    private val id = UUID.fromString("00000000-0000-0000-0000-00000000000a")

    @After
    fun stop() = api.close()

    @Test
    fun pageOfCustomersWithTheirDebt() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"customer_id":"$id","name":"Ann","city":null,"debt":42.5,
            "personal_discount":5.0,"note":null,"phones":["555"],"rate":null}],"current_page":2,"last_page":2},
            "message":null,"errors":null}"""

        val page = sync.fetchCustomerPage(Instant.parse("2026-03-01T10:00:00Z"), 2).getOrThrow()

        val customer = (page.data as List<*>).single() as Customer
        assertEquals(id, customer.customerId)
        assertEquals(42.5, customer.debt, 0.0)
        assertEquals("Ann 555", customer.displayName())
        assertTrue(api.requests.single(), api.requests.single().startsWith("GET /api/sync/customers?page=2&last_synced_at=2026-03-01T10%3A00%3A00Z"))
    }

    @Test
    fun uploadPostsTheWrappedListAndFailuresAreReturned() = runBlocking {
        api.reply = 200 to "{}"
        val customer = Customer(10.0, 0.0, null, "Bob", "Town", null, listOf<String>(), id, null, null, null, null, null)

        assertTrue(sync.uploadCustomers(listOf(customer)).isSuccess)
        val sent = api.requests.single()
        assertTrue(sent, sent.startsWith("POST /api/sync/customers {\"customers\":[{\"customer_id\":\"$id\",\"name\":\"Bob\",\"city\":\"Town\",\"debt\":10.0"))

        api.reply = 200 to """{"success":true,"data":{"data":[{"customer_id":"$id"}],"current_page":1,"last_page":1},"message":null,"errors":null}"""
        assertTrue(sync.fetchCustomerPage(Instant.parse("2026-03-01T10:00:00Z"), 1).isFailure)
    }
}
