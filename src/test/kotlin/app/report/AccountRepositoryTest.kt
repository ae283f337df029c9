/*
 * Fills the app's database, taken from the started Koin, with one lamp, one customer, six orders
 * and an expense of 8. It then asks AccountRepository for one month's sales, profits, products,
 * customer and PDF reports, and checks totals worked out by hand. Every order line sells at 10 and
 * was bought at 6, while the lamp row is priced at 12 and 7, so the sums show that the line prices
 * are used. The declined order, the deleted order and the order from the next month fall out of
 * the reports. The last test drops a table to turn the reports into failed Results.
 */
package app.report

import app.cash.sqldelight.db.SqlDriver
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import app.measure.MeasureUnit
import app.order2.OrderStatus
import app.orders4.CustomerEntity
import app.period.CustomPeriod
import app.sync4.AccountSyncer
import expense.model.Expense
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The reports of a period as the started app's Koin gives their repository, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    private val koin = GlobalContext.get()
    /**
     * The repository is created once, when the test instance is made, from the app's Koin.
     */
    private val repository = koin.get<AccountRepository>()
    private val database = koin.get<AppDatabase>()
    /**
     * The report period is one whole month; the order saved in the following month lies outside
     * it.
     */
    private val march = CustomPeriod(LocalDate(2024, 3, 1), LocalDate(2024, 3, 31))
    /**
     * A single product id, shared by the lamp row and every order line.
     */
    private val product = UUID.randomUUID()

    @After
    fun stop() {
        // Closed while Koin still holds the database, before stopKoin.
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Saves an order with a total of 10 per piece and one line for `lines` pieces. When deleted is
     * set, the order's deletion time is its creation time.
     */
    private fun saveOrder(createdAt: String, lines: Double, client: Int? = null, debt: Boolean = false, declined: Boolean = false,
        customer: UUID? = null, deleted: Boolean = false): UUID {
        val id = UUID.randomUUID()
        // Instant.parse expects ISO-8601 text such as the UTC timestamps passed in.
        val at = Instant.parse(createdAt)
        // Sold at 10 apiece, bought at 6.
        database.orderQueries.updateorder(at, id, 10 * lines, client, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, 1, "1",
            declined, debt, at.takeIf { deleted }, at)
        database.orderQueries.insertorderproduct(id, product, lines, 10.0, 6.0)
        return id
    }

    private fun saveProductAndOrders(): UUID {
        // The lamp is priced at 12 and bought at 7 now: the reports count each sale at the prices of its line.
        database.productQueries.insert("Lamp", 5.0, 1, 12.0, 7.0, null, MeasureUnit.PIECES, null, false, null, null, product, null)
        val ann = UUID.randomUUID()
        // Ann starts with no debt; her id is returned so the tests can ask for her report.
        database.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Ann", null, null, emptyList<String>(), ann,
            null, null, null, null, null)))
        // These are the counted orders: 2 pieces for 20, 1 piece for 10 for client 7, and 3 pieces
        // for 30 on Ann's debt. The next orders, of 9, 7 and 4 pieces, are left out as declined,
        // deleted and outside the period.
        saveOrder("2024-03-02T10:00:00Z", 2.0)
        saveOrder("2024-03-02T12:00:00Z", 1.0, client = 7)
        saveOrder("2024-03-05T10:00:00Z", 3.0, debt = true, customer = ann)
        saveOrder("2024-03-06T10:00:00Z", 9.0, declined = true)
        saveOrder("2024-03-07T10:00:00Z", 7.0, debt = true, customer = ann, deleted = true)
        saveOrder("2024-04-02T10:00:00Z", 4.0)
        runBlocking {
            val at = Instant.parse("2024-03-02T15:00:00Z")
            // The expense of 8 falls on the day of the first two orders; it is stored through
            // AccountSyncer.uploadItems.
            koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Rent", 8.0, at, at, null, null)).getOrThrow()
        }
        return ann
    }

    @Test
    fun aPeriodsReportsSumTheSavedOrdersAndExpenses() = runBlocking {
        val ann = saveProductAndOrders()
        // Ann repays 5 in the period; a repayment of 50 is deleted.
        listOf(5.0 to null, 50.0 to "2024-03-07T10:00:00Z").forEach { (amount, deletedAt) ->
            (koin.get<QueryDatabase>() as SqlDriver).execute(null, "INSERT INTO paymentEntity (payment_id, amount, customer_id, type, cashless, created_at, deleted_at) VALUES (?, ?, ?, 'REPAYMENT', 0, '2024-03-06T10:00:00Z', ?)", 4) {
                // The bind indexes are zero-based for the statement's 4 parameters; a null
                // deletedAt leaves the first repayment live.
                bindString(0, UUID.randomUUID().toString())
                bindDouble(1, amount)
                bindString(2, ann.toString())
                bindString(3, deletedAt)
            }
        }
        // A null client means the orders of every client.
        val sales = repository.fetchPage(march, null).getOrThrow()
        // The sum is 20 + 10 + 30, which gives 60.
        assertEquals(60.0, sales.sum, 1e-9)
        assertEquals(6.0, sales.soldPieces, 1e-9)
        // The average bill is 60 over 3 orders, which gives 20.
        assertEquals(20.0, sales.averageBill, 1e-9)
        // The only counted debt is Ann's order of 30; the deleted one of 70 is not included.
        assertEquals(30.0, sales.amountOfDebt, 1e-9)
        // One chart entry a day: two orders on the 2nd, the debt on the 5th.
        assertEquals(mapOf(LocalDate(2024, 3, 2) to 2L, LocalDate(2024, 3, 5) to 1L),
            sales.sales.associate { it.date to it.amountOfOrders })

        val profits = repository.syncState(march).getOrThrow()
        assertEquals(60.0, profits.totalSalesAmount, 1e-9)
        // The 6 pieces at the line's purchase price of 6 give 36, not 6 × 7.
        assertEquals(36.0, profits.totalPurchaseAmount, 1e-9)
        assertEquals(24.0, profits.totalGrossProfit, 1e-9)
        assertEquals(8.0, profits.totalExpenses, 1e-9)
        // Gross profit is 60 − 36 = 24, and less the 8 of expenses that gives 16.
        assertEquals(16.0, profits.totalProfit, 1e-9)
        // Averaged over the days of orders not on credit: the 2nd alone.
        assertEquals(16.0, profits.averageProfit, 1e-9)
        // Sales less debts less expenses, with the repayments.
        assertEquals(5.0, profits.totalDebtRepayments, 1e-9)
        // Cash in hand is 60 sales − 30 debt − 8 expense + 5 repaid, which gives 27; the deleted
        // repayment of 50 is ignored.
        assertEquals(27.0, profits.totalCacheInHand, 1e-9)
        // Profit per day: the first day gives 30 − 18 − 8 = 4, and the debt day gives 30 − 18 =
        // 12.
        assertEquals(listOf(LocalDate(2024, 3, 2) to 4.0, LocalDate(2024, 3, 5) to 12.0),
            profits.profitsAndLosses.map { it.date to it.profit })

        // One row for the lamp: 6 pieces sold, worth 60.
        val products = repository.updateEntry(march, false, null, false).getOrThrow()
        assertEquals(listOf(6.0), products.products.map { it.sold })
        assertEquals(60.0, products.amountOfSoldProducts, 1e-9)

        // Ann's report lists only her live debt order.
        val customer = repository.refreshAccount(march, ann).getOrThrow()
        assertEquals(listOf("Ann" to OrderStatus.DEBT), customer.orders.map { it.customer.name to it.orderStatus })
        assertEquals(30.0, customer.ordersDebtSum, 1e-9)

        // The PDF data is grouped by day, with keys only for the days of counted orders.
        val pdf = repository.loadDetails(march).getOrThrow()
        assertEquals(60.0, pdf.totalRevenueForPeriod, 1e-9)
        // Each line gave 2 a piece off the lamp's price.
        assertEquals(12.0, pdf.salesReportPDFProducts.values.flatten().flatMap { it.products }.sumOf { it.discount }, 1e-9)
        assertEquals(setOf(LocalDate(2024, 3, 2), LocalDate(2024, 3, 5)), pdf.salesReportPDFProducts.keys)
    }

    @Test
    fun aClientsSalesReportCountsOnlyTheirOrders() = runBlocking {
        saveProductAndOrders()
        // Client 7's report covers just the one-piece order of 10, which carried no debt.
        val sales = repository.fetchPage(march, 7).getOrThrow()
        assertEquals(10.0, sales.sum, 1e-9)
        assertEquals(1.0, sales.soldPieces, 1e-9)
        assertEquals(0.0, sales.amountOfDebt, 0.0)
    }

    @Test
    fun anEmptyPeriodGivesZerosAndAveragesOverOneDay() = runBlocking {
        // No rows are saved for this period.
        val january = CustomPeriod(LocalDate(2023, 1, 1), LocalDate(2023, 1, 31))
        val profits = repository.syncState(january).getOrThrow()
        assertEquals(0.0, profits.totalSalesAmount, 0.0)
        // With no orders, the average profit comes out as 0.0.
        assertEquals(0.0, profits.averageProfit, 0.0)
        assertTrue(profits.profitsAndLosses.isEmpty())
        val products = repository.updateEntry(january, false, null, false).getOrThrow()
        assertTrue(products.products.isEmpty())
        assertEquals(0.0, products.soldPieces, 0.0)
    }

    @Test
    fun aFailingQueryComesBackAsAFailedReport() = runBlocking {
        // With the order lines' table gone, these reports come back as failed Results rather than
        // throwing.
        koin.get<QueryDatabase>().execute(null, "DROP TABLE orderProductEntity", 0)
        assertTrue(repository.loadDetails(march).isFailure)
        assertTrue(repository.updateEntry(march, false, null, false).isFailure)
    }
}
