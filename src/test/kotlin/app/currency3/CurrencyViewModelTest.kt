package app.currency3

import app.currency2.LocalizedCurrencyListItem
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import io.ktor.client.HttpClient
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The currency picker's list, as the started app's Koin builds its view model. */
@RunWith(RobolectricTestRunner::class)
class CurrencyViewModelTest {
    // The market information's client, as in the app's network module; the list itself asks no server.
    private val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
        api.close()
        stopKoin()
    }

    @Test
    fun theViewModelListsEveryCurrencyOnceItIsMade() {
        val viewModel = GlobalContext.get().get<CurrencyViewModel>()
        // The load runs on the IO dispatcher and lands on the main thread.
        StartApp.waitUntil(10_000, stepMs = 0) { viewModel.stateFlow.value.currencies.isNotEmpty() }
        val currencies = viewModel.stateFlow.value.currencies.map { it as LocalizedCurrencyListItem }
        assertTrue(currencies.size > 100)
        assertTrue(currencies.any { it.code == "USD" } && currencies.any { it.code == "RUB" })
    }
}
