package app.orders4

import java.util.UUID
import kotlin.jvm.functions.Function1
import app.enums.Operation
import kotlinx.datetime.Instant
import app.value.BindingSink
import r5.MovementAdapters

// Variant 0 binds the insert statement; variant 1 runs the update and the insert in a transaction.
class ProductMovementUpsertAction private constructor(
  private val variant: Int,
  private val queries: SyncQueries,
  private val id: UUID,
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
  private val createdAt: Instant,
  private val updatedAt: Instant,
  private val deletedAt: Instant?,
) : Function1<Any?, Unit> {
  /**
   * This argument order, ending with id and createdAt, selects variant 1, which runs the UPDATE
   * and then the INSERT OR IGNORE.
   */
  constructor(
    queries: SyncQueries,
    productId: UUID,
    orderId: UUID?,
    operation: Operation,
    amount: Double,
    amountPerStack: Long,
    oldAmount: Double?,
    purchasePrice: Double?,
    oldPurchasePrice: Double?,
    salePrice: Double?,
    oldSalePrice: Double?,
    note: String?,
    phoneNumber: String?,
    date: Instant,
    updatedAt: Instant,
    deletedAt: Instant?,
    id: UUID,
    createdAt: Instant,
  ) : this(1, queries, id, productId, orderId, operation, amount, amountPerStack, oldAmount, purchasePrice,
      oldPurchasePrice, salePrice, oldSalePrice, note, phoneNumber, date, createdAt, updatedAt, deletedAt)

  /**
   * Parameters in productMovementEntity column order select variant 0, which only binds the insert
   * statement.
   */
  constructor(
    queries: SyncQueries,
    id: UUID,
    productId: UUID,
    orderId: UUID?,
    operation: Operation,
    amount: Double,
    amountPerStack: Long,
    oldAmount: Double?,
    purchasePrice: Double?,
    oldPurchasePrice: Double?,
    salePrice: Double?,
    oldSalePrice: Double?,
    note: String?,
    phoneNumber: String?,
    date: Instant,
    createdAt: Instant,
    updatedAt: Instant,
    deletedAt: Instant?,
  ) : this(0, queries, id, productId, orderId, operation, amount, amountPerStack, oldAmount, purchasePrice,
      oldPurchasePrice, salePrice, oldSalePrice, note, phoneNumber, date, createdAt, updatedAt, deletedAt)

  /**
   * Variant 0 expects p1 to be a BindingSink and throws ClassCastException otherwise. Variant 1
   * ignores p1 and issues both statements itself.
   */
  public override fun invoke(p1: Any?) {
    when (variant) {
      0 -> {
        val it: BindingSink = p1 as BindingSink
        val adapters = queries.mapper as MovementAdapters
        // Binds the seventeen INSERT columns in order, movement_id at 0 through deleted_at at 16.
        // The id comes first here but last in ProductMovementBinder, so the two binders are not
        // interchangeable.
        it.bindString(index = 0, value = adapters.movementIdAdapter.encode(id))
        it.bindString(index = 1, value = adapters.movementProductIdAdapter.encode(productId))
        // A null order id or deletedAt binds SQL NULL without going through its adapter.
        it.bindString(index = 2, value = if (orderId != null) adapters.movementOrderIdAdapter.encode(orderId) else null)
        it.bindString(index = 3, value = adapters.movementOperationAdapter.encode(operation))
        // The numeric columns and the note and phone strings are bound directly with no adapter,
        // while ids, operation and timestamps are encoded first.
        it.bindDouble(index = 4, value = amount)
        it.bindLong(index = 5, value = amountPerStack)
        it.bindDouble(index = 6, value = oldAmount)
        it.bindDouble(index = 7, value = purchasePrice)
        it.bindDouble(index = 8, value = oldPurchasePrice)
        it.bindDouble(index = 9, value = salePrice)
        it.bindDouble(index = 10, value = oldSalePrice)
        it.bindString(index = 11, value = note)
        it.bindString(index = 12, value = phoneNumber)
        it.bindString(index = 13, value = adapters.movementDateAdapter.encode(date))
        it.bindString(index = 14, value = adapters.movementCreatedAtAdapter.encode(createdAt))
        it.bindString(index = 15, value = adapters.movementUpdatedAtAdapter.encode(updatedAt))
        it.bindString(index = 16, value = if (deletedAt != null) adapters.movementDeletedAtAdapter.encode(deletedAt) else null)
      }
      else -> {
        // The UPDATE comes first. For an existing movement_id it rewrites every column except
        // created_at, and the INSERT OR IGNORE below is then skipped on its constraint conflict.
        // For a new id the update matches no row and the insert creates it.
        queries.driver.query(
            -1020280268,
            """
                |UPDATE productMovementEntity
                |    SET product_id = ?,
                |    order_id = ?,
                |    operation = ?,
                |    amount = ?,
                |    per_stack = ?,
                |    old_amount = ?,
                |    purchase_price = ?,
                |    old_purchase_price = ?,
                |    sale_price = ?,
                |    old_sale_price = ?,
                |    note = ?,
                |    phone_number = ?,
                |    date = ?,
                |    updated_at = ?,
                |    deleted_at = ?
                |    WHERE movement_id = ?
                """.trimMargin(),
            ProductMovementBinder(
              queries = queries,
              productId = productId,
              orderId = orderId,
              operation = operation,
              amount = amount,
              amountPerStack = amountPerStack,
              oldAmount = oldAmount,
              purchasePrice = purchasePrice,
              oldPurchasePrice = oldPurchasePrice,
              salePrice = salePrice,
              oldSalePrice = oldSalePrice,
              note = note,
              phoneNumber = phoneNumber,
              date = date,
              updatedAt = updatedAt,
              deletedAt = deletedAt,
              id = id,
            ),
          )
        // A variant 0 instance with the same fields binds the insert, so both statements carry
        // identical values, and created_at is written only here.
        queries.driver.query(
            -1020280267,
            """
                |INSERT OR IGNORE INTO productMovementEntity(
                |        movement_id,
                |        product_id,
                |        order_id,
                |        operation,
                |        amount,
                |        per_stack,
                |        old_amount,
                |        purchase_price,
                |        old_purchase_price,
                |        sale_price,
                |        old_sale_price,
                |        note,
                |        phone_number,
                |        date,
                |        created_at,
                |        updated_at,
                |        deleted_at
                |    )
                |    VALUES(
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?
                |    )
                """.trimMargin(),
            ProductMovementUpsertAction(queries, id, productId, orderId, operation, amount, amountPerStack, oldAmount,
              purchasePrice, oldPurchasePrice, salePrice, oldSalePrice, note, phoneNumber, date, createdAt, updatedAt,
              deletedAt),
          )
      }
    }
  }
}
