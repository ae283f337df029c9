package app.product3

import app.listing.SelectionState
import categories.ProductsProductCategoryRelationEntity

suspend fun ProductViewModel.syncSelection() {
    // Only SELECTED entries count; their map keys become the item ids.
    val selectedIds = intentState.value.selectedItems.filter { (_, value) ->
        value == SelectionState.SELECTED
    }.map { it.key }
    // One shareItem call per selected store, even when no items are selected.
    for (item in state.value.selectedStores) {
        val selectedWorkspaces = selectedIds.map {
            ProductsProductCategoryRelationEntity(item.categoryId, it)
        }
        useCases.shareItem(selectedWorkspaces).onSuccess { updateBulkEditStatus(true) }
    }
}
