package app.orders4

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of expense.sq over expenseEntity that the app's callers run. */
class ExpenseQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun deleteAllExpenses() {
        driver.execute(1468030563, "DELETE FROM expenseEntity", 0)
        notifyQueries(1468030563) { emit -> emit("expenseEntity") }
    }
}
