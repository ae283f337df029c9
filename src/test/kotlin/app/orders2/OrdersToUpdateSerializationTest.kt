/*
 * Checks how OrdersToUpdate crosses JSON through kotlinx.serialization. The first test builds one
 * order with one product line and encodes it. It looks for snake_case keys and the null rules in
 * the text, then decodes and compares the result with the original. The second test feeds
 * hand-written JSON whose product line lacks purchase_price and expects decoding to refuse it.
 */
package app.orders2

import app.order2.OrderProduct
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The payload of orders that the sync sends: OrdersToUpdate and the order models inside it. */
class OrdersToUpdateSerializationTest {
    /**
     * serializer() on the companion is cast so that encoding and decoding take and return
     * OrdersToUpdate; the cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = OrdersToUpdate.Companion.serializer() as KSerializer<OrdersToUpdate>

    @Test
    fun ordersGoToJsonAndBack() {
        val orderId = UUID.fromString("123e4567-e89b-12d3-a456-426614174000")
        val order = OrderDto(10.0, 10.0, 5.0, 2.0, 95.0, 7L, null, "gift", null, "A-7", orderId, null,
            Instant.parse("2026-12-14T10:00:00Z"), null, null, null, false, false, true)
        // The product line carries the order's id, the same UUID the order holds, so the line
        // belongs to that order.
        val product = OrderProduct(2.0, 50.0, null, UUID.fromString("00000000-0000-0000-0000-000000000001"), orderId)
        val payload = OrdersToUpdate(listOf(OrderWithOrderProducts(order, listOf(product))))

        val json = Json.encodeToString(serializer, payload)

        assertTrue(json.contains("\"order_id\":\"123e4567-e89b-12d3-a456-426614174000\""))
        assertTrue(json.contains("\"created_at\":\"2026-12-14T10:00:00Z\""))
        // Timestamps are optional: a null one is left out, a null purchase price is written.
        assertFalse(json.contains("updated_at"))
        assertTrue(json.contains("\"purchase_price\":null"))
        // assertEquals compares with equals, so the round trip passes only if every field decodes
        // back equal, the nulls included.
        assertEquals(payload, Json.decodeFromString(serializer, json))
    }

    @Test
    fun aProductWithoutPurchasePriceKeyIsRefused() {
        val json = """{"orders":[{"order":{"order_id":"123e4567-e89b-12d3-a456-426614174000","client_id":null,
            "discount":0.0,"calculated_discount":0.0,"percent_discount":false,"delivery":0.0,"comment":null,
            "photo":null,"customer_id":null,"commission":0.0,"display_number":"1","number":1,
            "is_decline":false,"is_debt":false,"total_price":0.0},
            "products":[{"product_id":"00000000-0000-0000-0000-000000000001",
            "order_id":"123e4567-e89b-12d3-a456-426614174000","amount":1.0,"price":1.0}]}]}"""
        // The product's purchase_price key is absent rather than null, and decoding must throw
        // instead of filling it in.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, json) }
    }
}
