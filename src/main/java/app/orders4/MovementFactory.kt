package app.orders4

import java.util.UUID
import app.enums.Operation
import kotlinx.datetime.Instant

/**
 * Builds a ProductMovementEntity from the eighteen productMovementEntity column values. Arguments must arrive
 * in column order, because the generic Function18 signature checks only the types, so two swapped
 * Double? prices would go unnoticed.
 */
object MovementFactory : Function18<UUID, UUID, UUID?, Operation, Double, Long, Double?, Double?, Double?, Double?, Double?, String?, String?, Instant, Instant, Instant, Instant?, Instant?, ProductMovementEntity> {
  /**
   * Each argument goes to the entity's field of its column.
   */
  public override operator fun invoke(
    movement_id: UUID,
    product_id: UUID,
    order_id: UUID?,
    operation: Operation,
    amount: Double,
    per_stack: Long,
    old_amount: Double?,
    purchase_price: Double?,
    old_purchase_price: Double?,
    sale_price: Double?,
    old_sale_price: Double?,
    note: String?,
    phone_number: String?,
    date: Instant,
    created_at: Instant,
    updated_at: Instant,
    deleted_at: Instant?,
    synced_at: Instant?,
  ): ProductMovementEntity = ProductMovementEntity(
    movement_id,
    product_id,
    order_id,
    operation,
    amount,
    per_stack,
    old_amount,
    purchase_price,
    old_purchase_price,
    sale_price,
    old_sale_price,
    note,
    phone_number,
    date,
    created_at,
    updated_at,
    deleted_at,
    synced_at,
  )
}
