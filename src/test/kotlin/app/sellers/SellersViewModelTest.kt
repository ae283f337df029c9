package app.sellers

import app.billing.SellersEventAdapter
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.listing.ObjectEvent
import app.listing.OnItemLongClicked
import app.sellers.update.Seller
import com.dalsadex.android.StartApp
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The sellers list as the started app gives it: its view model from the app's Koin, the sellers
 * kept in the app's database and those of the server's sync pages (a local server): the selection's
 * delete, refused or not, a search typed while the server's sellers load, and a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class SellersViewModelTest {
    private var reply = 200 to """{"success":true,"data":{"data":[{"seller_id":"00000000-0000-0000-0000-000000000002",
        "email":"ann@shop.test","phone":"555","seller_type":"SALESMAN","rights":[],"is_active":true,
        "created_at":"2026-01-02T03:04:05Z","updated_at":"2026-01-02T03:04:05Z","deleted_at":null,"synced_at":null}],
        "current_page":1,"last_page":1},"message":null,"errors":null}"""
    // A deleted seller is the server's answer to the seller's edit (api/seller).
    private val deleted = """{"success":true,"data":{"seller_id":"00000000-0000-0000-0000-000000000001","email":null,"phone":"554",
        "seller_type":"ADMINISTRATOR","rights":null,"is_active":true,"created_at":"2026-01-01T00:00:00Z","updated_at":"2026-01-03T00:00:00Z",
        "deleted_at":"2026-01-03T00:00:00Z","synced_at":null},"message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also { it.answer = { path -> if (path == "/api/seller") 200 to deleted else reply } }

    private val viewModels = mutableListOf<SellersViewModel>()

    @After
    fun tearDown() {
        // The view models' loads run on past the test otherwise (no store clears them).
        viewModels.forEach { it.scope.cancel(); it.source.scope.cancel() }
        stopKoin()
        api.close()
    }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(5000, pauseMs = 50, done = done)

    private fun keepSeller(phone: String) {
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        driver.execute(null,
            "INSERT INTO sellerEntity VALUES ('00000000-0000-0000-0000-000000000001', NULL, ?, 'ADMINISTRATOR', NULL, 1, " +
                "'2026-01-01T00:00:00Z', '2026-01-01T00:00:00Z', NULL, NULL)", 1) { bindString(0, phone) }
    }

    private fun SellersViewModel.phones() = stateFlow.value.sellers.map { (it as Seller).phone }.sorted()

    @Test
    fun deletingTheSelectedSellerTakesItOffTheList() {
        keepSeller("554")
        val viewModel = GlobalContext.get().get<SellersViewModel>().also { viewModels += it }
        runMainUntil { viewModel.stateFlow.value.sellers.size == 2 }
        assertEquals(listOf("554", "555"), viewModel.phones())

        viewModel.source.handleEvent(OnItemLongClicked(UUID.fromString("00000000-0000-0000-0000-000000000001")))
        viewModel.source.handleEvent(ObjectEvent.cancel)

        runMainUntil { viewModel.stateFlow.value.sellers.size == 1 }
        assertEquals(listOf("555"), viewModel.phones())
        assertNull(viewModel.stateFlow.value.errorAlertDialogMessage)
    }

    @Test
    fun aDeleteThatTheServerRefusesKeepsTheSellerAndShowsTheError() {
        api.answer = { path -> if (path == "/api/seller") 422 to """{"success":false,"message":"The seller has orders","errors":null}""" else reply }
        keepSeller("554")
        val viewModel = GlobalContext.get().get<SellersViewModel>().also { viewModels += it }
        runMainUntil { viewModel.stateFlow.value.sellers.size == 2 }

        viewModel.source.handleEvent(OnItemLongClicked(UUID.fromString("00000000-0000-0000-0000-000000000001")))
        viewModel.source.handleEvent(ObjectEvent.cancel)

        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null }
        assertNotNull(viewModel.stateFlow.value.errorAlertDialogMessage)
        assertEquals(listOf("554", "555"), viewModel.phones())
    }

    @Test
    fun aSearchTypedWhileTheServersSellersLoadLetsThemArrive() {
        // The server holds its answer until the search has stopped the list's load.
        val searched = CountDownLatch(1)
        api.answer = { searched.await(5, TimeUnit.SECONDS); reply }
        val viewModel = GlobalContext.get().get<SellersViewModel>().also { viewModels += it }
        runMainUntil { api.requests.isNotEmpty() }

        SellersEventAdapter(0, viewModel)(SearchForSellers("55"))
        runMainUntil { viewModel.loadJob?.isCancelled == true }
        searched.countDown()

        runMainUntil { viewModel.phones().isNotEmpty() }
        assertEquals(listOf("555"), viewModel.phones())
    }

    @Test
    fun aFailedServerLoadShowsTheErrorAndKeepsTheDatabasesSellers() {
        reply = 500 to """{"success":false,"message":"Server down","errors":null}"""
        keepSeller("554")
        val viewModel = GlobalContext.get().get<SellersViewModel>().also { viewModels += it }

        // The error and the database's list reach the state apart: wait for both.
        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null && viewModel.phones().isNotEmpty() }
        assertNotNull(viewModel.stateFlow.value.errorAlertDialogMessage)
        assertEquals(listOf("554"), viewModel.phones())
    }
}
