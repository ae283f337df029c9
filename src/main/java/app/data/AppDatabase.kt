package app.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.Transaction
import app.db.OrderHistoryQueries
import app.orders4.CustomerQueries
import app.orders4.ExpenseQueries
import app.orders4.OrderProductQueries
import app.orders4.OrderQueries
import app.orders4.PaymentQueries
import app.orders4.ProductMovementQueries
import app.orders4.ProductQueries
import app.orders4.ReportQueries
import app.orders4.SellerQueries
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

    override val productQueries = ProductQueries(driver)

    override val orderQueries = OrderQueries(driver)

    override val orderProductQueries = OrderProductQueries(driver)

    override val paymentQueries = PaymentQueries(driver)

    override val customerQueries = CustomerQueries(driver)

    override val expenseQueries = ExpenseQueries(driver)

    override val productMovementQueries = ProductMovementQueries(driver)

    override val orderHistoryQueries = OrderHistoryQueries(driver)

    override val sellerQueries = SellerQueries(driver)

    override val reportQueries = ReportQueries(driver)

    /** Begins a transaction on the driver, nested in the one this thread already holds. */
    fun beginTransaction(): Transaction = driver.newTransaction().value as Transaction
}
