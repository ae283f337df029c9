/*
 * Checks that an order history saved with upsertOrderHistories reads back from getOrderHistory
 * with every column unchanged, except the update time, which becomes the save instant passed in.
 * The queries come from the AppDatabase in the global Koin context, which must already be started,
 * and the After step stops Koin.
 */
package app.db

import app.data.AppDatabase
import app.history.OrderHistoryProduct
import app.measure.MeasureUnit
import app.order2.OrderStatus
import app.orderhistory.model.OrderHistoryItem
import customers.Customer
import java.util.UUID
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Order histories kept in the started app's database: written by RecordBinder, read by RowMapper through OrderHistoryFactory. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryQueriesTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Lists every field of an item in a fixed order so that two items can be compared column by
     * column; index 22 is updatedAt.
     */
    private fun columns(item: OrderHistoryItem) = with(item) {
        listOf(orderHistoryId, orderId, editorPhoneNumber, oldCustomer, newCustomer, oldComment, newComment, oldOrderStatus,
            newOrderStatus, oldProducts, newProducts, oldDiscount, newDiscount, oldPercentDiscount, newPercentDiscount, oldDelivery,
            newDelivery, oldCommission, newCommission, oldTotalPrice, newTotalPrice, createdAt, updatedAt, deletedAt, syncedAt)
    }

    @Test
    fun aHistoryReadsBackColumnByColumnWithItsUpdateTimeTheSave() {
        val queries = GlobalContext.get().get<AppDatabase>().orderHistoryQueries
        val order = UUID.randomUUID()
        val anna = Customer(0.0, 0.0, null, "Anna", "Riga", null, listOf("+371 2000000"), UUID.randomUUID(), null, null, null, null, null)
        val ivan = Customer(0.0, 0.0, null, "Ivan", "Jelgava", null, listOf("+371 3000000"), UUID.randomUUID(), null, null, null, null, null)
        val lamp = OrderHistoryProduct(UUID.randomUUID(), "Lamp", 2.0, 10.0, MeasureUnit.PIECES)
        val created = Instant.parse("2024-05-01T10:00:00Z")
        val saved = Instant.parse("2024-05-02T10:00:00Z")
        // newProducts holds the same lamp twice, so the read-back must keep both duplicates and
        // their order.
        val item = OrderHistoryItem(UUID.randomUUID(), order, "+371 1", anna, ivan, "at noon", "by the door", OrderStatus.PAID,
            OrderStatus.DEBT, listOf(lamp), listOf(lamp, lamp), 1.0, 2.0, false, true, 3.0, 4.0, 5.0, 6.0, 20.0, 35.0, created, null,
            Instant.parse("2024-05-03T10:00:00Z"), Instant.parse("2024-05-04T10:00:00Z"))

        queries.upsertOrderHistories(listOf(item), saved)

        // The expected list is the item's own columns with updatedAt (index 22) replaced by saved,
        // and the order must have exactly one history.
        assertEquals(columns(item).toMutableList().also { it[22] = saved }, columns(queries.getOrderHistory(order).single()))
    }
}
