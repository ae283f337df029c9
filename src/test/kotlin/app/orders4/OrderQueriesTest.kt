package app.orders4

import app.data.AppDatabase
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The order queries that the orders' repositories run, over the started app's database: an
 * order saved with its lines reads back by id and in its customer's period, saving it again
 * updates it in place, and a removal of lines leaves the other lines.
 */
@RunWith(RobolectricTestRunner::class)
class OrderQueriesTest {
    @After
    fun tearDown() = stopKoin()

    private val db get() = GlobalContext.get().get<AppDatabase>()

    private fun save(orderId: UUID, customerId: UUID?, total: Double, createdAt: String, photo: String? = null) =
        db.orderQueries.updateorder(
            Instant.parse("2026-03-02T10:00:00Z"), orderId, total, null, 0.0, 0.0, false, 0.0, "note", photo,
            customerId, 0.0, 7L, "7", false, false, null, Instant.parse(createdAt),
        )

    @Test
    fun savedOrderReadsBackWithItsLinesAndInItsCustomersPeriod() {
        val orderId = UUID.randomUUID()
        val customerId = UUID.randomUUID()
        val (tea, milk, bread) = List(3) { UUID.randomUUID() }
        save(orderId, customerId, 40.0, "2026-03-01T09:00:00Z", "receipt.jpg")
        db.orderQueries.insertorderproduct(orderId, tea, 2.0, 10.0, 6.0)
        db.orderQueries.insertorderproduct(orderId, milk, 1.0, 20.0, null)
        db.orderQueries.insertorderproduct(orderId, bread, 1.0, 5.0, null)

        // Saving again updates the one row: the new total, the lines kept.
        save(orderId, customerId, 45.0, "2026-03-01T09:00:00Z", "receipt.jpg")
        val order = db.orderQueries.orderQuery(orderId).executeAsOne()
        assertEquals(45.0, order.totalPrice, 0.0)
        assertEquals("receipt.jpg", order.photo)
        assertNull(order.syncedAt)

        val march = { id: UUID? -> db.orderQueries.customerOrders(id, "2026-03-01T00:00:00Z", "2026-03-31T23:59:59Z").executeAsList() }
        assertEquals(listOf(orderId), march(customerId).map { it.orderId })
        assertEquals(emptyList<UUID>(), march(UUID.randomUUID()).map { it.orderId })
        assertEquals(emptyList<UUID>(),
            db.orderQueries.customerOrders(customerId, "2026-04-01T00:00:00Z", "2026-04-30T00:00:00Z").executeAsList())
        assertEquals(listOf(orderId), db.orderQueries.selectOrdersToSynchronize().executeAsList().map { it.orderId })

        val lines = db.orderProductQueries.orderProducts(orderId).executeAsList().associateBy { it.productId }
        assertEquals(setOf(tea, milk, bread), lines.keys)
        assertEquals(6.0, lines.getValue(tea).purchasePrice!!, 0.0)

        db.orderProductQueries.deleteOrderProducts(listOf(milk, bread), orderId)
        assertEquals(listOf(tea), db.orderProductQueries.orderProducts(orderId).executeAsList().map { it.productId })

        db.orderQueries.updateOrderPhoto(null, Instant.parse("2026-03-03T00:00:00Z"), orderId)
        assertNull(db.orderQueries.orderQuery(orderId).executeAsOne().photo)

        // A deleted order leaves its customer's orders.
        db.orderQueries.deleteOrders(Instant.parse("2026-03-04T00:00:00Z"), listOf(orderId))
        assertEquals(emptyList<UUID>(), march(customerId).map { it.orderId })
    }
}
