package server

import api.ItemRepository
import app.database.migration.QueryDatabase
import app.onboarding2.MarketType
import app.sync.SyncStatus
import app.sync.SyncViewModel
import auth.requests.RegisterRequest
import customers.Customer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.items2.ItemRepository as AccountRepository

/** The started app against the stub server: a customer saved on one device reaches a fresh one signed in to the same market. */
@RunWith(RobolectricTestRunner::class)
class ShopServerSyncTest {
    private val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }
    private val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)

    @After
    fun stop() {
        GlobalContext.get().get<QueryDatabase>().close()
        stopKoin()
        System.clearProperty("dalsadex.server.url")
        server.close()
    }

    private fun sync() = runBlocking { GlobalContext.get().get<SyncViewModel>().also { it.sync() }.stateFlow.value }

    @Test
    fun aCustomerSavedAndSyncedOnOneDeviceReachesAFreshOne() {
        val koin = GlobalContext.get()
        runBlocking {
            val account = koin.get<AccountRepository>()
            account.registerPassword(RegisterRequest("37120000000", "a@b.lv", "secret", "secret", "Corner shop", MarketType.RETAIL, "EUR")).getOrThrow()
            assertTrue(account.login("37120000000", "wrong").isFailure)
            account.login("37120000000", "secret").getOrThrow()
            koin.get<ItemRepository>().insert(ann).getOrThrow()
        }
        assertEquals(SyncStatus.SYNCED, sync())

        // A second device: the app started again over a fresh database, signed in to the same market.
        koin.get<QueryDatabase>().close()
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        app.databaseList().forEach { app.deleteDatabase(it) }
        File(app.applicationInfo.dataDir, "shared_prefs").list().orEmpty()
            .forEach { app.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit() }
        app.onCreate()
        val fresh = GlobalContext.get()
        assertEquals(null, runBlocking { fresh.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() })
        runBlocking { fresh.get<AccountRepository>().login("37120000000", "secret").getOrThrow() }

        assertEquals(SyncStatus.SYNCED, sync())
        val received = runBlocking { fresh.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!
        assertEquals("Ann" to "Riga", received.name to received.city)
    }
}
