/*
 * Sends each navigator event to handleSelection, cancelling unfinished handling whenever a newer
 * event arrives.
 */
package app.product3

import app.listing.ListingEvent
import kotlinx.coroutines.flow.collectLatest

suspend fun ProductViewModel.collectNavigation() {
    navigator.eventFlow.collectLatest { handleSelection(it as ListingEvent) }
}
