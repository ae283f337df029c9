package app.orders4

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The queries of productMovements.sq over productMovementEntity that the app's callers run. */
class ProductMovementQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun deleteAllMovements() {
        driver.execute(2097616915, "DELETE FROM productMovementEntity", 0)
        notifyQueries(2097616915) { emit -> emit("productMovementEntity") }
    }
}
