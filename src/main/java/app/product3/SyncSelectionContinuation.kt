/*
 * For each selected category, pairs it with every SELECTED item id from the navigator and passes
 * these pairs to the attachment store's deleteAll.
 */
package app.product3

import app.listing.SelectionState2
import categories.Category
import categories.ProductCategory

suspend fun ProductViewModel.syncSelection() {
    val selectedIds = navigator.stateFlow.value.selectedItems.filter { (_, value) ->
        value == SelectionState2.SELECTED
    }.map { it.key }
    // With no selected categories, no store call is made; with no selected ids, each call gets an
    // empty list.
    for (item in state.value.selectedCategories as Set<Category>) {
        val selectedWorkspaces = selectedIds.map {
            ProductCategory(item.categoryId, it)
        }
        // The first category saved closes the sheet; the next ones leave it closed.
        resourceProvider.attachmentStore.deleteAll(selectedWorkspaces).onSuccess { if (state.value.showAddToCategoryBottomSheet) toggleSummaryVisible(true) }
    }
}
