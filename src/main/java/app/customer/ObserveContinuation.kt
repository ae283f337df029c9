package app.customer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerDetailsViewModel.observe() {
    // A newer event cancels an unfinished dispatch; coroutines launched in scope keep running.
    selectionManager.events.collectLatest { event -> dispatchEvent(event) }
}
