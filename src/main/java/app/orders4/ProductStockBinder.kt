package app.orders4

import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlinx.datetime.Instant
import app.value.BindingSink

/**
 * Binds a statement whose trailing IN list has one placeholder per product id, in productIds
 * iteration order. An empty collection binds only the timestamp placeholders.
 */
class ProductStockBinder(
  private val date: Instant?,
  private val productIds: Collection<UUID>,
  private val queries: OrderQueries,
  private val variant: Int,
) : Function1<BindingSink, Unit> {
  private fun bindParameters(statement: BindingSink) {
    when (variant) {
      0 -> {
        // Variant 0 binds the same timestamp, or NULL, to two leading placeholders, so ids start
        // at index 2. Three ids go to indices 2, 3 and 4.
        val timestamp = if (date != null) queries.orderAdapter.pairedTimestampAdapter.encode(date) else null
        statement.bindString(0, timestamp)
        statement.bindString(1, timestamp)
        productIds.forEachIndexed { index, id -> statement.bindString(index + 2, queries.orderAdapter.idAdapter.encode(id)) }
      }
      else -> {
        // Other variants bind one timestamp, so ids start at index 1.
        statement.bindString(0, if (date != null) queries.orderAdapter.singleTimestampAdapter.encode(date) else null)
        productIds.forEachIndexed { index, id -> statement.bindString(index + 1, queries.orderAdapter.idAdapter.encode(id)) }
      }
    }
  }

  public override fun invoke(p1: BindingSink) {
    when (variant) {
      0 -> bindParameters(statement = p1)
      else -> bindParameters(statement = p1)
    }
  }
}
