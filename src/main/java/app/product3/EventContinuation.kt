package app.product3

import kotlinx.coroutines.launch
import app.listing.SelectionEvent

suspend fun ProductViewModel.handleSelection(it: SelectionEvent) {
    when (it) {
        is SelectionEvent.DeleteItems -> scope.launch {
            deleteSelectedItems(it.selectedItems)
        }
        is SelectionEvent.NavigateUp -> navigationChannel.send(
            ProductListNavigation.NavigateToProductFormScreen(
                productId = it.itemId
            )
        )
        is SelectionEvent.OnAdditionalActionClicked -> updateBulkEditStatus(true)
        else -> {}
    }
}
