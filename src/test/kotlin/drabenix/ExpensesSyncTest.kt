package drabenix

import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.data.AppDatabase
import app.sync.SyncStatus
import app.sync.SyncViewModel
import app.sync4.AccountSyncer
import expense.model.Expense
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The expenses' part of the app's sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class ExpensesSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private val rent = Expense(UUID.randomUUID(), "Rent", 100.5, null, null, null, null)
    private val fuel = UUID.randomUUID()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    private fun stored() = koin.get<AppDatabase>().expenseQueries

    private fun page(vararg rows: String) = LocalApi.syncPage(*rows)

    private fun saveAndSync() = runBlocking {
        koin.get<AccountSyncer>().uploadItems(rent).getOrThrow()
        koin.get<SyncViewModel>().sync()
    }

    @Test
    fun aSentExpenseAndTheServersAreStoredSynced() {
        api.answer = { path ->
            if (path == "/api/sync/expenses") page("""{"expense_id":"$fuel","desc":"Fuel","amount":20.0,"created_at":"2026-01-05T10:00:00Z","updated_at":"2026-01-06T10:00:00Z"}""")
            else page()
        }

        saveAndSync()

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // Both the sent expense and the server's are in the database, synced: none is left to send.
        assertEquals(emptyList<Any>(), stored().getExpensesToSynchronize().executeAsList())
        val fuelRow = stored().getExpenses("2026-01-01T00:00:00Z", "2026-01-31T00:00:00Z").executeAsList().single()
        assertEquals(fuel to "Fuel", fuelRow.expenseId to fuelRow.desc)
        assertNotNull(fuelRow.syncedAt)
        // It keeps its creation time, which the server's later update time does not take.
        assertEquals(Instant.parse("2026-01-05T10:00:00Z"), fuelRow.createdAt)
    }

    @Test
    fun anExpenseEditedWhileItsUploadRunsKeepsItsEditForTheNextSync() {
        // The rent is edited while it goes out; then the server gives its copy of the rent back.
        api.keepUploads("/api/sync/expenses") {
            runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(rent.expenseId, "Rent", 120.0, null, null, null, null)).getOrThrow() }
        }

        saveAndSync()

        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        assertEquals(listOf(rent.expenseId to 120.0), stored().getExpensesToSynchronize().executeAsList().map { it.expenseId to it.amount })
    }

    @Test
    fun aFailedUploadLeavesTheExpenseToSendAndAsksNoPage() {
        api.answer = { path -> if (path == "/api/sync/expenses") 500 to """{"success":false,"message":"down","errors":null}""" else page() }

        saveAndSync()

        assertEquals(SyncStatus.FAILED, koin.get<SyncViewModel>().stateFlow.value)
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/expenses") })
        assertEquals(listOf(rent.expenseId), stored().getExpensesToSynchronize().executeAsList().map { it.expenseId })
    }
}
