/*
 * Routes one incoming event to a view model, choosing both the event type and the receiver type
 * from selector. Selector 0 dispatches a sellers-list event by equality or type; 1 hands a
 * subscription event to onEvent; any other value hands a common event to onCommonEvent. The casts
 * depend only on selector, so the caller must pair it with a matching receiver and event or a
 * ClassCastException is thrown.
 */
package app.billing

import app.sellers.SellersEvent
import app.sellers.SellersViewModel
import app.sellers.SearchForSellers
import app.sellers.SellersListState
import app.sellers.search
import app.sellers.OnSelectionEvent
import app.sellers.SellersEventType
import app.sellers.NavigateToSellerFormScreen
import app.sync3.SellersViewModel as SubscriptionViewModel
import app.flow3.FormViewModel
import app.flow3.CommonEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forwards events to the sellers list and subscription view models, picked by [selector].
 */
internal class SellersEventAdapter(
    private val selector: Int,
    private val receiver: FormViewModel<*>
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (selector) {
            0 -> {
                val evt = event as SellersEvent
                val vm = receiver as SellersViewModel
                // This when has no subject, so a sellers event that matches none of the four
                // branches is ignored.
                when {
                    evt == SellersEventType.LOADING -> {
                        vm.submit(NavigateToSellerFormScreen(null))
                    }

                    evt is SearchForSellers -> {
                        // Cancelling the stored job before launching means a new query stops any
                        // search still running from an earlier one.
                        vm.searchJob?.cancel()
                        vm.searchJob = vm.scope.launch {
                            vm.search(evt.query)
                        }
                    }

                    evt is OnSelectionEvent -> {
                        vm.source.handleEvent(evt.selectionEvent)
                    }

                    evt == SellersEventType.LOADED -> {
                        // Copies the current sellers and button flag into a new state with its
                        // third field set to null.
                        vm.state.update {
                            SellersListState(it.sellers, it.isAddSellerButtonEnabled, null)
                        }
                    }
                }
            }

            1 -> {
                val evt = event as app.sync3.SellersEvent
                val vm = receiver as SubscriptionViewModel
                vm.onEvent(evt)
            }

            else -> {
                val evt = event as CommonEvent
                val vm = receiver as SellersViewModel
                vm.onCommonEvent(evt)
            }
        }
    }
}
