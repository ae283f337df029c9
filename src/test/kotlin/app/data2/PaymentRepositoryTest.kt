package app.data2

import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.orders4.Debtor
import app.orders4.PaymentEntity
import app.payment2.PaymentType
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The debt notebook as the started app's Koin gives its payment repository, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    private val koin = GlobalContext.get()
    private val repository = koin.get<PaymentRepository>()
    private val driver: SqlDriver = koin.get<QueryDatabase>()
    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @After
    fun stop() {
        driver.close()
        stopKoin()
    }

    private fun addCustomer(id: UUID, name: String) {
        driver.execute(null,
            "INSERT INTO customerEntity (customer_id, name, city, debt, personal_discount, phones) VALUES (?, ?, 'Riga', 0, 0, '+371 1')", 2) {
            bindString(0, id.toString())
            bindString(1, name)
        }
    }

    private suspend fun pay(customer: UUID, type: PaymentType, amount: Double) =
        repository.saveAllPayments(listOf(PaymentEntity(UUID.randomUUID(), amount, null, customer, null, type, false, null, created, created, null, null)))

    private suspend fun debtors(sortingType: Int, name: String = "") =
        (repository.getPaymentItem(sortingType, name).getOrThrow().debtors.first() as List<*>).map { (it as Debtor).name }

    @Test
    fun paymentsChangeTheDebtBalance() = runBlocking {
        val ann = UUID.randomUUID()
        val bob = UUID.randomUUID()
        addCustomer(ann, "Ann")
        addCustomer(bob, "Bob")
        pay(ann, PaymentType.DEBT, 100.0)
        pay(bob, PaymentType.DEBT, 50.0)
        val before = repository.getPaymentItem(1, "").getOrThrow()
        assertEquals(150.0, before.totalDebtInMarketCurrency, 1e-9)
        assertEquals(2L, before.numberOfDebtors)

        pay(ann, PaymentType.REPAYMENT, 100.0)
        val after = repository.getPaymentItem(1, "").getOrThrow()
        assertEquals(50.0, after.totalDebtInMarketCurrency, 1e-9)
        // 100 of 150 repaid.
        assertEquals(66.67, after.percentagePaidOut, 0.01)
        assertEquals(0.6667, after.progress, 0.0001)
        assertEquals(listOf("Bob"), debtors(2))
        assertEquals(listOf("Ann"), debtors(3))
        assertEquals(setOf("Ann", "Bob"), debtors(1).toSet())
        assertEquals(listOf("Bob"), debtors(1, "bo"))
    }

    @Test
    fun aDebtKeptInDollarsCountsItsRepaymentsInDollars() = runBlocking {
        val ann = UUID.randomUUID()
        addCustomer(ann, "Ann")
        driver.execute(null, "UPDATE customerEntity SET rate = 2 WHERE customer_id = ?", 1) { bindString(0, ann.toString()) }
        pay(ann, PaymentType.DEBT, 100.0)
        // 20 repaid in the market's currency at 2 a dollar: 10 $ of the 50 $ owed.
        repository.saveAllPayments(listOf(PaymentEntity(UUID.randomUUID(), 20.0, 2.0, ann, null, PaymentType.REPAYMENT, false, null, created, created, null, null)))
        assertEquals(40.0, repository.getPaymentItem(1, "").getOrThrow().totalDebtInUsd, 1e-9)
    }

    @Test
    fun anOverpaymentNeverShowsAsNegativeDebt() = runBlocking {
        val ann = UUID.randomUUID()
        addCustomer(ann, "Ann")
        pay(ann, PaymentType.DEBT, 10.0)
        pay(ann, PaymentType.REPAYMENT, 25.0)
        val notebook = repository.getPaymentItem(1, "").getOrThrow()
        assertEquals(0.0, notebook.totalDebtInMarketCurrency, 0.0)
        // The overpaid customer is listed, as OVERPAYMENT.
        val listed = (notebook.debtors.first() as List<*>).map { it as Debtor }
        assertTrue(listed.single().debtStatus == "OVERPAYMENT")
        assertTrue(repository.getPaymentItem(4, "").isFailure)
    }
}
