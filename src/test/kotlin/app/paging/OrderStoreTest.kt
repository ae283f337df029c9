/*
 * Checks the order store, taken from the global Koin context, against the app's database. Orders
 * built by the helpers below are saved with syncBatch and read back through the March list query,
 * loadSession, fetchAll, fetchItems and removeSession. The tests also check the stock that is
 * given back when orders are declined and deleted. Before any order is built, products are stored
 * through the gateway, so that order lines point at stored products. Each test resolves its
 * collaborators from GlobalContext anew, and tearDown stops that context after the test.
 */
package app.paging

import app.data.AppDatabase
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.order2.OrderListItemDomain
import app.order2.OrderProduct
import app.order2.OrderStatus
import app.orders4.CustomerEntity
import app.period.CustomPeriod
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import orders2.OrderFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The order store as the started app's Koin gives it, over the app's database: orders saved with
 * their lines come back in the orders list and with their products; declining and deleting give
 * stock back once. No module gives the app's HTTP client yet, so a plain one is loaded for the
 * products' gateway that puts the products in (these calls don't reach it).
 */
@RunWith(RobolectricTestRunner::class)
class OrderStoreTest {
    /**
     * Every helper below resolves from GlobalContext, so each test relies on a context being
     * started for it and closed here.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The window for the list and customer queries: orders created on 2, 3 or 4 March fall inside
     * it, and one created on 1 April does not.
     */
    private val march = CustomPeriod(LocalDate(2026, 3, 1), LocalDate(2026, 3, 31))

    /**
     * Adds a module with a default HttpClient to the running context before resolving Gateway, so
     * a gateway that needs a client can be built; each test calls it once, before storing
     * products.
     */
    private fun gateway(): Gateway {
        loadKoinModules(module { single { HttpClient() } })
        return GlobalContext.get().get()
    }

    /**
     * Resolved on every use, so it also works after gateway() has added its module.
     */
    private fun store() = GlobalContext.get().get<SessionRepository>()

    /**
     * Builds a product with a random id, the given model and stock amount, and the same 12.5 and
     * 8.0 that order lines carry. It is stored through queueList, and getOrThrow fails the test if
     * storing fails.
     */
    private suspend fun product(gateway: Gateway, model: String, amount: Double) =
        Product(UUID.randomUUID(), model, amount, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)
            .also { gateway.queueList(listOf(it)).getOrThrow() }

    /**
     * The order's fifth number is 12.5 times the summed line amounts: lines of 2.0 and 1.0 give
     * 12.5 × 3.0 = 37.5. The display number is the order number as text, and every line carries
     * the order's own random id.
     */
    private fun order(number: Long, createdAt: String, lines: Map<UUID, Double>, customerId: UUID? = null) = UUID.randomUUID().let { id ->
        OrderWithOrderProducts(
            OrderDto(0.0, 0.0, 0.0, 0.0, 12.5 * lines.values.sum(), number, null, null, null, "$number", id, customerId,
                Instant.parse(createdAt), null, null, null, false, false, false),
            lines.map { (productId, amount) -> OrderProduct(amount, 12.5, 8.0, productId, id) },
        )
    }

    /**
     * Takes the first emission of the flow that lookupByKey returns, which is one snapshot of the
     * March list for the filter.
     */
    private suspend fun listed(filter: OrderFilter): List<OrderListItemDomain> =
        store().lookupByKey(march, filter, null, null).getOrThrow().first()

    /**
     * The result is used as a read of the stored product; the repository test calls deleteById on
     * the same product again and again and still gets it back. The !! fails the test if the
     * product is missing.
     */
    private suspend fun stock(gateway: Gateway, product: Product) = gateway.deleteById(product.productId).getOrThrow()!!.amount

    @Test
    fun savedOrdersAreListedAndReadBackWithTheirProducts() = runBlocking {
        val gateway = gateway()
        val tea = product(gateway, "Green tea", 10.0)
        val milk = product(gateway, "Milk", 5.0)
        val first = order(7, "2026-03-02T09:00:00Z", mapOf(tea.productId to 2.0, milk.productId to 1.0))
        val second = order(8, "2026-03-04T09:00:00Z", mapOf(tea.productId to 1.0))
        // All three orders are saved, but the April order lies outside March, so the list returns
        // only two rows.
        store().syncBatch(listOf(first, second, order(9, "2026-04-01T09:00:00Z", emptyMap()))).getOrThrow()

        // The period's orders, newest first, all paid.
        val rows = listed(OrderFilter.ALL_ORDERS)
        // Newest first: order 8, created on 4 March, comes before order 7, created on 2 March.
        assertEquals(listOf("8", "7"), rows.map { it.displayNumber })
        assertEquals(listOf(OrderStatus.PAID, OrderStatus.PAID), rows.map { it.orderStatus })
        // rows[1] is order 7, whose total is 12.5 × (2.0 + 1.0) = 37.5.
        assertEquals(37.5, rows[1].totalPrice, 0.0)

        // loadSession resolves the order's lines to Product values, so the models can be read from
        // them.
        val saved = store().loadSession(first.order.orderId).getOrThrow()!!
        assertEquals("7", saved.order.displayNumber)
        assertEquals(setOf("Green tea", "Milk"), saved.products.map { (it as Product).model }.toSet())
        // An unknown id gives a successful null, not a failure.
        assertNull(store().loadSession(UUID.randomUUID()).getOrThrow())
        assertEquals(9L, store().dao.countRecords())
    }

