package app.items2

import app.api.AccountApiClient
import app.debt.LocalApi
import app.onboarding2.MarketType
import auth.requests.RegisterRequest
import auth.requests.ValidateMarketDataRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

/** The registration steps of the account repository, each one server call over HTTP. */
@RunWith(RobolectricTestRunner::class)
class RegistrationCallsTest {
    private val api = LocalApi()
    private val repository = ItemRepository(AccountApiClient(api.client))

    @After
    fun stop() {
        stopKoin()
        api.close()
    }

    @Test
    fun registrationChecksContactAndMarketThenCreatesTheAccount() = runBlocking {
        api.reply = 200 to "{}"
        assertTrue(repository.registerContact("998901234567", null).isSuccess)
        assertTrue(repository.registerMarket(ValidateMarketDataRequest("Corner shop", MarketType.RETAIL, "UZS")).isSuccess)
        api.reply = 200 to """{"success":true,"data":"token-2","message":null,"errors":null}"""
        val token = repository.registerPassword(
            RegisterRequest("998901234567", "a@b.uz", "secret1", "secret1", "Corner shop", MarketType.RETAIL, "UZS")
        )

        assertEquals("token-2", token.getOrThrow())
        assertEquals(
            listOf(
                "POST /api/check_new_client_data {\"phone\":\"998901234567\"}",
                "POST /api/check_new_market_data {\"market_name\":\"Corner shop\",\"market_type\":\"RETAIL\",\"currency\":\"UZS\"}",
                "POST /api/registerV2 {\"phone\":\"998901234567\",\"email\":\"a@b.uz\",\"password\":\"secret1\"," +
                    "\"password_confirmation\":\"secret1\",\"market_name\":\"Corner shop\",\"market_type\":\"RETAIL\",\"currency\":\"UZS\"}",
            ),
            api.requests,
        )
    }
}
