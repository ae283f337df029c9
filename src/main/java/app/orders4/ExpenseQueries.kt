package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of expense.sq over expenseEntity that the app's callers run. */
class ExpenseQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The expenses of the period (ISO-8601 bounds, both included) summed; null when there are none. */
    fun getExpenseAmountForPeriod(startDate: String, endDate: String): Query<ExpenseAmount> =
        TableQuery(driver, -1107010487, "expense.sq:getExpenseAmountForPeriod",
            "SELECT SUM(amount) AS totalExpense\nFROM expenseEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL",
            arrayOf("expenseEntity"), 2, { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            ExpenseAmount(cursor.getDouble(0))
        }

    /** The expenses of the period, newest first. */
    fun getExpenses(startDate: String, endDate: String): Query<ExpenseEntity> =
        TableQuery(driver, 2002332330, "expense.sq:getExpenses",
            "SELECT * FROM expenseEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nORDER BY created_at DESC",
            arrayOf("expenseEntity"), 2, { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            ExpenseEntity(idAdapter.decode(cursor.getString(0)!!), cursor.getString(1), cursor.getDouble(2)!!,
                cursor.getString(3)?.let { timestampAdapter.decode(it) }, cursor.getString(4)?.let { timestampAdapter.decode(it) },
                cursor.getString(5)?.let { timestampAdapter.decode(it) }, cursor.getString(6)?.let { timestampAdapter.decode(it) })
        }

    fun deleteAllExpenses() {
        driver.execute(1468030563, "DELETE FROM expenseEntity", 0)
        notifyQueries(1468030563) { emit -> emit("expenseEntity") }
    }
}
