package app.expenses2

import app.database.migration.QueryDatabase
import app.sync4.AccountSyncer
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import expense.model.Expense
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The expense notebook as the started app's Koin gives it, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class ExpensesViewModelTest {
    private val koin = GlobalContext.get()
    private val viewModel = koin.get<ExpensesViewModel>()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun waitFor(condition: (ExpenseNotebookState) -> Boolean): ExpenseNotebookState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    private fun save(description: String, amount: String) {
        viewModel.state.update { it.copy(description = description, amount = amount, expenseId = null) }
        viewModel.saveRecord()
    }

    @Test
    fun savedExpensesShowInThePeriodWithTheirSum() {
        waitFor { it.canSeeExpenses != null }
        // Created long before the selected period (the past quarter), so it stays out of the list.
        val old = Instant.parse("2020-01-10T10:00:00Z")
        runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Old", 7.0, old, old, null, null)).getOrThrow() }
        save("Rent", "100.5")
        save("Fuel", "20")
        val state = waitFor { it.expenses.size == 2 }
        assertEquals(listOf("Fuel", "Rent").sorted(), state.expenses.map { (it as Expense).description }.sorted())
        assertTrue(state.totalAmount, state.totalAmount.startsWith("120.5"))
    }

    @Test
    fun aDeletedExpenseLeavesTheNotebookAndItsSum() {
        waitFor { it.canSeeExpenses != null }
        save("Rent", "100")
        save("Fuel", "20")
        val fuel = waitFor { it.expenses.size == 2 }.expenses.map { it as Expense }.first { it.description == "Fuel" }
        viewModel.state.update { it.copy(expenseId = fuel.expenseId) }
        viewModel.persistDeviceLink()
        val state = waitFor { it.expenses.size == 1 }
        assertEquals("Rent", (state.expenses.single() as Expense).description)
        assertTrue(state.totalAmount, state.totalAmount.startsWith("100"))
    }
}
