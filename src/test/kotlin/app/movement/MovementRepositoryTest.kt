/*
 * Exercises MovementRepository.updateProduct against the app's real database from Koin and reads
 * back what it leaves. That means the stock movements ItemRepository lists for today, the stored
 * product through findById, and the order history written for orders holding a renamed product. A
 * new product (no old one passed) records an arrival, and an edit records only the old values that
 * changed. A photo that can't be read, or a database in read-only mode, makes the save return a
 * failure.
 */
package app.movement

import app.database.migration.QueryDatabase
import app.enums.MovementFilter
import app.enums.Operation
import app.items.ItemRepository
import app.expense.form.PurchaseSyncer
import app.history.OrderHistoryProduct
import app.measure.MeasureUnit
import app.order2.OrderProduct
import app.paging.SessionRepository
import app.profile.ProfileSource
import app.period.CustomPeriod
import app.time.currentTime
import java.util.UUID
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import products.form.Product

/** The products' repository as the started app's Koin gives it, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class MovementRepositoryTest {
    private val koin = GlobalContext.get()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Each call gives a fresh product id, so one product's movements and lookups never see
     * another's.
     */
    private fun product(amount: Double, photo: String? = null) =
        Product(UUID.randomUUID(), "Green tea", amount, 1L, 12.5, 8.0, photo, MeasureUnit.values().first(), "4600001", false)

    /**
     * All of the product's movements made today, as the first value the filtered flow emits.
     */
    private fun movements(productId: UUID) = runBlocking {
        val today = currentTime().toLocalDateTime(TimeZone.currentSystemDefault()).date
        koin.get<ItemRepository>().observeFiltered(productId, MovementFilter.ALL, CustomPeriod(today, today)).getOrThrow().first()
    }

    @Test
    fun aNewProductArrivesAndAnEditRecordsOnlyTheValuesThatChanged() = runBlocking {
        val repository = koin.get<MovementRepository>()
        val tea = product(10.0)
        // No old product is passed, so the save counts as new stock arriving, here 10.0.
        repository.updateProduct(tea, null, null, persistentSetOf()).getOrThrow()
        val arrival = movements(tea.productId).single()
        assertEquals(Operation.ARRIVAL, arrival.operation)
        assertEquals(10.0, arrival.amount, 0.0)

        // Saved unchanged, nothing is recorded; with less in stock, the edit keeps the old amount only.
        repository.updateProduct(tea, tea, null, persistentSetOf()).getOrThrow()
        assertEquals(1, movements(tea.productId).size)
        val fewer = Product.`copy$default`(tea, tea.productId, 7.0, 0L, 0.0, null, 16383 - 4)
        // Passing tea as the old product against 7.0 in stock records an edit with amount 7.0 and
        // old amount 10.0; the old prices stay null because they did not change.
        repository.updateProduct(fewer, tea, null, persistentSetOf()).getOrThrow()
        val edit = movements(tea.productId).single { it.operation == Operation.EDIT }
        assertEquals(7.0, edit.amount, 0.0)
        assertEquals(10.0, edit.oldAmount!!, 0.0)
        assertNull(edit.oldPurchasePrice)
        assertNull(edit.oldSalePrice)
    }

    @Test
    fun aStoredPhotoKeepsItsPathAndAPickedOneThatCantBeReadFailsTheSave() = runBlocking {
        val repository = koin.get<MovementRepository>()
        val stored = product(1.0, "/data/files/product_photos/tea.jpg")
        repository.updateProduct(stored, null, null, persistentSetOf()).getOrThrow()
        assertEquals(stored.productId, repository.findById(stored.productId).getOrThrow()!!.productId)

        val picked = product(1.0, "content://media/external/images/404")
        // The content URI can't be opened, so the save fails and, as the next line shows, no
        // product row is left behind.
        assertTrue(repository.updateProduct(picked, null, null, persistentSetOf()).isFailure)
        assertNull(repository.findById(picked.productId).getOrThrow())
    }

    @Test
    fun aProductThatTheDatabaseRefusesFailsTheSave() = runBlocking {
        // The database refuses writes, as a full disk does: the product isn't stored, so its save fails and the form
        // stays open with it rather than closing as saved.
        val driver = koin.get<QueryDatabase>() as app.cash.sqldelight.db.SqlDriver
        driver.execute(null, "PRAGMA query_only = ON", 0)
        val saved = koin.get<MovementRepository>().updateProduct(product(1.0), null, null, persistentSetOf())
        // Turned off before asserting, so the database is writable again whatever the result.
        driver.execute(null, "PRAGMA query_only = OFF", 0)
        assertTrue(saved.isFailure)
    }

    @Test
    fun aRenamedProductLeavesAHistoryInEachOrderThatHoldsIt() = runBlocking {
        val repository = koin.get<MovementRepository>()
        val tea = product(10.0)
        repository.updateProduct(tea, null, null, persistentSetOf()).getOrThrow()
        val orderId = UUID.randomUUID()
        val order = OrderDto(0.0, 0.0, 0.0, 0.0, 25.0, 7L, null, null, null, "7", orderId, null,
            Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false)
        // Puts an order holding the tea into the database through the session repository's batch
        // store.
        koin.get<SessionRepository>().syncBatch(listOf(OrderWithOrderProducts(order, listOf(OrderProduct(2.0, 12.5, 8.0, tea.productId, orderId))))).getOrThrow()

        val renamed = Product(tea.productId, "Black tea", 10.0, 1L, 12.5, 8.0, null, tea.unit, "4600001", false)
        repository.updateProduct(renamed, tea, null, persistentSetOf()).getOrThrow()
        // loadProfile is expected to succeed with true for the order that holds the renamed
        // product.
        assertTrue(koin.get<PurchaseSyncer>().loadProfile(orderId).getOrThrow())
        val history = koin.get<ProfileSource>().fetchProfile().getOrThrow().single { it.orderId == orderId }
        // The history keeps the product's name from before and after the rename.
        assertEquals(listOf("Green tea"), history.oldProducts!!.map { (it as OrderHistoryProduct).model })
        assertEquals(listOf("Black tea"), history.newProducts!!.map { (it as OrderHistoryProduct).model })
    }
}
