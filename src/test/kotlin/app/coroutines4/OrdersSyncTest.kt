/*
 * Tests the orders' part of the app sync from the app's Koin graph, against the app database and a
 * local server whose answers are routed by path. Each test stores one unsynced order through
 * SessionRepository and runs a full sync. It then checks the final SyncStatus, the requests the
 * server saw, and what the database still holds: fetchAll lists the orders left to send, and
 * loadSession looks up a stored order. Every other sync kind is answered with an empty page.
 */
package app.coroutines4

import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.order2.OrderProduct
import app.sync.SyncStatus
import app.sync.SyncViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The orders' part of the app's sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class OrdersSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    /**
     * A getter, so each use resolves the repository from the current Koin graph.
     */
    private val store get() = koin.get<app.paging.SessionRepository>()
    /**
     * local is the order made on the device; remote is the one the server sends.
     */
    private val local = UUID.randomUUID()
    private val remote = UUID.randomUUID()
    /**
     * One empty page of one lets every sync kind the test ignores finish with nothing to store.
     */
    private val emptyPage = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    /**
     * Stores one order with the given lines, runs a whole sync, and returns the status it ends
     * with. The order's comment is "by the door" and its display number "7".
     */
    private fun syncAnOrder(products: List<OrderProduct> = emptyList()): SyncStatus {
        val order = OrderDto(0.0, 0.0, 0.0, 0.0, 25.0, 7, null, "by the door", null, "7", local, null,
            Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false)
        val sync = koin.get<SyncViewModel>()
        runBlocking {
            // The order has to be in the database before sync() starts, so the sync finds it to
            // send.
            store.syncBatch(listOf(OrderWithOrderProducts(order, products))).getOrThrow()
            sync.sync()
        }
        return sync.stateFlow.value
    }

    /**
     * The server's order is number 41. Its photo inv.jpg is fetched from the invoice storage path
     * during the sync.
     */
    private val serverOrder = """{"order":{"order_id":"$remote","client_id":null,"discount":0.0,"calculated_discount":0.0,""" +
        """"percent_discount":false,"delivery":0.0,"comment":null,"photo":"inv.jpg","customer_id":null,"commission":0.0,""" +
        """"display_number":"41","number":41,"is_decline":false,"is_debt":false,"total_price":12.0,""" +
        """"created_at":"2026-03-03T09:00:00Z","updated_at":"2026-03-03T09:00:00Z"},"products":[]}"""

    /** The server's page of orders holds [serverOrder]; its invoice photo is answered with [photo]. */
    private fun serve(photo: Pair<Int, String>) {
        // Any path not matched here gets the empty page.
        api.answer = { path ->
            when (path) {
                "/api/sync/orders" -> 200 to """{"success":true,"data":{"data":[$serverOrder],"current_page":1,"last_page":1},"message":null,"errors":null}"""
                "/storage/invoices/inv.jpg" -> photo
                else -> 200 to emptyPage
            }
        }
    }

    @Test
    fun anUnsyncedOrderIsPostedWithItsLineWithoutAPurchasePriceAtZeroAndMarkedSynced() {
        api.answer = { 200 to emptyPage }

        // The line's purchase price is null.
        assertEquals(SyncStatus.SYNCED, syncAnOrder(listOf(OrderProduct(2.0, 10.0, null, UUID.randomUUID(), local))))

        val sent = api.requests.single { it.startsWith("POST /api/sync/orders") }
        // The posted line carries the null purchase price as 0.0.
        assertTrue(sent, sent.contains("\"order_id\":\"$local\"") && sent.contains("\"comment\":\"by the door\"") &&
            sent.contains("\"amount\":2.0,\"price\":10.0,\"purchase_price\":0.0"))
        // Nothing is left to send: the posted order counts as synced.
        assertEquals(emptyList<Any>(), runBlocking { store.fetchAll().getOrThrow() })
    }

    @Test
    fun anOrderDeclinedWhileItsUploadRunsStaysDeclinedForTheNextSync() {
        // The order is declined while it goes out; then the server gives its copy of the order back.
        api.keepUploads("/api/sync/orders") { runBlocking { store.deleteOrder(local).getOrThrow() } }

        assertEquals(api.requests.toString(), SyncStatus.SYNCED, syncAnOrder())

        // The order stays declined and still to send. The server's returned copy didn't overwrite
        // the decline.
        assertEquals(listOf(local to true), runBlocking { store.fetchAll().getOrThrow() }.map { it.order.orderId to it.order.isDecline })
    }

    @Test
    fun aServerErrorEndsTheSyncFailedAndTheOrderStaysToSend() {
        // Only the orders' endpoint fails; every other kind still gets an empty page.
        api.answer = { path -> if (path == "/api/sync/orders") 500 to """{"success":false,"message":"down","errors":null}""" else 200 to emptyPage }

        assertEquals(SyncStatus.FAILED, syncAnOrder())

        assertEquals(listOf(local), runBlocking { store.fetchAll().getOrThrow() }.map { it.order.orderId })
        // After the failed upload, the orders' download is skipped.
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/orders") })
    }

    @Test
    fun anInvoicePhotoGoneFromTheServerEndsTheSyncFailedAndTheNextSyncStoresTheOrder() {
        serve(404 to """{"success":false,"message":"Not found","errors":null}""")

        // The orders' sync fails on the photo; the kinds after it still sync, and the server's order is not stored.
        assertEquals(SyncStatus.FAILED, syncAnOrder())
        // A GET for sellers shows the sync kinds after orders still ran.
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("GET /api/sync/sellers") })
        // The server's order isn't stored while its photo can't be fetched.
        assertEquals(null, runBlocking { store.loadSession(remote).getOrThrow() })

        // The photo is back: the next sync asks for the same page again and stores the order once, with its photo.
        serve(200 to "JPEG")
        // A new SyncViewModel from Koin runs the second sync.
        val sync = koin.get<SyncViewModel>()
        runBlocking { sync.sync() }
        assertEquals(SyncStatus.SYNCED, sync.stateFlow.value)
        assertEquals("41", runBlocking { store.loadSession(remote).getOrThrow() }!!.order.displayNumber)
        // The photo is saved under the app's files directory in invoice_photos, with the body the
        // server sent.
        assertEquals("JPEG", File(RuntimeEnvironment.getApplication().filesDir, "invoice_photos/inv.jpg").readText())
    }
}
