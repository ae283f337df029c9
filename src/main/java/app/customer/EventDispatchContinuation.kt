/*
 * Maps listing events to actions: NavigateUp sends order-details navigation for its item id,
 * DeleteItems launches subscribe without awaiting it, and other events are ignored.
 */
package app.customer

import app.listing.DeleteItems
import app.listing.ListingEvent
import app.listing.NavigateUp
import kotlinx.coroutines.launch

internal suspend fun CustomerDetailsViewModel.dispatchEvent(event: ListingEvent) {
	when (event) {
		is NavigateUp -> events.send(NavigateToOrderDetailsScreen(/* orderId = */ event.itemId))
		is DeleteItems -> scope.launch { subscribe(customerIds = event.selectedItems as Set<java.util.UUID>) }
		else -> {}
	}
}
