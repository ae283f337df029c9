/*
 * Runs the app's SyncViewModel.sync() against a LocalApi server registered as the app's server
 * URL. It then checks which payments were sent and which were stored. Each test first sets how the
 * server answers, then calls storeAndSync, which stores one unsynced debt of 40 and syncs. api is
 * created before anything else, so the server URL setting is in place before any Koin object is
 * fetched. After each test the database is closed, Koin is stopped and the server is shut down.
 */
package app.debt.continuation

import android.content.Context
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.orders4.PaymentEntity
import app.payment2.PaymentType
import app.sync.SyncStatus
import app.sync.SyncViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The payments' part of the app's sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private val customerId = UUID.randomUUID()
    private val debt = UUID.randomUUID()
    private val repayment = UUID.randomUUID()
    /**
     * A repayment of 15.5 held on the server for the same customer. Its photo name gets a 404
     * answer in the first test.
     */
    private val repaymentRow = """{"payment_id":"$repayment","amount":15.5,"rate":null,"customer_id":"$customerId","order_id":null,"type":"REPAYMENT","cashless":true,"photo":"receipt.jpg","created_at":"2026-01-05T10:00:00Z","updated_at":"2026-01-05T10:00:00Z"}"""

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    /**
     * A getter, so each use reaches the database of the Koin context that is current at that
     * moment.
     */
    private val payments get() = koin.get<AppDatabase>().paymentQueries

    private fun page(vararg rows: String) = LocalApi.syncPage(*rows)

    private fun storeAndSync() = runBlocking {
        // Stores the debt of 40 directly through the queries, then runs one sync and blocks until
        // it returns.
        payments.insertAndUpdatePayments(listOf(PaymentEntity(debt, 40.0, null, customerId, null, PaymentType.DEBT, false, null, null, null, null, null)))
        koin.get<SyncViewModel>().sync()
    }

    @Test
    fun theSentPaymentAndTheServersWhosePhotoIsGoneAreStoredSynced() {
        // The payments endpoint returns the repayment row, photo downloads under /storage/ get a
        // 404, and every other endpoint gets an empty page.
        api.answer = { path -> if (path == "/api/sync/payments") page(repaymentRow) else if (path.startsWith("/storage/")) 404 to "" else page() }

        storeAndSync()

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // Exactly one POST to the payments endpoint must have been made.
        val sent = api.requests.single { it.startsWith("POST /api/sync/payments") }
        // Wrapped in "payments".
        assertTrue(sent, sent.startsWith("POST /api/sync/payments {\"payments\":[{\"payment_id\":\"$debt\",\"amount\":40.0"))
        // The sent payment and the server's are stored synced: nothing is left to send.
        assertEquals(emptyList<Any>(), payments.selectPaymentsToSync())
        // The server's repayment is now stored locally, with its amount and a sync time.
        val stored = payments.selectPaymentById(repayment)!!
        assertEquals(15.5, stored.amount, 0.0)
        assertNotNull(stored.syncedAt)
        // A photo that answered 404 leaves no file in payment_photos.
        assertFalse(File(koin.get<Context>().filesDir, "payment_photos/receipt.jpg").exists())
    }

    @Test
    fun aPaymentDeletedWhileItsUploadRunsStaysDeletedForTheNextSync() {
        // The debt is deleted while it goes out; then the server gives its copy of the debt back.
        api.keepUploads("/api/sync/payments") { payments.deletePayment(debt) }

        storeAndSync()

        // The request log serves as the failure message, to show which calls were made.
        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // The debt is the only row left to send, and it is still marked deleted: its copy fetched
        // back from the server did not undo the delete.
        assertEquals(listOf(debt to true), payments.selectPaymentsToSync().map { it.paymentId to (it.deletedAt != null) })
    }

    @Test
    fun aFailedUploadLeavesThePaymentToSendAndAsksNoPage() {
        // Only the payments upload fails with a 500; every other endpoint returns an empty page.
        api.answer = { path -> if (path == "/api/sync/payments") 500 to """{"success":false,"message":"down","errors":null}""" else page() }

        storeAndSync()

        assertEquals(SyncStatus.FAILED, koin.get<SyncViewModel>().stateFlow.value)
        // No GET for payments follows the failed upload.
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/payments") })
        // The debt is still waiting to be sent.
        assertEquals(listOf(debt), payments.selectPaymentsToSync().map { it.paymentId })
    }
}
