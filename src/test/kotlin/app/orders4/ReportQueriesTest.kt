/*
 * Checks the report, product and expense queries over the database of the app Koin starts. Rows
 * are seeded with raw SQL through the SqlDriver, so each row sets just the columns a report reads,
 * such as deleted_at or is_decline. Each test then runs the generated queries over the March
 * window and compares lists, sums or maps.
 */
package app.orders4

import app.cash.sqldelight.db.SqlDriver
import app.data.AppDatabase
import app.database.migration.QueryDatabase
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The period reports of reports.sq, over the app's database as the started app's Koin gives it. */
@RunWith(RobolectricTestRunner::class)
class ReportQueriesTest {
    /**
     * Read when the instance is built; JUnit builds one instance per test, so each test reads the
     * Koin started for it.
     */
    private val koin = GlobalContext.get()
    private val reports = koin.get<AppDatabase>().reportQueries
    /**
     * The same database as a raw driver, for inserts that set columns directly.
     */
    private val driver: SqlDriver = koin.get<QueryDatabase>()
    /**
     * Both bounds are ISO text, the same form in which these rows store created_at.
     */
    private val march = "2024-03-01T00:00:00Z" to "2024-03-31T23:59:59Z"

    @After
    fun stop() {
        // The driver is closed first, then Koin is stopped so the next test starts with its own.
        driver.close()
        stopKoin()
    }

    private fun addOrder(id: String, totalPrice: Double, createdAt: String, client: Long? = null, declined: Boolean = false,
        debt: Boolean = false, deletedAt: String? = null, customer: UUID? = null, discount: Double = 0.0) {
        // Ten placeholders, as the count says. The discount column stays 0 and the given discount
        // goes into calculated_discount. Every order gets number 1 and display number '1'.
        driver.execute(null,
            "INSERT INTO orderEntity (order_id, client_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at, deleted_at, customer_id) VALUES (?, ?, 0, ?, 0, 0, 0, 1, '1', ?, ?, ?, ?, ?, ?, ?)", 10) {
            bindString(0, id)
            bindLong(1, client)
            bindDouble(2, discount)
            bindDouble(3, totalPrice)
            bindBoolean(4, declined)
            bindBoolean(5, debt)
            bindString(6, createdAt)
            // created_at is reused as updated_at.
            bindString(7, createdAt)
            bindString(8, deletedAt)
            // The customer is stored as UUID text, or NULL when there is none.
            bindString(9, customer?.toString())
        }
    }

    private fun addExpense(amount: Double, createdAt: String, deletedAt: String? = null) {
        // Every expense is described as rent and gets a random id; only the amount and the two
        // timestamps vary.
        driver.execute(null, "INSERT INTO expenseEntity (expense_id, desc, amount, created_at, deleted_at) VALUES (?, 'rent', ?, ?, ?)", 4) {
            bindString(0, UUID.randomUUID().toString())
            bindDouble(1, amount)
            bindString(2, createdAt)
            bindString(3, deletedAt)
        }
    }

    @Test
    fun aCustomersReportListsTheirOrdersAndSumsThoseNotDeclined() {
        val ann = UUID.randomUUID()
        val (first, second, declined) = List(3) { UUID.randomUUID() }
        addOrder(first.toString(), 100.0, "2024-03-02T10:00:00Z", customer = ann, debt = true)
        addOrder(second.toString(), 40.0, "2024-03-03T10:00:00Z", customer = ann)
        addOrder(declined.toString(), 900.0, "2024-03-04T10:00:00Z", customer = ann, declined = true)
        addOrder(UUID.randomUUID().toString(), 30.0, "2024-03-05T10:00:00Z", customer = UUID.randomUUID())
        addOrder(UUID.randomUUID().toString(), 20.0, "2024-03-06T10:00:00Z")
        // All three of the customer's orders, the declined one too, newest first; other customers'
        // orders and the order without a customer are left out.
        assertEquals(listOf(declined, second, first),
            reports.selectOrdersForPeriod(ann, march.first, march.second).executeAsList().map { it.orderId })
        val report = reports.selectCustomerAggregate(ann, march.first, march.second).executeAsOne()
        // 140 = 100 + 40: the declined 900 is left out of the sum.
        assertEquals(140.0, report.sum!!, 1e-9)
        // Only the order marked as debt counts, giving 100.
        assertEquals(100.0, report.totalDebt!!, 1e-9)
        // Every customer's orders, but never those without a customer.
        assertEquals(170.0, reports.selectCustomerAggregate(null, march.first, march.second).executeAsOne().sum!!, 1e-9)
    }

