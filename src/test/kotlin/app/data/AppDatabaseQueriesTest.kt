/*
 * Checks the generated query groups against rows written with raw SQL through the driver:
 * customers and payments, products, orders with their lines, and product movements. Each test
 * starts its own Koin with only databaseModule on Robolectric's application and takes the
 * AppDatabase and the QueryDatabase driver from it. The stop hook closes that driver before
 * stopping Koin. Because the rows are written with plain INSERT statements, the tests check how
 * the generated readers map stored columns back to Kotlin values, such as a comma-joined phone
 * string, 0 and 1 flags, and time text.
 */
package app.data

import android.app.Application
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.enums.Operation
import app.orders4.PaymentEntity
import app.payment2.PaymentType
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/** The query groups of the app's database, as databaseModule gives it, over schema version 6. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseQueriesTest {
    private lateinit var koin: KoinApplication
    private lateinit var database: AppDatabase
    private lateinit var driver: SqlDriver

    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @Before
    fun start() {
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }
        database = koin.koin.get()
        // QueryDatabase is used as the SqlDriver, so raw statements go to the same database that
        // the queries read.
        driver = koin.koin.get<QueryDatabase>()
    }

    @After
    fun stop() {
        driver.close()
        stopKoin()
    }

    /**
     * Indexes 0 to 4 bind the five placeholders in order. City and rate may be null, and debt and
     * personal discount are fixed at 0.
     */
    private fun addCustomer(id: UUID, name: String, city: String?, phones: String, rate: Double? = null) {
        driver.execute(null,
            "INSERT INTO customerEntity (customer_id, name, city, debt, rate, personal_discount, phones) VALUES (?, ?, ?, 0, ?, 0, ?)", 5) {
            bindString(0, id.toString())
            bindString(1, name)
            bindString(2, city)
            bindDouble(3, rate)
            bindString(4, phones)
        }
    }

    /**
     * Every payment gets the fixed time as createdAt; only updatedAt can differ.
     */
    private fun payment(id: UUID, customer: UUID, type: PaymentType, amount: Double, updatedAt: Instant = created) =
        PaymentEntity(id, amount, null, customer, null, type, false, null, created, updatedAt, null, null)

    @Test
    fun aCustomersPhonesAreReadOneByOneAndARewrittenPaymentKeepsItsCreationTime() {
        val customer = UUID.randomUUID()
        // Both phones are stored together as one comma-joined string.
        addCustomer(customer, "Ann", "Riga", "+371 1,+371 2")
        val repayment = UUID.randomUUID()
        val queries = database.paymentQueries

        queries.insertAndUpdatePayments(listOf(payment(repayment, customer, PaymentType.REPAYMENT, 40.0)))
        // selectDebtDetails splits that string back into two phones, and a customer id with no row
        // gives null.
        assertEquals(listOf("+371 1", "+371 2"), queries.selectDebtDetails(customer)!!.phones)
        assertNull(queries.selectDebtDetails(UUID.randomUUID()))

        // A second write of a stored payment updates it and keeps its created_at.
        val later = Instant.parse("2024-03-02T10:00:00Z")
        // The payment is written again with the same id, amount 50 and a later updatedAt. The row
        // is updated in place, its amount reads 50, and createdAt still reads the fixed time.
        queries.insertAndUpdatePayments(listOf(payment(repayment, customer, PaymentType.REPAYMENT, 50.0, later)))
        assertEquals(50.0, queries.selectPaymentById(repayment)!!.amount, 1e-9)
        assertEquals(created, queries.selectPaymentById(repayment)!!.createdAt)

        // A customer whose one payment is deleted is not counted among the debt notebook's debtors.
        val bob = UUID.randomUUID()
        addCustomer(bob, "Bob", null, "777")
        val bobsDebt = UUID.randomUUID()
        queries.insertAndUpdatePayments(listOf(payment(bobsDebt, bob, PaymentType.DEBT, 10.0)))
        queries.deletePayment(bobsDebt)
        // The debtor count of 1 leaves out Bob, whose only payment was deleted.
        assertEquals(1L, queries.selectDebts(1, null).numberOfDebtors)
    }

    @Test
    fun productsOrdersAndOrderLinesAreRead() {
        val product = UUID.randomUUID()
        // Amount 3, price 9.5, unit PIECES, and the discount ban stored as 1. created_at is
        // written as the Instant's ISO text.
        driver.execute(null,
            "INSERT INTO productEntity (product_id, model, amount, per_stack, price, unit, is_discount_prohibited, created_at) VALUES (?, 'Lamp', 3, 1, 9.5, ?, 1, ?)", 3) {
            bindString(0, product.toString())
            bindString(1, "PIECES")
            bindString(2, created.toString())
        }
        val order = UUID.randomUUID()
        // Each money column gets its own value (discount 1, calculated 2, delivery 3, commission
        // 4) so the read-back can tell them apart. percent_discount and is_debt are 1, and
        // is_decline is 0.
        driver.execute(null,
            "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at) VALUES (?, 1, 2, 1, 3, 4, 7, '#7', 28.5, 0, 1, ?, ?)", 3) {
            bindString(0, order.toString())
            bindString(1, created.toString())
            bindString(2, created.toString())
        }

        driver.execute(null, "INSERT INTO orderProductEntity (product_id, order_id, amount, price) VALUES (?, ?, 2, 9)", 2) {
            bindString(0, product.toString())
            bindString(1, order.toString())
        }
        // A line whose product row is gone is left out of the order's lines.
        driver.execute(null, "INSERT INTO orderProductEntity (product_id, order_id, amount, price) VALUES (?, ?, 1, 1)", 2) {
            bindString(0, UUID.randomUUID().toString())
            bindString(1, order.toString())
        }
        // executeAsOne would fail if two rows came back, so this also proves the line without a
        // product row is left out.
        val line = database.orderProductQueries.createOrderQuery(order).executeAsOne()
        assertEquals("Lamp", line.model)
        // The line's amount (2) and the product's stock amount (3) come back as separate fields.
        assertEquals(2.0, line.orderProductAmount, 1e-9)
        assertEquals(3.0, line.productAmount, 1e-9)

        val stored = database.productQueries.getProducts().executeAsOne()
        assertEquals(product, stored.productId)
        assertEquals("Lamp", stored.model)
        // The stored 1 reads back as true, and the ISO text reads back as the same Instant.
        assertTrue(stored.isDiscountProhibited)
        assertEquals(created, stored.createdAt)

        assertEquals("Lamp", database.productQueries.findById(product).executeAsOne().model)
        // An order id used as a product id finds no product.
        assertNull(database.productQueries.findById(order).executeAsOneOrNull())

        val read = database.orderQueries.getOrders().executeAsOne()
        assertEquals(order, read.orderId)
        assertEquals(7L, read.number)
        assertEquals("#7", read.displayNumber)
        assertEquals(28.5, read.totalPrice, 1e-9)
        assertTrue(read.percentDiscount && read.isDebt && !read.isDecline)
        // The discount as typed, its amount, the delivery and the commission, each read from its own column.
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0), listOf(read.discount, read.calculatedDiscount, read.delivery, read.commission))
    }

    @Test
    fun movementsOfOrdersTakeTheOperationAndAreFoundByOrderAndProduct() {
        val order = UUID.randomUUID()
        val product = UUID.randomUUID()
        val inOrder = UUID.randomUUID()
        val outside = UUID.randomUUID()
        // One movement is tied to the order and the other has a NULL order_id. Both are
        // EXPENDITURE, with all three time columns set to the fixed time.
        for ((movement, orderId) in listOf(inOrder to order, outside to null)) {
            driver.execute(null,
                "INSERT INTO productMovementEntity (movement_id, product_id, order_id, operation, amount, per_stack, date, created_at, updated_at) VALUES (?, ?, ?, 'EXPENDITURE', 2, 1, ?, ?, ?)", 6) {
                bindString(0, movement.toString())
                bindString(1, product.toString())
                bindString(2, orderId?.toString())
                for (index in 3..5) bindString(index, created.toString())
            }
        }
        val queries = database.productMovementQueries

        assertEquals(inOrder, queries.findPaymentByMovement(order, product))
        // A null order finds the movement that has no order, so the lookup matches a NULL
        // order_id.
        assertEquals(outside, queries.findPaymentByMovement(null, product))

        // Afterwards the movement under inOrder's id reads CANCEL with a date later than the fixed
        // time, while the movement outside any order keeps EXPENDITURE.
        queries.insertWelriZa(Operation.CANCEL, listOf(order))
        // Both movements are listed for syncing, and keying them by movement_id lets each one be
        // checked on its own.
        val movements = queries.getWelriZaToSynchronize().associateBy { it.movement_id }
        assertEquals(Operation.CANCEL, movements.getValue(inOrder).operation)
        assertEquals(Operation.EXPENDITURE, movements.getValue(outside).operation)
        assertTrue(movements.getValue(inOrder).date > created)
    }
}
