package app.movements

import app.data.AppDatabase
import app.debt.LocalApi
import app.enums.MovementFilter
import app.gateway.Gateway
import app.items.ItemRepository
import app.measure.MeasureUnit
import app.orders4.CustomerEntity
import customers.Customer
import app.order2.Order
import app.period.CustomPeriod
import app.time.currentTime
import checkout.ProductItem
import io.ktor.client.HttpClient
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import products.form.Product
import java.util.UUID

/**
 * The orders' repository as the started app's Koin gives it, over the app's database: an order the database refuses
 * fails; saved again an order keeps its date; a customer's orders are totalled. The market's
 * currency comes from a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single<HttpClient> { api.client } }) }
    private val koin = GlobalContext.get()
    private val orders = koin.get<PaymentRepository>()
    private val gateway = koin.get<Gateway>()
    private val today = currentTime().toLocalDateTime(TimeZone.currentSystemDefault()).date
    private val period = CustomPeriod(today, today)
    private val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)

    init {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""
        runBlocking { gateway.queueList(listOf(tea)).getOrThrow() }
    }

    @After
    fun tearDown() {
        api.close()
        stopKoin()
    }

    private fun order(id: UUID, total: Double, debt: Boolean = false, customer: Customer? = null) =
        Order(id, null, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, 1L, "1", false, debt, total, currentTime())

    private fun teaLine(amount: String) = persistentListOf(ProductItem(selectedProduct = tea, amount = amount, price = 12.5))

    private fun sales() = runBlocking {
        koin.get<ItemRepository>().observeFiltered(tea.productId, MovementFilter.ALL, period).getOrThrow().first()
    }

    @Test
    fun anOrderThatTheDatabaseRefusesFails() = runBlocking {
        // The database refuses writes, as a full disk does: the order isn't stored, so its save fails, and the form
        // stays open with it rather than closing into its success page.
        val driver = koin.get<app.database.migration.QueryDatabase>() as app.cash.sqldelight.db.SqlDriver
        driver.execute(null, "PRAGMA query_only = ON", 0)
        val saved = orders.processOrder(order(UUID.randomUUID(), 25.0), teaLine("2"), null)
        driver.execute(null, "PRAGMA query_only = OFF", 0)
        assertTrue(saved.isFailure)
    }

    @Test
    fun anEditedOrderKeepsItsDate() = runBlocking {
        val orderId = UUID.randomUUID()
        val yesterday = currentTime() - 1.days
        val queries = koin.get<AppDatabase>().orderQueries
        queries.updateorder(yesterday, orderId, 25.0, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, 1L, "1", false, false, null, yesterday)

        // Saved again from the form, whose order is stamped now: the stored order keeps the day it was made.
        orders.processOrder(order(orderId, 62.5), teaLine("5"), null).getOrThrow()
        val stored = queries.orderQuery(orderId).executeAsOne()
        assertEquals(62.5, stored.totalPrice, 0.0)
        assertEquals(yesterday, stored.createdAt)
    }

    @Test
    fun aCustomersOrdersAreListedAndTotalledLessTheDeclinedOnes() = runBlocking {
        val anna = Customer(0.0, 0.0, null, "Anna", "Kazan", null, listOf("+7900"), UUID.randomUUID(), null, currentTime(), null, null, null)
        koin.get<AppDatabase>().customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(0.0, 0.0, null, "Anna", "Kazan", null,
            listOf("+7900"), anna.customerId, null, currentTime(), null, null, null)))
        val declined = UUID.randomUUID()
        orders.processOrder(order(UUID.randomUUID(), 20.0, customer = anna), teaLine("1"), null).getOrThrow()
        orders.processOrder(order(UUID.randomUUID(), 30.0, debt = true, customer = anna), teaLine("1"), null).getOrThrow()
        orders.processOrder(order(declined, 50.0, customer = anna), teaLine("1"), null).getOrThrow()
        orders.cancelTransaction(declined).getOrThrow()

        val report = orders.buildReport(period, anna.customerId).getOrThrow()
        assertEquals(3, report.orders.size)
        assertEquals(30.0, report.debtSum, 0.0)
        assertEquals(25.0, report.averageBill, 0.0)
        assertEquals(50.0, report.ordersSum, 0.0)
        // Each sale's movement carries the customer's phone.
        assertEquals(setOf("+7900"), sales().map { it.phoneNumber }.toSet())
        // With no customer the report is empty, not a failure.
        assertEquals(0.0, orders.buildReport(period, UUID.randomUUID()).getOrThrow().ordersSum, 0.0)
    }
}
