package app.settings

import app.cash.sqldelight.Transacter
import app.orders4.StoreQueries
import app.orders4.SyncQueries

/** The app's database as its repositories take it: its query groups and its transactions. */
interface SettingsFactory : Transacter {
    val categoryQueries: StoreQueries

    val productCategoryQueries: SyncQueries
}
