/*
 * Checks the payment repository's debt summary against real database rows. Each test writes
 * customers straight through the SQL driver, adds payments through saveAllPayments and reads the
 * summary back with getPaymentItem. The repository and the driver both come from the global Koin
 * context, so they share one database. That context must already be started when the test class is
 * built. The After step closes the driver before it stops Koin.
 */
package app.data2

import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.orders4.PaymentEntity
import app.payment2.PaymentType
import java.util.UUID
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

    /**
     * Inserts a customer with zero debt and zero discount. The three bound values fill the
     * placeholders in order, and a null rate is bound as SQL NULL.
     */
    private fun addCustomer(id: UUID, name: String, rate: Double? = null) {
        driver.execute(null,
            "INSERT INTO customerEntity (customer_id, name, city, debt, rate, personal_discount, phones) VALUES (?, ?, 'Riga', 0, ?, 0, '+371 1')", 3) {
            bindString(0, id.toString())
            bindString(1, name)
            bindDouble(2, rate)
        }
    }

    /**
     * Saves a single payment of the given type and amount for the customer, with a fresh random id
     * and the fixed created instant.
     */
    private suspend fun pay(customer: UUID, type: PaymentType, amount: Double) =
        repository.saveAllPayments(listOf(PaymentEntity(UUID.randomUUID(), amount, null, customer, null, type, false, null, created, created, null, null)))

    @Test
    fun aRepaymentLowersTheDebtAndRaisesItsShareRepaid() = runBlocking {
        val ann = UUID.randomUUID()
        val bob = UUID.randomUUID()
        addCustomer(ann, "Ann")
        addCustomer(bob, "Bob")
        pay(ann, PaymentType.DEBT, 100.0)
        pay(bob, PaymentType.DEBT, 50.0)
        pay(ann, PaymentType.REPAYMENT, 100.0)
        // Ann owed 100 and Bob owed 50, so 150 in all; after Ann repays 100, the remaining debt is
        // 50.
        val after = repository.getPaymentItem(1, "").getOrThrow()
        assertEquals(50.0, after.totalDebtInMarketCurrency, 1e-9)
        // 100 of 150 repaid.
        assertEquals(66.67, after.percentagePaidOut, 0.01)
        // progress is the same share as a fraction: 100 / 150 ≈ 0.6667.
        assertEquals(0.6667, after.progress, 0.0001)
    }

    @Test
    fun theDollarShareRepaidIsOfAllDollarDebtsHoweverManyCustomersOweThem() = runBlocking {
        val ann = UUID.randomUUID()
        val bob = UUID.randomUUID()
        // Both customers carry a rate of 2.0, which is the case the test name calls dollar debts.
        addCustomer(ann, "Ann", 2.0)
        addCustomer(bob, "Bob", 2.0)
        for (customer in listOf(ann, bob)) {
            pay(customer, PaymentType.DEBT, 100.0)
            pay(customer, PaymentType.REPAYMENT, 50.0)
        }
        // Each customer repaid half, so half of all is repaid.
        assertEquals(50.0, repository.getPaymentItem(1, "").getOrThrow().percentagePaidOut, 1e-9)
    }

    @Test
    fun anOverpaymentNeverShowsAsNegativeDebt() = runBlocking {
        val ann = UUID.randomUUID()
        addCustomer(ann, "Ann")
        pay(ann, PaymentType.DEBT, 10.0)
        pay(ann, PaymentType.REPAYMENT, 25.0)
        val notebook = repository.getPaymentItem(1, "").getOrThrow()
        // Ann repays 25 on a debt of 10, and the remaining debt is held at 0 rather than -15.
        assertEquals(0.0, notebook.totalDebtInMarketCurrency, 0.0)
        // The same call with 4 in place of 1 must come back as a failed Result.
        assertTrue(repository.getPaymentItem(4, "").isFailure)
    }
}
