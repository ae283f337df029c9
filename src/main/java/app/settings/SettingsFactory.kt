/*
 * Gives repositories one object for the whole database. Each property hands out one group of
 * generated queries. The inherited Transacter calls let statements from several of those groups
 * run in one transaction, which is committed or rolled back as a whole.
 */
package app.settings

import app.cash.sqldelight.Transacter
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

/** The app's database as its repositories take it: its query groups and its transactions. */
interface SettingsFactory : Transacter {
    /**
     * This property holds StoreQueries, and productCategoryQueries below holds SyncQueries;
     * callers get the types exactly as declared here.
     */
    val categoryQueries: StoreQueries

    val productCategoryQueries: SyncQueries

    val productQueries: ProductQueries

    val orderQueries: OrderQueries

    val orderProductQueries: OrderProductQueries

    val paymentQueries: PaymentQueries

    val customerQueries: CustomerQueries

    val expenseQueries: ExpenseQueries

    val productMovementQueries: ProductMovementQueries

    val orderHistoryQueries: OrderHistoryQueries

    val sellerQueries: SellerQueries

    val reportQueries: ReportQueries
}
