package app.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.Transaction
import app.orders4.StoreQueries
import app.orders4.SyncQueries
import app.settings.SettingsFactory

/**
 * The app's database over its driver (QueryDatabase, whose schema DatabaseCallback holds at
 * version 6): one query group per table file.
 */
class AppDatabase(driver: SqlDriver) : TransacterImpl(driver), SettingsFactory {
    override val categoryQueries = StoreQueries(driver)

    override val productCategoryQueries = SyncQueries(driver)

    /** Begins a transaction on the driver, nested in the one this thread already holds. */
    fun beginTransaction(): Transaction = driver.newTransaction().value as Transaction
}
