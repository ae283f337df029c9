package app.orders4

import java.util.UUID
import kotlin.jvm.functions.Function1
import app.enums.Operation
import kotlinx.datetime.Instant
import app.value.BindingSink
import r5.MovementAdapters

/**
 * Binds the UPDATE productMovementEntity statement. The fifteen SET values occupy indices 0 to 14,
 * and movement_id takes 15 for the WHERE clause. created_at is never bound, so an update keeps the
 * row's creation time.
 */
class ProductMovementBinder(
  private val queries: SyncQueries,
  private val productId: UUID,
  private val orderId: UUID?,
  private val operation: Operation,
  private val amount: Double,
  private val amountPerStack: Long,
  private val oldAmount: Double?,
  private val purchasePrice: Double?,
  private val oldPurchasePrice: Double?,
  private val salePrice: Double?,
  private val oldSalePrice: Double?,
  private val note: String?,
  private val phoneNumber: String?,
  private val date: Instant,
  private val updatedAt: Instant,
  private val deletedAt: Instant?,
  private val id: UUID,
) : Function1<BindingSink, Unit> {
  public override fun invoke(p1: BindingSink) {
    // Throws ClassCastException if queries.mapper is not a MovementAdapters.
    val adapters = queries.mapper as MovementAdapters
    p1.bindString(index = 0, value = adapters.movementProductIdAdapter.encode(productId))
    val `value` = orderId
    p1.bindString(index = 1, value = if (`value` != null) adapters.movementOrderIdAdapter.encode(`value`) else null)
    p1.bindString(index = 2, value = adapters.movementOperationAdapter.encode(operation))
    p1.bindDouble(index = 3, `value` = amount)
    p1.bindLong(index = 4, `value` = amountPerStack)
    p1.bindDouble(index = 5, `value` = oldAmount)
    p1.bindDouble(index = 6, `value` = purchasePrice)
    p1.bindDouble(index = 7, `value` = oldPurchasePrice)
    p1.bindDouble(index = 8, `value` = salePrice)
    p1.bindDouble(index = 9, `value` = oldSalePrice)
    p1.bindString(index = 10, value = note)
    p1.bindString(index = 11, value = phoneNumber)
    p1.bindString(index = 12, value = adapters.movementDateAdapter.encode(date))
    p1.bindString(index = 13, value = adapters.movementUpdatedAtAdapter.encode(updatedAt))
    val `value_` = deletedAt
    p1.bindString(index = 14, value = if (`value_` != null) adapters.movementDeletedAtAdapter.encode(`value_`) else null)
    // The id is bound last because its placeholder follows the whole SET list. Moving it would
    // shift every other column.
    p1.bindString(index = 15, value = adapters.movementIdAdapter.encode(id))
  }
}
