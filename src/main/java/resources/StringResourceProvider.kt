package resources

import app.dataexport.ExportType

/**
 * The menu's import and export of the app's data, as `ProductListViewModel` names it (its jobs
 * read it as `orderSyncService`): the members of `app.products.photos.OrderSyncService`, which
 * implements it once it comes into the build (README, "menu (session 4)"); until then the menu's
 * view model gets none and shows no import or export sheet.
 */
interface StringResourceProvider {
    /** Writes the entities of [type] as a JSON file into the folder [key]. */
    suspend fun fetchOrders(type: ExportType, key: String): Result<Unit>

    /** Imports the JSON export at [key] under fresh ids. */
    suspend fun syncAll(key: String)
}