    /**
     * Seeds a product with inStock in stock, plus one order line selling sold of it at price 9 in
     * the given order.
     */
    private fun addSoldProduct(model: String, barcode: String, inStock: Double, order: UUID, sold: Double) {
        val product = UUID.randomUUID().toString()
        driver.execute(null, "INSERT INTO productEntity (product_id, model, barcode, amount, per_stack, price, unit, is_discount_prohibited, created_at) VALUES (?, ?, ?, ?, 1, 9.5, 'PIECES', 0, '2024-01-01T00:00:00Z')", 4) {
            bindString(0, product)
            bindString(1, model)
            bindString(2, barcode)
            bindDouble(3, inStock)
        }
        driver.execute(null, "INSERT INTO orderProductEntity (product_id, order_id, amount, price) VALUES (?, ?, ?, 9)", 3) {
            bindString(0, product)
            bindString(1, order.toString())
            bindDouble(2, sold)
        }
    }

    @Test
    fun theProductsReportListsWhatWasSoldInThePeriodByModelOrBarcode() {
        val products = koin.get<AppDatabase>().productQueries
        val (marchOrder, aprilOrder) = List(2) { UUID.randomUUID() }
        addOrder(marchOrder.toString(), 10.0, "2024-03-02T10:00:00Z")
        addOrder(aprilOrder.toString(), 10.0, "2024-04-02T10:00:00Z")
        addSoldProduct("Lamp", "4600001", 3.0, marchOrder, 2.0)
        addSoldProduct("Desk", "4600002", 0.0, marchOrder, 1.0)
        addSoldProduct("Chair", "4600003", 5.0, aprilOrder, 4.0)
        // A deleted order of the period sold nothing.
        val deletedOrder = UUID.randomUUID()
        addOrder(deletedOrder.toString(), 10.0, "2024-03-03T10:00:00Z", deletedAt = "2024-03-04T10:00:00Z")
        addSoldProduct("Shelf", "4600004", 2.0, deletedOrder, 1.0)
        fun report(search: String?, byBarcode: Long) =
            products.selectProductsForPeriod(march.first, march.second, search, byBarcode, false).executeAsList()
                .associate { it.model to it.sold_amount }
        // March only: the April order's Chair and the deleted order's Shelf stay out, and Desk
        // shows though none is left in stock.
        assertEquals(mapOf("Lamp" to 2.0, "Desk" to 1.0), report(null, 0))
        // With byBarcode 0, a barcode given as search text finds nothing.
        assertEquals(emptyMap<String, Double>(), report("4600002", 0))
        // With byBarcode 1, the text matches the barcode and finds the Desk alone.
        assertEquals(mapOf("Desk" to 1.0), report("4600002", 1))
    }

    @Test
    fun theExpensesOfAPeriodAreListedNewestFirstAndSummed() {
        val expenses = koin.get<AppDatabase>().expenseQueries
        addExpense(10.0, "2024-03-02T10:00:00Z")
        addExpense(5.5, "2024-03-09T10:00:00Z")
        addExpense(99.0, "2024-03-10T10:00:00Z", deletedAt = "2024-03-11T10:00:00Z")
        addExpense(7.0, "2024-04-02T10:00:00Z")
        // 15.5 = 10 + 5.5: the deleted 99 and the April 7 are left out.
        assertEquals(15.5, expenses.getExpenseAmountForPeriod(march.first, march.second).executeAsOne().totalExpense!!, 1e-9)
        // Newest first, so the later 5.5 comes before 10.
        assertEquals(listOf(5.5, 10.0), expenses.getExpenses(march.first, march.second).executeAsList().map { it.amount })
    }

    @Test
    fun declinedDeletedAndOtherClientsOrdersStayOutOfTheSums() {
        addOrder("a", 100.0, "2024-03-02T10:00:00Z", client = 1, discount = 5.0)
        addOrder("b", 40.0, "2024-03-03T10:00:00Z", client = 2)
        addOrder("declined", 900.0, "2024-03-04T10:00:00Z", declined = true, discount = 50.0)
        addOrder("deleted", 800.0, "2024-03-05T10:00:00Z", deletedAt = "2024-03-06T10:00:00Z", discount = 40.0)
        // 140 = 100 + 40 from a and b; a null client sums every client's orders.
        assertEquals(140.0, reports.getSalesSumForPeriod(march.first, march.second, null).executeAsOne().salesSum!!, 1e-9)
        // The profit and loss' discounts too.
        assertEquals(5.0, reports.getTotalDiscount(march.first, march.second).executeAsOne().totalDiscount!!, 1e-9)
        // Client 2 narrows the sum to b's 40.
        assertEquals(40.0, reports.getSalesSumForPeriod(march.first, march.second, 2).executeAsOne().salesSum!!, 1e-9)
        // No order in the period: the sum is null and the average bill 0.
        assertNull(reports.getSalesSumForPeriod("2025-01-01T00:00:00Z", "2025-01-31T00:00:00Z", null).executeAsOne().salesSum)
        assertEquals(0.0, reports.getAverageBillForPeriod("2025-01-01T00:00:00Z", "2025-01-31T00:00:00Z", null).executeAsOne().averageBill!!, 0.0)
    }
}
