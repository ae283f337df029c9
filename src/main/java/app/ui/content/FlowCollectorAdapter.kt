/*
 * Routes each value a flow emits to one target object, with mode deciding both how the target is
 * cast and what is done with the value. Depending on mode it sets a Compose state flag, updates
 * search, customer or order-history state, starts session or sync work, stores a cache value,
 * loads a URL in a web view, or forwards the value into a producer channel. The target is fixed at
 * construction, so a mode paired with the wrong target fails with a cast error on the first emit.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import app.cache.CachedValue
import app.cache.ValueCache
import app.customer.viewmodel.CustomerViewModel
import app.sync.SyncStatus
import app.sync.SyncViewModel
import app.orderhistory.OrderHistoryViewModel
import app.orderhistory.model.OrderHistoryItem
import app.orderhistory.ui.OrderHistory
import app.search.SearchEvent
import app.sync6.SearchViewModel
import app.search.CloseSearch
import app.sync6.SearchControlEvent
import app.sync6.SearchState
import app.search.UpdateSearchQuery
import app.seller.state.NoAuthAction
import app.seller.state.SessionViewModel
import app.shared.NullMarker
import app.util.formatWithCurrency
import app.web.LoadUrlEvent
import app.web.WebEvent
import app.web.WebViewNavigator
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FlowCollectorAdapter(
    private val mode: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Mode 0 calls setFlag, 4 and 6 share updateItems, and 5 and 7 share refresh. The two
        // shared helpers branch on mode again to choose the target type.
        when (mode) {
            // Modes 1 and 2, and any mode not listed such as values above 9, fall to the final
            // branch and forward into a ProducerScope channel.
            0 -> setFlag(value as Boolean)
            // A query update keeps the current showSearchTextField and replaces only the query;
            // CloseSearch clears through onEvent, and any other search event is ignored.
            3 -> {
                val event = value as SearchEvent
                when {
                    event is UpdateSearchQuery -> (target as SearchViewModel).state.update { SearchState(event.query, it.showSearchTextField) }
                    event == CloseSearch.INSTANCE -> (target as SearchViewModel).onEvent(SearchControlEvent.clear)
                }
            }
            // Modes 4 and 6 split again inside updateItems: customers take the raw list, while
            // order history maps every item.
            4 -> updateItems(value as List<Any?>)
            5 -> refresh()
            6 -> updateItems(value as List<Any?>)
            7 -> refresh()
            // Each emitted value replaces the cache's current entry outright, with no merge.
            8 -> (target as ValueCache).current.set(value as CachedValue)
            9 -> {
                val event = value as WebEvent
                // Only LoadUrlEvent reaches the web view, with its headers passed along; every
                // other web event is dropped.
                if (event is LoadUrlEvent) {
                    (target as WebViewNavigator).webView.loadUrl(event.url, event.headers)
                }
            }
            // Null values travel through the channel as a marker.
            else -> (target as ProducerScope<Any>).send(value ?: NullMarker.VALUE)
        }
    }

    /**
     * Mode 0 writes a MutableState.
     */
    private fun setFlag(value: Boolean) {
        (target as MutableState<Boolean>).value = value
    }

    /**
     * Mode 5 dispatches the initial action. Mode 7 starts a sync unless one is running.
     */
    private suspend fun refresh() {
        when (mode) {
            // Every emission, whatever its value, submits the same initial action.
            5 -> (target as SessionViewModel).submit(NoAuthAction.initial)
            else -> (target as SyncViewModel).let { syncViewModel ->
                if (syncViewModel.stateFlow.value != SyncStatus.IN_PROGRESS) {
                    // The sync runs in the view model's own scope, so emit returns without waiting
                    // for it; a status of IN_PROGRESS skips the launch entirely.
                    syncViewModel.scope.launch { syncViewModel.sync() }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateItems(items: List<Any?>) {
        when (mode) {
            // isEmpty is recomputed from the new list, so an empty emission clears customers and
            // sets isEmpty true in one state update.
            4 -> (target as CustomerViewModel).state.update { it.copy(customers = items, isEmpty = items.isEmpty()) }
            else -> {
                (target as OrderHistoryViewModel).uiState.update { state ->
                    state.copy(history = (items as List<OrderHistoryItem>).map { item ->
                        val currencySymbol = state.currencySymbol
                        // The id lists treat a null product list as empty, but changedProducts,
                        // addedProducts and removedProducts stay null when their source list is
                        // null. Example: old products A and B with new products B and C give the
                        // changed pair (B, B), added C and removed A.
                        val products = item.oldProducts?.map { it.productId } ?: emptyList()
                        val newProducts = item.newProducts?.map { it.productId } ?: emptyList()

                        // The discount gets a percent sign only when its percent flag is true;
                        // both false and null fall back to the currency symbol, but only false
                        // passes true as the first argument. Delivery and price always use the
                        // currency symbol, commission always a percent sign.
                        OrderHistory(
                            id = item.orderHistoryId,
                            orderId = item.orderId,
                            oldCustomerName = item.oldCustomer?.name,
                            newCustomerName = item.newCustomer?.name,
                            oldComment = item.oldComment,
                            newComment = item.newComment,
                            oldStatus = item.oldOrderStatus,
                            newStatus = item.newOrderStatus,
                            changedProducts = item.oldProducts?.mapNotNull { old ->
                                item.newProducts?.find { new -> new.productId == old.productId }?.let { old to it }
                            }?.toImmutableList(),
                            addedProducts = item.newProducts?.filter { new -> new.productId !in products }?.toImmutableList(),
                            removedProducts = item.oldProducts?.filter { old -> old.productId !in newProducts }?.toImmutableList(),
                            oldDiscount = item.oldDiscount.formatWithCurrency(
                                item.oldPercentDiscount == false,
                                if (item.oldPercentDiscount == true) "%" else currencySymbol,
                            ),
                            newDiscount = item.newDiscount.formatWithCurrency(
                                item.newPercentDiscount == false,
                                if (item.newPercentDiscount == true) "%" else currencySymbol,
                            ),
                            oldDelivery = item.oldDelivery.formatWithCurrency(true, currencySymbol),
                            newDelivery = item.newDelivery.formatWithCurrency(true, currencySymbol),
                            oldCommission = item.oldCommission.formatWithCurrency(false, "%"),
                            newCommission = item.newCommission.formatWithCurrency(false, "%"),
                            oldPrice = item.oldTotalPrice.formatWithCurrency(true, currencySymbol),
                            newPrice = item.newTotalPrice.formatWithCurrency(true, currencySymbol),
                            createdAt = item.createdAt
                        )
                    })
                }
            }
        }
    }
}
