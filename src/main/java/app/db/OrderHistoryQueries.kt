package app.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of orderHistory.sq over orderHistoryEntity that the app's callers run. */
class OrderHistoryQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun deleteAllOrderHistories() {
        driver.execute(1006139477, "DELETE FROM orderHistoryEntity", 0)
        notifyQueries(1006139477) { emit -> emit("orderHistoryEntity") }
    }
}