    @Test
    fun savingAgainDropsRemovedLinesAndSyncedOrdersLeaveTheQueue() = runBlocking {
        val gateway = gateway()
        val tea = product(gateway, "Green tea", 10.0)
        val milk = product(gateway, "Milk", 5.0)
        val first = order(7, "2026-03-02T09:00:00Z", mapOf(tea.productId to 2.0, milk.productId to 1.0))
        store().syncBatch(listOf(first)).getOrThrow()
        // Saving the same order again with only its tea line replaces its lines, so the milk line
        // is gone.
        store().syncBatch(listOf(OrderWithOrderProducts(first.order, first.products.take(1)))).getOrThrow()

        // fetchAll gives the orders still waiting to be sent; here there is one, holding only the
        // tea line.
        val lines = store().fetchAll().getOrThrow().single()
        assertEquals(listOf(tea.productId), lines.products.map { (it as OrderProduct).productId })
        // Given a product id, removeSession returns the orders that still have a line for that
        // product. Milk's line was dropped, so milk's result is empty.
        assertEquals(listOf(first.order.orderId), store().removeSession(tea.productId).getOrThrow().map { it.order.orderId })
        assertEquals(emptyList<Any>(), store().removeSession(milk.productId).getOrThrow())

        // Passing the bare order to insertAll takes it off the queue that fetchAll reads.
        store().insertAll(listOf(first.order)).getOrThrow()
        assertEquals(emptyList<Any>(), store().fetchAll().getOrThrow())
    }

    @Test
    fun decliningAndDeletingGiveStockBackOnce() = runBlocking {
        val gateway = gateway()
        val tea = product(gateway, "Green tea", 10.0)
        val declined = order(7, "2026-03-02T09:00:00Z", mapOf(tea.productId to 3.0))
        val kept = order(8, "2026-03-03T09:00:00Z", mapOf(tea.productId to 2.0))
        store().syncBatch(listOf(declined, kept)).getOrThrow()

        // The declined order stays in the list. It moves under the canceled filter and takes the
        // CANCELED status.
        store().deleteOrder(declined.order.orderId).getOrThrow()
        assertEquals(listOf("7"), listed(OrderFilter.CANCELED_ORDERS).map { it.displayNumber })
        // last() is order 7, because the list runs newest first.
        assertEquals(OrderStatus.CANCELED, listed(OrderFilter.ALL_ORDERS).last().orderStatus)

        // Deleting both gives back only the lines of the order that was not declined.
        store().deleteOrders(setOf(declined.order.orderId, kept.order.orderId)).getOrThrow()
        // 10.0 + 3.0 from the decline + 2.0 from deleting the kept order = 15.0. Saving the orders
        // took no stock, and the declined order's 3.0 came back only once.
        assertEquals(15.0, stock(gateway, tea), 0.0)
        // After the delete, both orders, the canceled one included, are gone from the list.
        assertEquals(emptyList<OrderListItemDomain>(), listed(OrderFilter.ALL_ORDERS))
    }

    @Test
    fun aCustomersOrdersCarryTheCustomer() = runBlocking {
        // The customer is written straight into the database's customer table, so the order
        // queries can attach it.
        val db = GlobalContext.get().get<AppDatabase>()
        val anna = UUID.randomUUID()
        db.customerQueries.insertOrReplaceCustomers(listOf(CustomerEntity(15.0, 5.0, null, "Anna", "Kazan", null,
            listOf("+7900"), anna, null, Instant.parse("2026-01-01T00:00:00Z"), null, null, null)))
        val hers = order(7, "2026-03-02T09:00:00Z", emptyMap(), anna)
        // The second order has no customer.
        store().syncBatch(listOf(hers, order(8, "2026-03-03T09:00:00Z", emptyMap()))).getOrThrow()

        // Given a customer id, fetchItems returns only that customer's orders in the period, each
        // carrying the customer's stored fields.
        val rows = store().fetchItems(march, anna).getOrThrow()
        assertEquals(listOf(hers.order.orderId), rows.map { it.orderId })
        assertEquals("Anna", rows.single().customer.name)
        assertEquals(15.0, rows.single().customer.debt, 0.0)
        // Reversed to oldest first: order 7 carries the customer and order 8 has none.
        assertEquals(listOf("Anna", null), listed(OrderFilter.ALL_ORDERS).reversed().map { it.customer?.name })
    }
}
