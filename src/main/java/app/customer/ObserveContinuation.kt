/*
 * Feeds selection-manager events to dispatchEvent; collectLatest cancels an unfinished dispatch
 * when a newer event arrives.
 */
package app.customer

import app.listing.ListingEvent
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerDetailsViewModel.observe() {
    selectionManager.eventFlow.collectLatest { event -> dispatchEvent(event as ListingEvent) }
}
