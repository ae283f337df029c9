package app.product

import app.debt.LocalApi
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stock movements sync over a real HTTP connection to a local server: a server error or an
 * envelope without its data comes back as a failed Result, not a throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductMovementRepositoryTest {
    private val api = LocalApi()
    private val repository = ProductMovementRepository(api.client)
    private val since = Instant.parse("2026-01-01T00:00:00Z")

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun serverErrorsAndEnvelopesWithoutDataAreFailures() = runBlocking {
        api.reply = 200 to """{"success":true,"message":null,"errors":null}"""
        assertTrue(repository.fetchWelriZa(since, 1).isFailure)

        api.reply = 500 to "oops"
        assertTrue(repository.fetchWelriZa(since, 1).isFailure)
    }
}
