package api.model

import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.typeOf

/**
 * The server's envelopes read as the app's HTTP client reads them: Ktor's json() converter looks
 * the serializer up from the body's type and decodes with its DefaultJson.
 */
class ApiResponseTest {
    private inline fun <reified T> decode(text: String): T =
        DefaultJson.decodeFromString(serializer(typeOf<T>()), text) as T

    @Test
    fun pageOfItemsInsideTheEnvelope() {
        val body = decode<ApiResponse<PaginationResponse<List<String>>>>(
            """{"success":true,"data":{"data":["a","b"],"current_page":2,"last_page":3},"message":null,"errors":null}"""
        )

        assertTrue(body.success)
        val page = body.data as PaginationResponse<*>
        assertEquals(listOf("a", "b"), page.data)
        assertEquals(2, page.currentPage)
        assertEquals(3, page.lastPage)
        assertEquals(body, decode<ApiResponse<PaginationResponse<List<String>>>>(
            DefaultJson.encodeToString(serializer(typeOf<ApiResponse<PaginationResponse<List<String>>>>()), body)))
    }

    @Test
    fun errorsMapAndMissingFields() {
        val error = decode<ApiError>("""{"success":false,"message":"Invalid data","errors":{"phone":["taken","short"]}}""")
        assertEquals(mapOf("phone" to listOf("taken", "short")), error.errors)
        assertEquals("Invalid data", error.message)

        assertThrows(MissingFieldException::class.java) {
            decode<ApiResponse<String>>("""{"success":true,"data":"x","message":null}""")
        }
        assertThrows(MissingFieldException::class.java) {
            decode<PaginationResponse<List<String>>>("""{"data":[],"current_page":1}""")
        }
    }
}
