package app.util

import reporting.CategoryUiModel

/**
 * Hands a sync the storage keys of the records it syncs ([getModel], a `reporting.ReportBase`:
 * last synced at, page, sync started at). `app.orderdetails.state.OrderDetailsStateWrapper` is
 * the customers' holder; `app.sync.BaseSyncRepository` reads it.
 */
abstract class ModelHolder {
    abstract fun getModel(): CategoryUiModel
}
