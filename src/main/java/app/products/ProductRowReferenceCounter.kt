package app.products

import app.util.ModelHolder
import app.welriza.WelriZaSyncKeys
import reporting.CategoryUiModel

/**
 * Hands the product movements' sync (`app.auth.repo.ListSyncHandler`) the storage keys of the
 * movements, as the other syncs' holders do (`wrappers.CountryWrapper`).
 */
class ProductRowReferenceCounter(private val keys: WelriZaSyncKeys) : ModelHolder() {
    override fun getModel(): CategoryUiModel = keys
}
