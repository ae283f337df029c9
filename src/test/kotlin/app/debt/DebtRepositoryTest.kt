package app.debt

import app.payment2.Payment
import app.payment2.PaymentType
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The debt notebook's payments travel through DebtRepository over a real HTTP connection to a
 * local server: a page is read out of the server's envelope, a push is wrapped in "payments", and
 * failures come back as a failed Result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtRepositoryTest {
    private val api = LocalApi()
    private val requests get() = api.requests
    private val repository = DebtRepository(api.client)

    private val paymentId = UUID.fromString("00000000-0000-0000-0000-000000000001")
    private val customerId = UUID.fromString("00000000-0000-0000-0000-000000000002")

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun pageOfPaymentsIsReadFromTheEnvelope() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"payment_id":"$paymentId","amount":150.5,"rate":null,
            "customer_id":"$customerId","order_id":null,"type":"REPAYMENT","cashless":true,"photo":null,
            "created_at":"2026-01-02T03:04:05Z"}],"current_page":1,"last_page":4},"message":null,"errors":null}"""

        val page = repository.fetchPayments(Instant.parse("2026-01-01T00:00:00Z"), 1).getOrThrow()

        val payment = (page.data as List<*>).single() as Payment
        assertEquals(paymentId, payment.paymentId)
        assertEquals(150.5, payment.amount, 0.0)
        assertEquals(PaymentType.REPAYMENT, payment.type)
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), payment.createdAt)
        assertEquals(4, page.lastPage)
        assertTrue(requests.single(), requests.single().startsWith("GET /api/sync/payments?page=1&last_synced_at=2026-01-01T00%3A00%3A00Z"))
    }

    @Test
    fun pushedPaymentsAreWrappedInPayments() = runBlocking {
        api.reply = 200 to "{}"
        val payment = Payment(paymentId, 20.0, null, customerId, null, PaymentType.DEBT, false, null, null, null, null, null)

        assertTrue(repository.pushPayments(listOf(payment)).isSuccess)

        val sent = requests.single()
        assertTrue(sent, sent.startsWith("POST /api/sync/payments {\"payments\":[{\"payment_id\":\"$paymentId\",\"amount\":20.0"))
        assertTrue(sent, sent.contains("\"type\":\"DEBT\""))
    }

    @Test
    fun serverErrorsAndBadBodiesComeBackAsFailures() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"current_page":1,"last_page":1},"message":null,"errors":null}"""
        assertTrue(repository.fetchPayments(Instant.parse("2026-01-01T00:00:00Z"), 1).isFailure)

        api.reply = 500 to "oops"
        assertTrue(repository.fetchPayments(Instant.parse("2026-01-01T00:00:00Z"), 1).isFailure)
    }

    @Test
    fun debtPhotoBytesComeFromItsStoragePath() = runBlocking {
        api.reply = 200 to "JPEG"
        assertArrayEquals("JPEG".toByteArray(), repository.loadDebtPhoto("a/b.jpg").getOrThrow())
        assertTrue(requests.single(), requests.single().startsWith("GET /storage/debt_photos/a/b.jpg"))
    }
}
