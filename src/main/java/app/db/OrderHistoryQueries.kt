package app.db

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant
import java.util.UUID

/** The queries of orderHistory.sq over orderHistoryEntity that the app's callers run. */
class OrderHistoryQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** Stamps the histories synced; only synced_at changes. */
    fun markSyncedByIds(syncedAt: Instant, ids: Collection<UUID>) {
        val sql = ("\n        |UPDATE orderHistoryEntity\n        |SET synced_at = ?\n        |WHERE order_history_id IN " +
            createArguments(ids.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + ids.size) {
            bindString(0, timestampAdapter.encode(syncedAt))
            ids.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(-1061413412) { emit -> emit("orderHistoryEntity") }
    }

    fun deleteAllOrderHistories() {
        driver.execute(1006139477, "DELETE FROM orderHistoryEntity", 0)
        notifyQueries(1006139477) { emit -> emit("orderHistoryEntity") }
    }
}
