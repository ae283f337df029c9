/*
 * Writes an expense as a two-step upsert: an UPDATE keyed by expense_id, then an INSERT OR IGNORE
 * of the same values, whose parameters are bound by a second instance of this class. The two
 * public constructors differ only in parameter order, and that order picks kind 1 (run both
 * statements) or kind 0 (bind the insert).
 */
package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import app.database.migration.QueryDatabase
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Kind 0 binds the parameters of the expense insert; kind 1 runs the update
 * followed by an insert-or-ignore of the same expense.
 */
class ExpenseUpdateTransaction private constructor(
  private val kind: Int,
  private val queries: ExpenseQueries,
  private val expenseId: UUID,
  private val desc: String?,
  private val amount: Double,
  private val createdAt: Instant?,
  private val updatedAt: Instant?,
  private val deletedAt: Instant?
) : Function1<Any?, Unit> {

  /**
   * The desc-first order builds kind 1, whose invoke ignores its argument.
   */
  constructor(
    queries: ExpenseQueries,
    desc: String?,
    amount: Double,
    updatedAt: Instant?,
    deletedAt: Instant?,
    expenseId: UUID,
    createdAt: Instant?
  ) : this(1, queries, expenseId, desc, amount, createdAt, updatedAt, deletedAt)

  constructor(
    queries: ExpenseQueries,
    expenseId: UUID,
    desc: String?,
    amount: Double,
    createdAt: Instant?,
    updatedAt: Instant?,
    deletedAt: Instant?
  ) : this(0, queries, expenseId, desc, amount, createdAt, updatedAt, deletedAt)

  override fun invoke(p1: Any?) {
    // Kind 0 needs a prepared statement and throws on any other argument. Kind 1 runs the update
    // first so an existing row takes the new values, and the insert that follows is skipped rather
    // than failing if it breaks a constraint.
    when (kind) {
      0 -> {
        // Positions 0–5 follow the insert's column list: expense_id, desc, amount, created_at,
        // updated_at, deleted_at. A null instant binds SQL NULL.
        val statement = p1 as SqlPreparedStatement
        statement.bindString(0, queries.adapters.expenseIdAdapter.encode(expenseId))
        statement.bindString(1, desc)
        statement.bindDouble(2, amount)
        val adapters = queries.adapters
        statement.bindString(3, createdAt?.let { adapters.createdAtAdapter.encode(it) })
        statement.bindString(4, updatedAt?.let { adapters.updatedAtAdapter.encode(it) })
        statement.bindString(5, deletedAt?.let { adapters.deletedAtAdapter.encode(it) })
      }
      else -> {
        (queries.sqlDriver as QueryDatabase).execute(
            1569521459,
            "UPDATE expenseEntity\n    SET desc = ?,\n    amount = ?,\n    updated_at = ?,\n    deleted_at = ?\n    WHERE expense_id = ?",
            5,
            ProductUpdateBinder2(desc, amount, updatedAt, deletedAt, queries, expenseId)
        )
        (queries.sqlDriver as QueryDatabase).execute(
            1569521460,
            "INSERT OR IGNORE INTO expenseEntity(\n        expense_id,\n        desc,\n        amount,\n        created_at,\n        updated_at,\n        deleted_at\n    )\n    VALUES(\n    ?,\n    ?,\n    ?,\n    ?,\n    ?,\n    ?\n    )",
            6,
            ExpenseUpdateTransaction(queries, expenseId, desc, amount, createdAt, updatedAt, deletedAt)
        )
      }
    }
  }
}
