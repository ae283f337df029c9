/*
 * Empties each listed table through the database's query objects, then deletes three photo folders
 * through the image file store, all within one runCatching, so the caller never sees an error.
 */
package app.reset

import app.data.AppDatabase
import app.flow6.ImageFileStore

class DatabaseCleaner(private val fileStore: ImageFileStore,   // file store for purge
                      private val database: AppDatabase
) {
    // Any failure while clearing is swallowed.
    suspend fun clearAll() {
        // A throw at any step skips every later step, so a failure can leave the remaining tables
        // filled and all three folders on disk.
        runCatching {
            database.productQueries.deleteAllProducts()
            database.customerQueries.deleteAllCustomers()
            database.orderProductQueries.deleteAllOrderProducts()
            database.orderQueries.deleteAllOrders()
            database.paymentQueries.deleteAllPayments()
            database.expenseQueries.deleteAllExpenses()
            database.productMovementQueries.deleteAllMovements()
            database.orderHistoryQueries.deleteAllOrderHistories()
            database.sellerQueries.deleteAllSellers()

            database.categoryQueries.deleteAllCategories()
            database.productCategoryQueries.deleteAllProductCategories()

            val appWideFolders = listOf("invoice_photos", "product_photos", "payment_photos")  // app-wide folders
            fileStore.deleteFolders(appWideFolders)       // wipe folders
        }
    }
}
