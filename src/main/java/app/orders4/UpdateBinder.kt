/*
 * Binds twelve prepared-statement parameters at positions 0–11, ending with the encoded paymentId
 * at 11; nullable values bind SQL NULL.
 */
package app.orders4

import app.data.AppDatabase
import app.cash.sqldelight.db.SqlPreparedStatement
import app.measure.MeasureUnit
import kotlinx.datetime.Instant
import java.util.UUID

class UpdateBinder(
  private val categoryLabel: String,
  private val amount: Double,
  private val amountPaid: Long,
  private val invoiceNumber: Double,
  private val discountPercent: Double?,
  private val purchasedAt: String?,
  private val database: ProductQueries,
  private val unit: MeasureUnit,
  private val dueDate: String?,
  private val isCompleted: Boolean,
  private val createdAt: Instant?,
  private val updatedAt: Instant?,
  private val paymentId: UUID
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(p1: SqlPreparedStatement) {
    p1.bindString(0, categoryLabel)
    p1.bindDouble(1, amount)
    p1.bindLong(2, amountPaid)
    p1.bindDouble(3, invoiceNumber)
    p1.bindDouble(4, discountPercent)
    p1.bindString(5, purchasedAt)
    // The unit, the instants and paymentId go through productAdapter encoders whose result is cast
    // to String, so a non-String encoding throws ClassCastException.
    p1.bindString(6, database.productAdapter.statement.encode(unit) as String)
    p1.bindString(7, dueDate)
    p1.bindBoolean(8, isCompleted)
    val adapters = database.productAdapter
    p1.bindString(9, createdAt?.let { adapters.secondFallback.encode(it) as String })
    // createdAt and updatedAt use different adapters, secondFallback and selectPrimary(), and each
    // is encoded only when it is non-null.
    p1.bindString(10, updatedAt?.let { adapters.selectPrimary().encode(it) as String })
    p1.bindString(11, adapters.primaryStatement.encode(paymentId) as String)
  }
}
