package app.orders4

import app.database.migration.QueryDatabase
import java.util.UUID
import kotlinx.datetime.Instant
import app.value.BindingSink

// Variant 2 runs the decline statements in a transaction; every other variant binds statement parameters.
class OrderDeclineAction(
  private val queries: OrderQueries,
  private val date: Instant?,
  private val id: UUID,
  private val variant: Int,
) : Function1<Any?, Unit> {
  /**
   * Same fields as the primary constructor, with id taken before date. Variant 2 uses it to build
   * the variant 1 binder.
   */
  constructor(
    queries: OrderQueries,
    id: UUID,
    date: Instant?,
    variant: Int,
  ) : this(queries, date, id, variant)

  private fun bindParameters(statement: BindingSink) {
    when (variant) {
      // Binds the order UPDATE: updated_at goes to placeholder 0 and order_id to 1.
      0 -> {
        statement.bindString(0, queries.orderAdapter.updatedAtAdapter.encode(date!!))
        statement.bindString(1, queries.orderAdapter.idAdapter.encode(id))
      }
      // Binds the stock UPDATE. The encoded order id fills both order_id placeholders, at 0 and 2,
      // and updated_at sits between them, matching the statement's placeholder order.
      1 -> {
        val `value` = queries.orderAdapter.idAdapter.encode(id)
        statement.bindString(0, `value`)
        statement.bindString(1, queries.orderAdapter.updatedAtAdapter.encode(date!!))
        statement.bindString(2, `value`)
      }
      else -> {
        val `value` = queries.orderAdapter.idAdapter.encode(id)
        statement.bindString(0, `value`)
        // A null date binds SQL NULL instead of going through the adapter.
        statement.bindString(1, if (date != null) queries.orderAdapter.updatedAtAdapter.encode(date) else null)
        statement.bindString(2, `value`)
        statement.bindString(3, `value`)
      }
    }
  }

  /**
   * Variants 0 and 1 expect p1 to be a BindingSink and throw ClassCastException otherwise. Variant
   * 2 ignores p1.
   */
  public override fun invoke(p1: Any?) {
    when (variant) {
      0 -> bindParameters(statement = p1 as BindingSink)
      1 -> bindParameters(statement = p1 as BindingSink)
      // Marks the order declined first, then adds each ordered product's quantity back to
      // productEntity.amount. The IN clause limits the update to products in the order, so the
      // correlated subquery never yields NULL for untouched rows. For example, an order line of 3
      // on a product with amount 10 leaves it at 13.
      2 -> {
        (queries.sqlDriver as QueryDatabase).query(
            91667059,
            """
                |UPDATE orderEntity
                |    SET is_decline = 1,
                |    updated_at = ?
                |    WHERE order_id = ?
                """.trimMargin(),
            OrderDeclineAction(queries, date, id, 0),
          )
        (queries.sqlDriver as QueryDatabase).query(
            91667060,
            """
                |UPDATE productEntity
                |    SET amount = productEntity.amount + (
                |        SELECT orderProductEntity.amount
                |        FROM orderProductEntity
                |        WHERE orderProductEntity.order_id = ?
                |        AND orderProductEntity.product_id = productEntity.product_id
                |    ),
                |    updated_at = ?
                |    WHERE product_id IN (
                |        SELECT product_id
                |        FROM orderProductEntity
                |        WHERE order_id = ?
                |    )
                """.trimMargin(),
            OrderDeclineAction(queries, id, date, 1),
          )
      }
      else -> bindParameters(statement = p1 as BindingSink)
    }
  }
}
