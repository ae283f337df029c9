package app.sync

import app.data.AppDatabase
import app.data.SellersRepository
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.storage.SharedPrefsStorage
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

/**
 * The sellers' part of the app's sync, as the started app's Koin gives it, over the app's database, its
 * preferences and a local server: the sellers' sync keys keep the time of the last sync, and the next
 * one (the sellers list's load) asks only for the sellers changed since.
 */
@RunWith(RobolectricTestRunner::class)
class SellersSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private val ann = UUID.randomUUID()
    private val bob = UUID.randomUUID()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    private fun seller(id: UUID, phone: String) =
        """{"seller_id":"$id","email":null,"phone":"$phone","seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS"],"is_active":true,"created_at":"2026-01-05T10:00:00Z","updated_at":"2026-01-05T10:00:00Z","deleted_at":null,"synced_at":null}"""

    private fun stored() = koin.get<AppDatabase>().sellerQueries.getSellers(null).executeAsList()

    /** The sellers' page requests, their query decoded. */
    private fun sellersAsked() = api.requests.filter { it.startsWith("GET /api/sync/sellers") }.map { URLDecoder.decode(it.trim(), "UTF-8") }

    @Test
    fun theServersSellersAreKeptAndTheNextSyncAsksOnlyForTheChangesSinceTheLast() {
        var rows = arrayOf(seller(ann, "37120000001"))
        api.answer = { path -> if (path == "/api/sync/sellers") LocalApi.syncPage(*rows) else LocalApi.syncPage() }
        val prefs = koin.get<SharedPrefsStorage>()
        val started = Clock.System.now()

        val sync = koin.get<SyncViewModel>()
        runBlocking { sync.sync() }

        assertEquals(SyncStatus.SYNCED, sync.stateFlow.value)
        assertEquals(listOf("GET /api/sync/sellers?page=1&last_synced_at=1970-01-01T00:00:00Z"), sellersAsked())
        val kept = stored().single()
        assertEquals(listOf<Any?>(ann, "37120000001"), listOf(kept.sellerId, kept.phone))
        assertNotNull(kept.syncedAt)
        // The keys: the time this sync started is the last synced time; no page or start is left.
        val last = prefs.getString("SELLERS_LAST_SYNCED_AT")!!
        assertTrue(last, Instant.parse(last) >= started)
        assertNull(prefs.getString("SELLERS_LAST_SYNCED_PAGE"))
        assertNull(prefs.getString("SELLERS_SYNC_STARTED_AT"))

        // The sellers list's load is the same sync: it asks for the changes since the last one only.
        rows = arrayOf(seller(bob, "37120000002"))
        api.requests.clear()
        runBlocking { koin.get<SellersRepository>().refresh().getOrThrow() }

        assertEquals(listOf("GET /api/sync/sellers?page=1&last_synced_at=$last"), sellersAsked())
        assertEquals(setOf(ann, bob), stored().map { it.sellerId }.toSet())
        assertTrue(Instant.parse(prefs.getString("SELLERS_LAST_SYNCED_AT")!!) > Instant.parse(last))
    }
}
