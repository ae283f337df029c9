package app.orders4

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of orderProducts.sq over orderProductEntity that the app's callers run. */
class OrderProductQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun deleteAllOrderProducts() {
        driver.execute(-641770263, "DELETE FROM orderProductEntity", 0)
        notifyQueries(-641770263) { emit -> emit("orderProductEntity") }
    }
}
