package app.product3

import kotlinx.coroutines.flow.collectLatest

suspend fun ProductViewModel.collectNavigation() {
    // A new selection event cancels the handler still running for the previous one.
    selectionManager.observeSelectionChanges().collectLatest { handleSelection(it) }
}
