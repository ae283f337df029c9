package app.billing

import app.sellers.SellersListEvent
import app.sellers.SellersViewModel
import app.sellers.SearchForSellers
import app.sellers.OnSelectionEvent
import app.sellers.SellersEventType
import app.sellers.NavigateToSellerFormScreen
import app.subscription.SellersSubscriptionEvent
import app.subscription.SellersViewModel as SubscriptionViewModel
import app.core.BaseViewModel
import app.core.CommonEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forwards events to the sellers list and subscription view models, picked by [selector].
 */
internal class SellersEventAdapter(
    private val selector: Int,
    private val receiver: BaseViewModel
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // selector fixes both the expected event type and the view model type; a mismatch throws
        // ClassCastException on the casts.
        when (selector) {
            0 -> {
                val evt = event as SellersListEvent
                val vm = receiver as SellersViewModel
                // Only LOADING, SearchForSellers, OnSelectionEvent and LOADED are handled; any
                // other SellersListEvent is ignored.
                when {
                    evt == SellersEventType.LOADING -> {
                        vm.emit(NavigateToSellerFormScreen(null))
                    }

                    evt is SearchForSellers -> {
                        // Cancels any running search first, so only the latest query's search
                        // keeps running.
                        vm.searchJob?.cancel()
                        vm.searchJob = vm.scope.launch {
                            vm.search(evt.query)
                        }
                    }

                    evt is OnSelectionEvent -> {
                        vm.source.onSelection(evt.listingEvent)
                    }

                    evt == SellersEventType.LOADED -> {
                        // LOADED clears the stored error and keeps the rest of the state.
                        vm.state.update {
                            it.copy(error = null)
                        }
                    }
                }
            }

            1 -> {
                val evt = event as SellersSubscriptionEvent
                val vm = receiver as SubscriptionViewModel
                vm.onEvent(evt)
            }

            else -> {
                // Every selector other than 0 and 1 treats the event as CommonEvent for the
                // sellers list view model.
                val evt = event as CommonEvent
                val vm = receiver as SellersViewModel
                vm.onCommonEvent(evt)
            }
        }
    }
}
