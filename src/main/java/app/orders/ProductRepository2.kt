package app.orders

import app.settings.SettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The orders kept on this device, in the app's database. */
class ProductRepository2(private val database: SettingsFactory) {
    /** How many orders are kept (deleted ones left out); a failed count counts as none. */
    suspend fun countRecords(): Long = withContext(Dispatchers.IO) {
        runCatching { database.orderQueries.countOrders().executeAsOne() }.getOrDefault(0L)
    }
}
