package app.market

import app.permissions.Permission
import app.sellers.update.SellerType
import app.storage.SharedPrefsStorage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import seller.model.MarketInformation

/**
 * The market information kept on the device, in the started app's key-value store: nothing is
 * read before a save, a save is read back as it was, and an unreadable entry is a failure (so
 * the caller loads it from the server again) rather than a throw.
 */
@RunWith(RobolectricTestRunner::class)
class SessionFetcherTest {
    private val storage = GlobalContext.get().get<SharedPrefsStorage>()
    private val fetcher = SessionFetcher(storage)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedMarketInformationIsReadBack() = runBlocking {
        assertNull(fetcher.fetchToken().getOrThrow())

        @Suppress("UNCHECKED_CAST")
        val serializer = MarketInformation.Companion.serializer() as KSerializer<MarketInformation>
        val info = Json.decodeFromString(serializer, """{"seller_type":"ADMINISTRATOR","rights":["SEE_PURCHASE_PRICE"],
            "market":"Corner shop","currency":"UZS","phone":"+998900000000","id":7,"market_id":3,"is_active":true,
            "market_owner_phone":"+998911111111"}""")
        fetcher.saveMarketInfo(info)

        val read = fetcher.fetchToken().getOrThrow()!!
        assertEquals(info, read)
        assertEquals(SellerType.ADMINISTRATOR, read.sellerType)
        assertEquals(setOf(Permission.SEE_PURCHASE_PRICE), read.rights)
    }

    @Test
    fun unreadableEntryIsAFailure() = runBlocking {
        storage.putString("market_info", "{\"market\":")
        assertTrue(fetcher.fetchToken().isFailure)
    }
}
