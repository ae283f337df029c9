package app.reset

import app.data.AppDatabase
import app.flow6.ImageFileStore

class DatabaseCleaner(private val fileStore: ImageFileStore,   // file store for purge
                      private val database: AppDatabase
) {
    // Any failure while clearing is swallowed.
    suspend fun clearAll() {
        // If any step throws, the remaining steps are skipped: later tables and the photo folders
        // stay, while tables already cleared stay empty. Cancellation is caught the same way.
        runCatching {
            database.product.deleteAllProducts()
            database.customer.deleteAllCustomers()
            database.orderProduct.deleteAllOrderProducts()
            database.order.deleteAllOrders()
            database.payment.deleteAllPayments()
            database.expense.deleteAllExpenses()
            database.productMovement.deleteAllMovements()
            database.orderHistory.deleteAllOrderHistories()
            database.seller.deleteAllSellers()

            database.category.deleteAllCategories()
            database.productCategory.deleteAllProductCategories()

            val appWideFolders = listOf("invoice_photos", "product_photos", "payment_photos")  // app-wide folders
            fileStore.deleteFolders(appWideFolders)       // wipe folders
        }
    }
}
