package app.items

import app.enums.MovementFilter
import app.enums.Operation
import app.enums.ProductMovementDto
import app.period.CustomPeriod
import app.time.currentTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The product movements' store as the started app's Koin gives it, over the app's database: what
 * an order's save, cancel and delete record for its products' stock.
 */
@RunWith(RobolectricTestRunner::class)
class ItemRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    private val today = currentTime().toLocalDateTime(TimeZone.currentSystemDefault()).date
    private val period = CustomPeriod(today, today)

    private fun sale(id: UUID, productId: UUID, orderId: UUID?, amount: Double) =
        ProductMovementDto(id, productId, orderId, Operation.EXPENDITURE, amount, 1L, null, null, 12.5, null, 8.0, null, null, currentTime())

    private fun ItemRepository.listed(productId: UUID, filter: MovementFilter) = runBlocking {
        observeFiltered(productId, filter, period).getOrThrow().first()
    }

    @Test
    fun anOrdersMovementIsFoundCancelledAndDeleted() = runBlocking {
        val repository = GlobalContext.get().get<ItemRepository>()
        val orderId = UUID.randomUUID()
        val productId = UUID.randomUUID()
        val movementId = UUID.randomUUID()
        repository.updateAll(listOf(sale(movementId, productId, orderId, 3.0))).getOrThrow()
        // Saved again under its id, the movement is changed in place.
        repository.updateAll(listOf(sale(movementId, productId, orderId, 5.0))).getOrThrow()

        assertEquals(movementId, repository.replaceEntry(productId, orderId).getOrThrow())
        val sales = repository.listed(productId, MovementFilter.SALES)
        assertEquals(listOf(5.0), sales.map { it.amount })
        assertTrue(repository.listed(productId, MovementFilter.values().first { it.name == "CANCELED" }).isEmpty())
        // A product with no movement in the order has none to find.
        assertTrue(repository.replaceEntry(UUID.randomUUID(), orderId).isFailure)

        repository.storeBatch(listOf(orderId), Operation.CANCEL)
        assertTrue(repository.listed(productId, MovementFilter.SALES).isEmpty())
        assertEquals(Operation.CANCEL, repository.listed(productId, MovementFilter.ALL).single().operation)

        repository.deleteEntry(orderId).getOrThrow()
        assertTrue(repository.listed(productId, MovementFilter.ALL).isEmpty())
        // Movements to sync: the deleted one goes to the server too.
        assertEquals(listOf(movementId), repository.loadAll().getOrThrow().map { it.movement_id })
    }
}
