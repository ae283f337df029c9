/*
 * Checks RegisterRequest and ModifyPasswordRequest against the default Json. It tests the exact
 * encoded string, with snake_case keys and the enum written by name, and that decoding gives back
 * an equal object. Key order in the input does not matter, but a missing required field throws.
 */
package auth.requests

import app.onboarding2.MarketType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The registration payload goes on the wire with the server's field names and comes back whole. */
class RegisterRequestJsonTest {
    /**
     * The companion's serializer() is cast to a typed KSerializer so it can be passed to
     * encodeToString and decodeFromString.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = RegisterRequest.Companion.serializer() as KSerializer<RegisterRequest>

    @Test
    fun registrationPayloadRoundTripsWithSnakeCaseNames() {
        val request = RegisterRequest("+998901234567", "a@b.uz", "secret1", "secret1", "Corner shop", MarketType.WHOLESALE, "UZS")
        val json = Json.encodeToString(serializer, request)
        assertEquals(
            "{\"phone\":\"+998901234567\",\"email\":\"a@b.uz\",\"password\":\"secret1\",\"password_confirmation\":\"secret1\"," +
                "\"market_name\":\"Corner shop\",\"market_type\":\"WHOLESALE\",\"currency\":\"UZS\"}",
            json,
        )
        assertEquals(request, Json.decodeFromString(serializer, json))
    }

    @Test
    fun aMissingRequiredFieldIsRejected() {
        @Suppress("UNCHECKED_CAST")
        val modify = ModifyPasswordRequest.Companion.serializer() as KSerializer<ModifyPasswordRequest>
        // The keys are given in reverse order and still decode.
        assertEquals(ModifyPasswordRequest("a", "b"), Json.decodeFromString(modify, "{\"password_confirmation\":\"b\",\"password\":\"a\"}"))
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(modify, "{\"password\":\"a\"}") }
    }
}
