package resources

import app.dataexport.ExportType

/**
 * The menu's import and export of the app's data, as `ProductListViewModel` names it (its jobs
 * read it as `orderSyncService`): the members of `app.products.photos.OrderSyncService`, which
 * implements it (in Koin).
 */
interface StringResourceProvider {
    /** Writes the entities of [type] as a JSON file into the document tree [key]. */
    suspend fun fetchOrders(type: ExportType, key: String): Result<Unit>

    /** Imports the JSON export at [key] under fresh ids. */
    suspend fun syncAll(key: String)
}
