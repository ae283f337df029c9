package app.util

import reporting.CategoryUiModel

/**
 * Hands a sync the storage keys of the records it syncs ([getModel], a `reporting.ReportBase`:
 * last synced at, page, sync started at). Written from `app.orderdetails.state.OrderDetailsStateWrapper`,
 * the customers' holder, and `app.sync.BaseSyncRepository`, which reads it.
 */
abstract class ModelHolder {
    abstract fun getModel(): CategoryUiModel
}
