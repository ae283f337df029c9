package app.expenses

import app.debt.LocalApi
import expense.model.Expense
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/** Expenses sync with the server: a first sync sends no last_synced_at, a save wraps the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpenseRepositoryTest {
    private val api = LocalApi()
    private val repository = ExpenseRepository(api.client)
    private val id = UUID.fromString("00000000-0000-0000-0000-0000000000e1")

    @After
    fun stop() = api.close()

    @Test
    fun firstSyncReadsAPageAndSavesWrapped() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"expense_id":"$id","desc":"Rent","amount":300.0}],
            "current_page":1,"last_page":1},"message":null,"errors":null}"""

        val expense = (repository.fetchExpenses(null, 1).getOrThrow().data as List<*>).single() as Expense
        assertEquals("Rent", expense.description)
        assertEquals(300.0, expense.amount, 0.0)
        assertTrue(api.requests[0], api.requests[0].startsWith("GET /api/sync/expenses?page=1 "))

        api.reply = 200 to "{}"
        assertTrue(repository.saveExpenses(listOf(expense)).isSuccess)
        assertTrue(api.requests[1], api.requests[1].startsWith("POST /api/sync/expenses {\"expenses\":[{\"expense_id\":\"$id\",\"desc\":\"Rent\""))

        api.reply = 404 to ""
        assertTrue(repository.fetchExpenses(null, 2).isFailure)
    }
}
