package app.orders4

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of sellers.sq over sellerEntity that the app's callers run. */
class SellerQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun deleteAllSellers() {
        driver.execute(-869419338, "DELETE FROM sellerEntity", 0)
        notifyQueries(-869419338) { emit -> emit("sellerEntity") }
    }
}
