/*
 * Round-trips a UUID through Json with UuidSerializer.INSTANCE. It also checks that text which is
 * not a UUID, and a JSON token that is not a string, are both rejected.
 */
package uuid

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The serializer that the app's DTO serializers give their UUID fields. */
class UuidSerializerTest {
    /**
     * The cast types the serializer as KSerializer<UUID> so that the Json calls accept and return
     * UUID.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = UuidSerializer.INSTANCE as KSerializer<UUID>

    @Test
    fun uuidGoesToJsonAsItsTextAndBack() {
        val id = UUID.fromString("123e4567-e89b-12d3-a456-426614174000")
        val json = Json.encodeToString(serializer, id)
        // The UUID is encoded as a quoted JSON string holding its canonical text.
        assertEquals("\"123e4567-e89b-12d3-a456-426614174000\"", json)
        assertEquals(id, Json.decodeFromString(serializer, json))
        assertEquals("Uuid", serializer.descriptor.serialName)
    }

    @Test
    fun textThatIsNoUuidIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { Json.decodeFromString(serializer, "\"not-a-uuid\"") }
        // 42 is a JSON number rather than a string, so decoding fails with a
        // SerializationException.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, "42") }
    }
}
