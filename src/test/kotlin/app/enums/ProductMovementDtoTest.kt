/*
 * Decodes and re-encodes a stock movement through ProductMovementDtoSerializer.instance with the
 * default Json. The sample text carries every field except the timestamps. Decoding it must leave
 * createdAt null, and encoding it back must write no "created_at" key while still decoding to an
 * equal object. A movement without its date must be rejected.
 */
package app.enums

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A stock movement goes to and comes from the server in its wire names; timestamps are optional. */
class ProductMovementDtoTest {
    private val json = Json
    private val text = """{"movement_id":"6f1c2a3e-1d2b-4c5d-8e9f-0a1b2c3d4e5f",""" +
        """"product_id":"0a1b2c3d-4e5f-4a1b-8c2d-3e4f5a6b7c8d","order_id":null,"operation":"ARRIVAL",""" +
        """"amount":2.5,"per_stack":3,"old_amount":null,"old_purchase_price":null,"sale_price":10.0,""" +
        """"old_sale_price":null,"price":7.0,"note":"box","phone_number":null,"date":"2024-05-01T10:00:00Z"}"""

    @Test
    fun movementRoundTripsWithoutTimestamps() {
        // The cast checks that the serializer yields a ProductMovementDto.
        val dto = json.decodeFromString(ProductMovementDtoSerializer.instance, text) as ProductMovementDto
        assertEquals(Operation.ARRIVAL, dto.operation)
        // The wire field "price" (7.0) lands in purchasePrice.
        assertEquals(7.0, dto.purchasePrice!!, 0.0)
        assertNull(dto.createdAt)

        // The default Json leaves values equal to their defaults out, which is why a null
        // createdAt writes no key.
        val written = json.encodeToString(ProductMovementDtoSerializer.instance, dto)
        assertFalse(written.contains("created_at"))
        assertEquals(dto, json.decodeFromString(ProductMovementDtoSerializer.instance, written))
    }

    @Test
    fun movementWithoutDateIsRefused() {
        // The leading comma is removed with the pair, so the remaining text is still valid JSON
        // and only the date is absent.
        val noDate = text.replace(""","date":"2024-05-01T10:00:00Z"""", "")
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(ProductMovementDtoSerializer.instance, noDate)
        }
    }
}
