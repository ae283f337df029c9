package app.orders4

import java.util.UUID
import app.enums.Operation
import kotlinx.datetime.Instant
import kotlin.jvm.functions.Function18

/**
 * Builds a Movement from the eighteen productMovementEntity column values. Arguments must arrive
 * in column order, because the generic Function18 signature checks only the types, so two swapped
 * Double? prices would go unnoticed.
 */
object MovementFactory : Function18<UUID, UUID, UUID?, Operation, Double, Long, Double?, Double?, Double?, Double?, Double?, String?, String?, Instant, Instant, Instant, Instant?, Instant?, Movement> {
  /**
   * Each field keeps its column's meaning in camel case. The only renamed one is per_stack, which
   * becomes amountPerStack.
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
  ): Movement = Movement(
    id = movement_id,
    productId = product_id,
    orderId = order_id,
    operation = operation,
    amount = amount,
    amountPerStack = per_stack,
    oldAmount = old_amount,
    purchasePrice = purchase_price,
    oldPurchasePrice = old_purchase_price,
    salePrice = sale_price,
    oldSalePrice = old_sale_price,
    note = note,
    phoneNumber = phone_number,
    date = date,
    createdAt = created_at,
    updatedAt = updated_at,
    deletedAt = deleted_at,
    syncedAt = synced_at,
  )
}
