package app.sync

import api.ItemRepository
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import app.order2.OrderStatus
import app.orderhistory.model.OrderHistoryItem
import app.enums.Operation
import app.enums.ProductMovementDto
import app.debt.LocalApi
import app.remote.RemoteApi
import app.time.currentTime
import customers.Customer
import java.net.URLDecoder
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app's one data sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class AppSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    private val histories get() = koin.get<AppDatabase>().orderHistoryQueries
    /** An order's edit, as its history keeps it. */
    private val edit = OrderHistoryItem(UUID.randomUUID(), UUID.randomUUID(), "+371 1", ann, ann, "at noon", "by the door", OrderStatus.PAID,
        OrderStatus.PAID, emptyList<Any>(), emptyList<Any>(), 0.0, 0.0, false, false, 0.0, 0.0, 0.0, 0.0, 20.0, 30.0,
        Instant.parse("2026-03-02T09:00:00Z"), null, null, null)
    private val movements get() = koin.get<app.items.ItemRepository>()
    /** A sale's stock movement. */
    private val sale = ProductMovementDto(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID(), Operation.EXPENDITURE, 2.0, 1L, null, null, 12.5,
        null, 8.0, null, null, currentTime())

    private fun syncAndStored(): Customer {
        val sync = koin.get<SyncViewModel>()
        runBlocking {
            koin.get<ItemRepository>().insert(ann).getOrThrow()
            sync.sync()
        }
        return runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!
    }

    @Test
    fun anUnsyncedCustomerGoesToTheServerAndIsMarkedSynced() {
        api.reply = 200 to """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""

        val stored = syncAndStored()

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // The customers' sync sends the customer, then asks for the changed ones; then the order histories' (none stored) asks.
        val (sent, fetched, histories) = api.requests
        assertTrue(sent, sent.startsWith("POST /api/sync/customers {\"customers\":[{\"customer_id\":\"${ann.customerId}\",\"name\":\"Ann\",\"city\":\"Riga\",\"debt\":0.0"))
        assertTrue(fetched, fetched.startsWith("GET /api/sync/customers?page=1&last_synced_at="))
        assertTrue(histories, histories.startsWith("GET /api/sync/order_histories?page=1&last_synced_at="))
        assertNotNull(stored.syncedAt)
        assertEquals(emptyList<Customer>(), runBlocking { koin.get<RemoteApi>().clearAll().getOrThrow() })
    }

    @Test
    fun theServersChangedCustomersAreStoredPageByPage() {
        val bob = UUID.randomUUID()
        var page = 0
        // Two pages of changed customers: Ann, who owes 42.5, on the first, Bob on the second.
        api.answer = { path ->
            if (path != "/api/sync/customers") LocalApi.syncPage() else {
                page++
                200 to """{"success":true,"data":{"data":[{"customer_id":"${if (page == 1) ann.customerId else bob}","name":"${if (page == 1) "Ann" else "Bob"}",
                    "city":null,"debt":${if (page == 1) 42.5 else 0.0},"personal_discount":0.0,"note":null,"phones":[],"rate":null}],"current_page":$page,"last_page":2},"message":null,"errors":null}"""
            }
        }

        runBlocking { koin.get<SyncViewModel>().sync() }

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        val stored = listOf(ann.customerId, bob).map { runBlocking { koin.get<ItemRepository>().findByUuid(it).getOrThrow() } }
        assertEquals(listOf("Ann", "Bob"), stored.map { it?.name })
        assertEquals(42.5, stored.first()!!.debt, 0.0)
        // Stored as synced: nothing of theirs goes back to the server.
        assertEquals(emptyList<Customer>(), runBlocking { koin.get<RemoteApi>().clearAll().getOrThrow() })
    }

    /** The customers' pages asked for, each with the time it asked for the changes since. */
    private fun customersPagesAsked() = api.requests.filter { it.startsWith("GET /api/sync/customers") }.map {
        URLDecoder.decode(it.trim(), "UTF-8").substringAfter("page=").split("&last_synced_at=").let { (page, since) -> page.toInt() to Instant.parse(since) }
    }

    @Test
    fun eachKindTakesBothPagesAndTheNextSyncAsksForTheChangesSinceTheLastOne() {
        // Every kind's changes come in two pages.
        api.answer = {
            val page = api.requests.last().substringAfter("page=").substringBefore("&")
            200 to """{"success":true,"data":{"data":[],"current_page":$page,"last_page":2},"message":null,"errors":null}"""
        }
        val sync = koin.get<SyncViewModel>()
        val started = Clock.System.now()
        runBlocking { sync.sync() }
        val ended = Clock.System.now()
        val kinds = listOf("customers", "order_histories", "orders", "expenses", "payments", "categories", "products", "product_movements", "sellers")
        val bothPages = kinds.flatMap { listOf("$it?page=1", "$it?page=2") }
        assertEquals(bothPages, api.requests.map { it.substringAfter("GET /api/sync/").substringBefore("&") })
        api.requests.clear()

        runBlocking { sync.sync() }

        assertEquals(SyncStatus.SYNCED, sync.stateFlow.value)
        val asked = api.requests.map { URLDecoder.decode(it.trim(), "UTF-8") }
        assertEquals(bothPages, asked.map { it.substringAfter("GET /api/sync/").substringBefore("&") })
        asked.forEach { assertTrue("$started, $ended: $it", Instant.parse(it.substringAfter("&last_synced_at=")) in started..ended) }
    }

    @Test
    fun aSyncStoppedOnALaterPageGoesOnFromItAndTheNextAsksForTheChangesSinceItsStart() {
        // The customers come in two pages; the second fails once.
        var down = true
        var downAt = Instant.DISTANT_PAST
        api.answer = { path ->
            val page = api.requests.last().substringAfter("page=").substringBefore("&")
            when {
                path != "/api/sync/customers" -> LocalApi.syncPage()
                page == "2" && down -> 500 to """{"success":false,"message":"down","errors":null}""".also { down = false; downAt = Clock.System.now() }
                else -> 200 to """{"success":true,"data":{"data":[],"current_page":$page,"last_page":2},"message":null,"errors":null}"""
            }
        }
        val started = Clock.System.now()
        val sync = koin.get<SyncViewModel>()

        runBlocking { sync.sync() }
        assertEquals(SyncStatus.FAILED, sync.stateFlow.value)
        runBlocking { sync.sync() }
        assertEquals(SyncStatus.SYNCED, sync.stateFlow.value)
        runBlocking { sync.sync() }

        // The second sync asks again for the failed page only; the third, from the first page, for the changes since the
        // first sync started, as the server's changes made while that one ran are not all on the pages it took.
        val asked = customersPagesAsked()
        assertEquals(listOf(1, 2, 2, 1, 2), asked.map { it.first })
        assertEquals(List(3) { Instant.fromEpochMilliseconds(0) }, asked.take(3).map { it.second })
        val since = asked[3].second
        assertTrue("$started <= $since <= $downAt", since in started..downAt && asked[4].second == since)
    }

    @Test
    fun anOrdersHistoryAndAStockMovementSentAreMarkedSynced() {
        api.reply = LocalApi.syncPage()
        histories.upsertOrderHistories(listOf(edit), edit.createdAt)
        runBlocking { movements.updateAll(listOf(sale)).getOrThrow() }

        runBlocking { koin.get<SyncViewModel>().sync() }

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        assertEquals(emptyList<OrderHistoryItem>(), histories.getOrderHistoryToSynchronize())
        assertEquals(emptyList<Any>(), runBlocking { movements.loadAll().getOrThrow() })
    }

    @Test
    fun aCustomerEditedWhileItsUploadRunsKeepsItsEditForTheNextSync() {
        // Ann is renamed while she goes out; then the server gives its copy of her back.
        api.keepUploads("/api/sync/customers") {
            runBlocking { koin.get<ItemRepository>().insert(Customer(0.0, 0.0, null, "Anna", "Riga", null, listOf("+371 1"), ann.customerId,
                null, null, null, null, null)).getOrThrow() }
        }

        syncAndStored()

        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        assertEquals(listOf("Anna"), runBlocking { koin.get<RemoteApi>().clearAll().getOrThrow() }.map { it.name })
    }

    @Test
    fun aMovementDeclinedWhileItsUploadRunsKeepsItsCancelForTheNextSync() {
        val orderId = sale.orderId!!
        runBlocking { movements.updateAll(listOf(sale)).getOrThrow() }
        // The order is declined while the sale goes out; then the server gives its copy of the sale back.
        api.keepUploads("/api/sync/product_movements") { runBlocking { movements.storeBatch(listOf(orderId), Operation.CANCEL) } }

        runBlocking { koin.get<SyncViewModel>().sync() }

        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        assertEquals(listOf(Operation.CANCEL), runBlocking { movements.loadAll().getOrThrow() }.map { it.operation })
    }

    @Test
    fun aFailedUploadEndsTheSyncFailedAndMarksNothing() {
        api.reply = 500 to """{"success":false,"message":"down","errors":null}"""
        runBlocking { movements.updateAll(listOf(sale)).getOrThrow() }
        histories.upsertOrderHistories(listOf(edit), edit.createdAt)

        val stored = syncAndStored()

        assertEquals(SyncStatus.FAILED, koin.get<SyncViewModel>().stateFlow.value)
        // Nothing after the failed upload ran: no page of customers was asked for.
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/customers") })
        assertNull(stored.syncedAt)
        assertEquals(listOf(ann.customerId), runBlocking { koin.get<RemoteApi>().clearAll().getOrThrow() }.map { it.customerId })
        // Nor the stock movement and the order's history, whose uploads failed too.
        assertEquals(listOf(sale.movementId), runBlocking { movements.loadAll().getOrThrow() }.map { it.movement_id })
        assertEquals(listOf(edit.orderHistoryId), histories.getOrderHistoryToSynchronize().map { it.orderHistoryId })
    }
}
