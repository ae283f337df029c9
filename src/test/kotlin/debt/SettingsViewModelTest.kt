package debt

import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.orders4.Debtor
import app.payment2.Payment
import app.payment2.PaymentType
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import orders.suspend.ProductApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The debt notebook as the started app's Koin gives it, over the debts' repository and the app's database. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val koin = GlobalContext.get()
    private val driver: SqlDriver = koin.get<QueryDatabase>()
    private val payments = koin.get<ProductApiRepository>()
    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @After
    fun stop() {
        driver.close()
        stopKoin()
    }

    private fun addCustomer(name: String): UUID {
        val id = UUID.randomUUID()
        driver.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones) VALUES (?, ?, 0, 0, '')", 2) {
            bindString(0, id.toString())
            bindString(1, name)
        }
        return id
    }

    private fun pay(customer: UUID, type: PaymentType, amount: Double) = runBlocking {
        payments.syncProduct(Payment(UUID.randomUUID(), amount, null, customer, null, type, false, null, created, created, null, null)).getOrThrow()
    }

    private fun waitFor(viewModel: SettingsViewModel, condition: (DebtNotebookState) -> Boolean): DebtNotebookState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    @Test
    fun aRepaymentChangesTheNotebooksBalance() {
        val ann = addCustomer("Ann")
        pay(ann, PaymentType.DEBT, 100.0)
        pay(addCustomer("Bob"), PaymentType.DEBT, 30.0)
        val viewModel = koin.get<SettingsViewModel>()
        val notebook = waitFor(viewModel) { it.debtNotebook.numberOfDebtors > 0 }.debtNotebook
        assertEquals(130.0, notebook.totalDebtInMarketCurrency, 1e-9)
        assertEquals(2L, notebook.numberOfDebtors)

        pay(ann, PaymentType.REPAYMENT, 40.0)
        // The notebook's debtor rows follow the payments; a new notebook has the new balance.
        val rows = runBlocking { (notebook.debtors.first() as List<*>).map { it as Debtor } }
        assertEquals(60.0, rows.single { it.name == "Ann" }.totalDebt!!, 1e-9)
        val after = waitFor(koin.get<SettingsViewModel>()) { it.debtNotebook.numberOfDebtors > 0 }.debtNotebook
        assertEquals(90.0, after.totalDebtInMarketCurrency, 1e-9)
        assertTrue(after.percentagePaidOut > 0.0)
    }
}
