package app.debt2


import app.database.migration.QueryDatabase
import app.sync.SyncGateway
import com.dalsadex.android.StartApp
import customers.Customer
import java.util.UUID
import kotlinx.coroutines.flow.update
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

/** The debt form as the started app's Koin gives its view model. */
@RunWith(RobolectricTestRunner::class)
class CalbeBexViewModelTest {
    private val koin = GlobalContext.get()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    @Test
    fun theSumIsInTheKeptCurrencyAndANameNeedsItsCustomer() {
        runBlocking { koin.get<SyncGateway>().send("EUR") }
        val viewModel = koin.get<CalbeBexViewModel>()
        StartApp.waitUntil(20_000, stepMs = 0) { viewModel.stateFlow.value.currency.code == "EUR" }
        assertEquals("EUR", viewModel.stateFlow.value.currency.code)

        // A typed name without a chosen customer fails; with the customer it passes.
        viewModel.state.update { CalbeBexState.copy(it, false, null, null, false, null, "Ann", null, null, null, null, 0, null, 0xFDF) }
        assertFalse(viewModel.validateFullName())
        assertNotNull(viewModel.stateFlow.value.fullNameError)
        val ann = Customer(0.0, 0.0, null, "Ann", null, null, emptyList<String>(), UUID.randomUUID(), null, null, null, null, null)
        viewModel.state.update { CalbeBexState.copy(it, false, null, null, false, ann, null, null, null, null, null, 0, null, 0xFEF) }
        assertTrue(viewModel.validateFullName())
    }
}
