package app.product

import app.debt.LocalApi
import app.enums.Operation
import app.enums.ProductMovementDto
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stock movements sync over a real HTTP connection to a local server: a page is read out of the
 * envelope and sent back wrapped in "product_movements"; a server error or an envelope without
 * its data comes back as a failed Result, not a throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductMovementRepositoryTest {
    private val api = LocalApi()
    private val repository = ProductMovementRepository(api.client)
    private val since = Instant.parse("2026-01-01T00:00:00Z")
    private val movement = """{"movement_id":"6f1c2a3e-1d2b-4c5d-8e9f-0a1b2c3d4e5f",""" +
        """"product_id":"0a1b2c3d-4e5f-4a1b-8c2d-3e4f5a6b7c8d","order_id":null,"operation":"ARRIVAL",""" +
        """"amount":2.5,"per_stack":3,"old_amount":null,"old_purchase_price":null,"sale_price":10.0,""" +
        """"old_sale_price":null,"price":7.0,"note":"box","phone_number":null,"date":"2024-05-01T10:00:00Z"}"""

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun movementsAreFetchedAndPushedBack() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[$movement],"current_page":1,"last_page":1},"message":null,"errors":null}"""

        val page = repository.fetchWelriZa(since, 1).getOrThrow()
        val dto = (page.data as List<*>).single() as ProductMovementDto
        assertEquals(Operation.ARRIVAL, dto.operation)
        assertTrue(api.requests[0], api.requests[0].startsWith("GET /api/sync/product_movements?page=1&last_synced_at=2026-01-01T00%3A00%3A00Z"))

        api.reply = 200 to "{}"
        assertTrue(repository.pushWelriZa(listOf(dto)).isSuccess)
        assertTrue(api.requests[1], api.requests[1].startsWith("POST /api/sync/product_movements {\"product_movements\":[{\"movement_id\":\"6f1c2a3e-1d2b-4c5d-8e9f-0a1b2c3d4e5f\""))
    }

    @Test
    fun serverErrorsAndEnvelopesWithoutDataAreFailures() = runBlocking {
        api.reply = 200 to """{"success":true,"message":null,"errors":null}"""
        assertTrue(repository.fetchWelriZa(since, 1).isFailure)

        api.reply = 500 to "oops"
        assertTrue(repository.fetchWelriZa(since, 1).isFailure)
    }
}
