package app.orders4

import app.database.migration.QueryDatabase
import java.util.UUID
import app.enums.Operation
import kotlinx.datetime.Instant
import app.value.BindingSink
import app.orders4.ProductMovementQueries.MovementAdapters

// Variant 0 binds the insert statement; variant 1 runs the update and the insert in a transaction.
class ProductMovementUpsertAction private constructor(
  private val variant: Int,
  private val queries: ProductMovementQueries,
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
    queries: ProductMovementQueries,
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
    queries: ProductMovementQueries,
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
        it.bindString(0, adapters.movementIdAdapter.encode(id))
        it.bindString(1, adapters.movementProductIdAdapter.encode(productId))
        // A null order id or deletedAt binds SQL NULL without going through its adapter.
        it.bindString(2, if (orderId != null) adapters.movementOrderIdAdapter.encode(orderId) else null)
        it.bindString(3, adapters.movementOperationAdapter.encode(operation))
        // The numeric columns and the note and phone strings are bound directly with no adapter,
        // while ids, operation and timestamps are encoded first.
        it.bindDouble(4, amount)
        it.bindLong(5, amountPerStack)
        it.bindDouble(6, oldAmount)
        it.bindDouble(7, purchasePrice)
        it.bindDouble(8, oldPurchasePrice)
        it.bindDouble(9, salePrice)
        it.bindDouble(10, oldSalePrice)
        it.bindString(11, note)
        it.bindString(12, phoneNumber)
        it.bindString(13, adapters.movementDateAdapter.encode(date))
        it.bindString(14, adapters.movementCreatedAtAdapter.encode(createdAt))
        it.bindString(15, adapters.movementUpdatedAtAdapter.encode(updatedAt))
        it.bindString(16, if (deletedAt != null) adapters.movementDeletedAtAdapter.encode(deletedAt) else null)
      }
      else -> {
        // The UPDATE comes first. For an existing movement_id it rewrites every column except
        // created_at, and the INSERT OR IGNORE below is then skipped on its constraint conflict.
        // For a new id the update matches no row and the insert creates it.
        (queries.sqlDriver as QueryDatabase).query(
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
        (queries.sqlDriver as QueryDatabase).query(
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
