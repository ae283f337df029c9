/*
 * Binds nine statement parameters: name, label and amount at positions 0–3, with amount filling
 * both 2 and 3, then the same four values again at 4–7, and the optional timestamp at 8.
 */
package app.orders4

import app.data.AppDatabase
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant

class InsertBinder(
    private val name: String,
    private val label: String,
    private val amount: Double,
    private val timestamp: Instant?,
    private val database: ProductQueries
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, name)
    it.bindString(1, label)
    it.bindDouble(2, amount)
    it.bindDouble(3, amount)
    it.bindString(4, name)
    it.bindString(5, label)
    it.bindDouble(6, amount)
    it.bindDouble(7, amount)
    // A null timestamp binds SQL NULL; otherwise the encoding must be a String or the cast throws.
    it.bindString(8, timestamp?.let { value -> database.productAdapter.secondFallback.encode(value) as String })
  }
}
