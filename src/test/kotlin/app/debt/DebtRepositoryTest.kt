package app.debt

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The debt notebook's payments travel through DebtRepository over a real HTTP connection to a
 * local server: failures come back as a failed Result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtRepositoryTest {
    private val api = LocalApi()
    private val repository = DebtRepository(api.client)

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun serverErrorsAndBadBodiesComeBackAsFailures() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"current_page":1,"last_page":1},"message":null,"errors":null}"""
        assertTrue(repository.fetchPayments(Instant.parse("2026-01-01T00:00:00Z"), 1).isFailure)

        api.reply = 500 to "oops"
        assertTrue(repository.fetchPayments(Instant.parse("2026-01-01T00:00:00Z"), 1).isFailure)
    }
}

