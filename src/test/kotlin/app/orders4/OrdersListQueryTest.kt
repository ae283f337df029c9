/*
 * Checks the sortOrders query over the database Koin provides. Three orders are saved with
 * updateorder, two inside the March window and one after it. Each assertion reads back the ids for
 * one filter, start or search text.
 */
package app.orders4

import app.data.AppDatabase
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The orders list's query over the started app's database: orders saved through the orders'
 * query group come back in the chosen period, newest first, kept or dropped by the list's filter
 * and search.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersListQueryTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so every use looks the database up in the Koin that is current for the running
     * test.
     */
    private val db get() = GlobalContext.get().get<AppDatabase>()

    /**
     * Returns the new random id; createdAt fills both timestamp arguments, and the number also
     * fills its text form.
     */
    private fun save(number: Long, createdAt: String, isDecline: Boolean, isDebt: Boolean) = UUID.randomUUID().also {
        db.orderQueries.updateorder(
            Instant.parse(createdAt), it, 10.0 * number, null, 0.0, 0.0, false, 0.0, null, null,
            null, 0.0, number, "$number", isDecline, isDebt, null, Instant.parse(createdAt),
        )
    }

    /**
     * Only the start moves while the end stays fixed; a null text means no search.
     */
    private fun list(filter: String, text: String? = null, start: String = "2026-03-01T00:00:00Z") =
        db.orderQueries.sortOrders(start, "2026-03-31T23:59:59Z", text, null, filter).executeAsList().map { it.order_id }

    @Test
    fun periodFilterAndSearchChooseTheListedOrders() {
        val debt = save(7, "2026-03-01T09:00:00Z", isDecline = false, isDebt = true)
        val canceled = save(12, "2026-03-05T09:00:00Z", isDecline = true, isDebt = false)
        save(8, "2026-04-02T09:00:00Z", isDecline = false, isDebt = true)

        // Newest first, and the April order falls outside the window.
        assertEquals(listOf(canceled, debt), list("ALL_ORDERS"))
        // Moving the start a day on drops the debt order, which was saved on the window's first
        // morning.
        assertEquals(listOf(canceled), list("ALL_ORDERS", start = "2026-03-02T00:00:00Z"))
        assertEquals(listOf(debt), list("DEBT_ORDERS"))
        assertEquals(listOf(canceled), list("CANCELED_ORDERS"))
        // No order has a history row, so none counts as updated.
        assertEquals(emptyList<UUID>(), list("UPDATED_ORDERS"))
        // The search 12 matches only the canceled order's number, not 7.
        assertEquals(listOf(canceled), list("ALL_ORDERS", text = "12"))
    }
}
