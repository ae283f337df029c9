package app.orders5

import app.debt.LocalApi
import app.history.OrderHistoryProduct
import app.measure.MeasureUnit
import app.order2.OrderStatus
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order history sync over a real HTTP connection to a local server: a page down, the same histories up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderHistoryApiTest {
    private val api = LocalApi()
    private val history = OrderHistoryApi(api.client)
    private val item = """{"order_history_id":"00000000-0000-0000-0000-0000000000a1",
        "order_id":"123e4567-e89b-12d3-a456-426614174000","editor_phone_number":"998901234567",
        "old_customer":null,"new_customer":null,"old_comment":null,"new_comment":"gift",
        "old_order_status":"PAID","new_order_status":"CANCELED",
        "old_products":[{"product_id":"00000000-0000-0000-0000-000000000001","model":"M-1","amount":2.0,"price":5.0,"unit":"PIECES"}],
        "new_products":[],"old_discount":null,"new_discount":null,"old_percent_discount":null,
        "new_percent_discount":null,"old_delivery":null,"new_delivery":null,"old_commission":null,
        "new_commission":null,"old_total_price":10.0,"new_total_price":0.0,
        "created_at":"2026-12-14T10:00:00Z"}"""

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun aPageOfHistoriesComesDownAndGoesBackUp() = runBlocking {
        api.reply = 200 to """{"success":true,"message":null,"errors":null,
            "data":{"data":[$item],"current_page":1,"last_page":1}}"""

        val page = history.fetchOrderHistories(Instant.parse("2026-12-14T09:00:00Z"), 1).getOrThrow()

        assertEquals("GET /api/sync/order_histories?page=1&last_synced_at=2026-12-14T09%3A00%3A00Z ", api.requests.single())
        val change = page.data.single()
        assertEquals(OrderStatus.PAID, change.oldOrderStatus)
        assertEquals(OrderStatus.CANCELED, change.newOrderStatus)
        val product = change.oldProducts.single() as OrderHistoryProduct
        assertEquals("M-1", product.model)
        assertEquals(MeasureUnit.PIECES, product.unit)

        api.reply = 200 to "{}"
        assertTrue(history.pushOrderHistories(page.data).isSuccess)
        val upload = api.requests.last()
        assertTrue(upload, upload.startsWith("POST /api/sync/order_histories {\"order_histories\":[{\"order_history_id\":"))
        assertTrue(upload, upload.contains("\"new_order_status\":\"CANCELED\""))
    }
}
