package app.expense.form

import app.history.OrderHistoryProduct
import app.measure.MeasureUnit
import app.order2.Order
import app.profile.ProfileSource
import app.time.currentTime
import customers.Customer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The history of an edited order as the started app's Koin records it, in the app's database:
 * what changed, the products before and after, and that the order now has a history to show and
 * to send.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseSyncerTest {
    @After
    fun tearDown() = stopKoin()

    private fun order(id: UUID, comment: String?, discount: Double, total: Double, customer: Customer? = null) =
        Order(id, null, discount, discount, false, 0.0, comment, null, customer, 0.0, 1L, "1", false, false, total, currentTime())

    @Test
    fun anEditedOrderGetsAHistoryOfWhatChanged() = runBlocking {
        val koin = GlobalContext.get()
        val syncer = koin.get<PurchaseSyncer>()
        val orderId = UUID.randomUUID()
        val tea = OrderHistoryProduct(UUID.randomUUID(), "Tea", 1.0, 10.0, MeasureUnit.values().first())
        val coffee = OrderHistoryProduct(UUID.randomUUID(), "Coffee", 1.0, 20.0, MeasureUnit.values().first())
        assertFalse(syncer.loadProfile(orderId).getOrThrow())

        // Tea's amount goes from 1 to 2 and coffee is added; the comment stays, the discount changes.
        syncer.syncChanges(order(orderId, "at noon", 0.0, 10.0), listOf(tea), order(orderId, "at noon", 5.0, 45.0),
            listOf(OrderHistoryProduct(tea.productId, "Tea", 2.0, 10.0, tea.unit), coffee))

        assertTrue(syncer.loadProfile(orderId).getOrThrow())
        val history = koin.get<ProfileSource>().fetchProfile().getOrThrow().single { it.orderId == orderId }
        assertEquals(listOf(tea), history.oldProducts)
        assertEquals(listOf("Tea" to 2.0, "Coffee" to 1.0), history.newProducts.map { (it as OrderHistoryProduct).let { p -> p.model to p.amount } })
        assertNull(history.newComment)
        assertEquals(0.0, history.oldDiscount!!, 0.0)
        assertEquals(5.0, history.newDiscount!!, 0.0)
        assertEquals(45.0, history.newTotalPrice!!, 0.0)
        // No signed-in phone on this device: the editor is left empty.
        assertEquals("", history.editorPhoneNumber)
    }

    @Test
    fun aCustomerTakenOffTheOrderIsRecordedAsRemoved() = runBlocking {
        val koin = GlobalContext.get()
        val orderId = UUID.randomUUID()
        val ann = Customer(0.0, 0.0, null, "Ann", null, null, listOf("+371 5"), UUID.randomUUID(), null, null, null, null, null)

        koin.get<PurchaseSyncer>().syncChanges(order(orderId, null, 0.0, 10.0, ann), emptyList(), order(orderId, null, 0.0, 10.0), emptyList())

        val history = koin.get<ProfileSource>().fetchProfile().getOrThrow().single { it.orderId == orderId }
        assertEquals("Ann" to null, history.oldCustomer?.name to history.newCustomer)
    }
}
