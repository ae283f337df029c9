/*
 * Turns listing events into view model actions: logging deleted items in a new coroutine, opening
 * the form screen, or toggling the summary.
 */
package app.product3

import kotlinx.coroutines.launch
import app.listing.DeleteItems
import app.listing.ListingEvent
import app.listing.NavigateUp
import app.listing.OnAdditionalActionClicked
import java.util.UUID

suspend fun ProductViewModel.handleSelection(it: ListingEvent) {
    // Events of any other type are ignored.
    when (it) {
        is DeleteItems -> scope.launch {
            DeletedProductLogger(this@handleSelection, it.selectedItems as Set<UUID>).log()
        }
        is NavigateUp -> submit(
            NavigateToProductFormScreen(
                it.itemId, null, null, 6
            )
        )
        is OnAdditionalActionClicked -> toggleSummaryVisible(true)
        else -> {}
    }
}
