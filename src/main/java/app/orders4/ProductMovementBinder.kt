package app.orders4

import java.util.UUID
import app.enums.Operation
import kotlinx.datetime.Instant
import app.value.BindingSink
import app.orders4.ProductMovementQueries.MovementAdapters

/**
 * Binds the UPDATE productMovementEntity statement. The fifteen SET values occupy indices 0 to 14,
 * and movement_id takes 15 for the WHERE clause. created_at is never bound, so an update keeps the
 * row's creation time.
 */
class ProductMovementBinder(
  private val queries: ProductMovementQueries,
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
    p1.bindString(0, adapters.movementProductIdAdapter.encode(productId))
    val `value` = orderId
    p1.bindString(1, if (`value` != null) adapters.movementOrderIdAdapter.encode(`value`) else null)
    p1.bindString(2, adapters.movementOperationAdapter.encode(operation))
    p1.bindDouble(3, amount)
    p1.bindLong(4, amountPerStack)
    p1.bindDouble(5, oldAmount)
    p1.bindDouble(6, purchasePrice)
    p1.bindDouble(7, oldPurchasePrice)
    p1.bindDouble(8, salePrice)
    p1.bindDouble(9, oldSalePrice)
    p1.bindString(10, note)
    p1.bindString(11, phoneNumber)
    p1.bindString(12, adapters.movementDateAdapter.encode(date))
    p1.bindString(13, adapters.movementUpdatedAtAdapter.encode(updatedAt))
    val `value_` = deletedAt
    p1.bindString(14, if (`value_` != null) adapters.movementDeletedAtAdapter.encode(`value_`) else null)
    // The id is bound last because its placeholder follows the whole SET list. Moving it would
    // shift every other column.
    p1.bindString(15, adapters.movementIdAdapter.encode(id))
  }
}
