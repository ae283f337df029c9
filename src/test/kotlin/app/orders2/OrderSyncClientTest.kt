package app.orders2

import app.debt.LocalApi
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The orders sync over a real HTTP connection to a local server: a page down, the changed orders up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderSyncClientTest {
    private val api = LocalApi()
    private val client = OrderSyncClient(api.client)
    private val order = """{"order":{"order_id":"123e4567-e89b-12d3-a456-426614174000","client_id":null,
        "discount":0.0,"calculated_discount":0.0,"percent_discount":false,"delivery":0.0,"comment":null,
        "photo":null,"customer_id":null,"commission":0.0,"display_number":"1","number":1,
        "is_decline":false,"is_debt":false,"total_price":4.0},
        "products":[{"product_id":"00000000-0000-0000-0000-000000000001",
        "order_id":"123e4567-e89b-12d3-a456-426614174000","amount":2.0,"price":2.0,"purchase_price":null}]}"""

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun aPageOfOrdersComesDownAndTheSameOrdersGoBackUp() = runBlocking {
        api.reply = 200 to """{"success":true,"message":null,"errors":null,
            "data":{"data":[$order],"current_page":2,"last_page":3}}"""

        val page = client.fetchOrdersPage(Instant.parse("2026-12-14T10:00:00Z"), 2).getOrThrow()

        assertEquals(3, page.lastPage)
        assertEquals("GET /api/sync/orders?page=2&last_synced_at=2026-12-14T10%3A00%3A00Z ", api.requests.single())

        api.reply = 200 to "{}"
        assertTrue(client.syncOrders(page.data).isSuccess)
        val upload = api.requests.last()
        assertTrue(upload, upload.startsWith("POST /api/sync/orders {\"orders\":[{\"order\":{"))
        assertTrue(upload, upload.contains("\"total_price\":4.0"))
    }

    @Test
    fun aFailedCallComesBackAsAFailedResult() = runBlocking {
        api.reply = 500 to "oops"
        assertTrue(client.fetchOrdersPage(null, 1).isFailure)
    }
}
