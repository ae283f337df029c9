/*
 * Tests RepositoryFacade from the app's Koin graph over a local HTTP stub and the key-value store
 * behind SessionFetcher. A successful fetch of the seller's market information is stored, and
 * later calls read the stored copy without asking the server. A failing server leaves the stored
 * copy alone. A stored value that can't be parsed counts as absent, so the facade fetches again.
 * The test checks the stub's request count for both behaviours.
 */
package app.coroutines.steps

import app.debt.LocalApi
import app.market.SessionFetcher
import app.storage.SharedPrefsStorage
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The seller's market information as the started app's Koin gives it: kept in the key-value
 * store, else fetched from the server (here one on this machine) and kept.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryFacadeTest {
    /**
     * The stub's client is registered before the facade is resolved on the next line, so the
     * facade's requests reach it.
     */
    private val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
    private val facade = GlobalContext.get().get<RepositoryFacade>()
    private val stored = GlobalContext.get().get<SessionFetcher>()
    private val info = """{"seller_type":"ADMINISTRATOR","rights":["SEE_ALL_PRODUCTS"],"market":"Corner shop",
        "currency":"KZT","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"}"""

    @After
    fun tearDown() {
        api.close()
        stopKoin()
    }

    @Test
    fun marketInformationIsFetchedOnceThenReadFromStorage() = runBlocking {
        api.reply = 200 to """{"success":true,"data":$info,"message":null,"errors":null}"""

        val fetched = facade.fetchItems().getOrThrow()!!
        assertEquals("Corner shop", fetched.marketName)
        // Exactly one request, a GET to the seller endpoint.
        assertEquals("GET /api/seller ", api.requests.single())
        // The fetched information is what SessionFetcher now reads from storage.
        assertEquals(fetched, stored.fetchToken().getOrThrow())

        api.reply = 500 to "{}"
        // The server now fails, yet the stored copy comes back and no request is made.
        assertEquals(fetched, facade.fetchItems().getOrThrow())
        assertEquals(1, api.requests.size)
    }

    @Test
    fun aFailedFetchLeavesStorageUntouched() = runBlocking {
        api.reply = 200 to """{"success":true,"data":$info,"message":null,"errors":null}"""
        // countItems gives the market information's id, 7.
        assertEquals(7, facade.countItems())

        api.reply = 500 to """{"success":false,"message":"Server error","errors":null}"""
        assertTrue(facade.fetchStatus().isFailure)
        // With the server failing, countItems gives null even though storage still holds id 7. So
        // this call doesn't fall back to the stored copy.
        assertNull(facade.countItems())
        assertEquals(7, stored.fetchToken().getOrThrow()!!.id)

        // What can't be read as market information counts as nothing stored: it is fetched again.
        GlobalContext.get().get<SharedPrefsStorage>().putString("market_info", "{}")
        assertTrue(facade.fetchItems().isFailure)
        // The unreadable value leads to another request, which brings the total to four.
        assertEquals(4, api.requests.size)
    }
}
