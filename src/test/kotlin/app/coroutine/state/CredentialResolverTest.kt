/*
 * Tests CredentialResolver from the app's Koin graph against a local HTTP stub. The stub's client
 * replaces the app's HttpClient before the resolver is resolved, so its requests reach LocalApi,
 * whose reply the tests set and whose requests they count. The currency comes from the seller's
 * market information until one is kept. Currency search is named in the stored language or the
 * default locale, which is restored after each test.
 */
package app.coroutine.state

import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.currency2.LocalizedCurrencyListItem
import app.debt.LocalApi
import app.settings.UserPrefs
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import language.Language

/** The market's currency as the started app's Koin gives it, the market information from a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class CredentialResolverTest {
    /**
     * loadKoinModules has to run before the resolver is fetched, so the resolver's HttpClient is
     * the stub's.
     */
    private val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
    private val resolver = GlobalContext.get().get<CredentialResolver>()
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
        api.close()
        stopKoin()
    }

    @Test
    fun currencyIsTheMarketsUntilOneIsKept() = runBlocking {
        Locale.setDefault(Locale.US)
        api.reply = 500 to "{}"
        // A failed market request gives the empty default currency rather than an error.
        assertEquals(CurrencyDefaults.EMPTY, resolver.resolveEntry())

        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""
        // Under the US locale, EUR resolves with the € symbol.
        assertEquals(Currency("EUR", "€"), resolver.resolveEntry())

        // Kept now: the server is not asked again.
        api.reply = 500 to "{}"
        assertEquals(Currency("EUR", "€"), resolver.resolveEntry())
        // Two requests: the failed one and the one that returned EUR. The third resolve read the
        // kept currency.
        assertEquals(2, api.requests.size)
    }

    @Test
    fun currenciesAreSearchedInTheUsersLanguage() = runBlocking {
        Locale.setDefault(Locale.ENGLISH)
        // fetchByLanguage's result is loosely typed, hence the casts on the list and its items.
        val found = resolver.fetchByLanguage("KZT").getOrThrow() as List<*>
        assertEquals("Kazakhstani Tenge", (found.single() as LocalizedCurrencyListItem).name)
        // Kazakh, kept as the app stores it ("kz"), names them in Kazakh.
        GlobalContext.get().get<UserPrefs>().saveLanguage(Language.KAZAKH)
        assertEquals("Қазақстан теңгесі", (resolver.fetchByLanguage("KZT").getOrThrow() as List<*>).map { (it as LocalizedCurrencyListItem).name }.single())
    }
}
