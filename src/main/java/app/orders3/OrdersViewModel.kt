/*
 * Holds the orders list state and routes view events either to the time-period and selection view
 * models or to its own state updates. Each reload cancels the previous load before launching
 * loadOrders. At creation it starts startupJob, which updates permissions before the collectors
 * begin, and it triggers a sync unless one is already in progress.
 */
package app.orders3

import app.coroutines.steps.RepositoryFacade
import app.flow3.FormViewModel
import app.listing.SelectionViewModel
import app.movements.PaymentRepository
import app.period2.TimePeriodViewModel
import app.permissions.Permission
import app.sellers.update.SellerType
import app.sync.SyncMode
import app.sync.SyncStatus
import app.sync.SyncViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orders2.OrderFilter

class OrdersViewModel(
    internal val repository: PaymentRepository,
    internal val eventSink: TimePeriodViewModel,
    internal val navigator: SelectionViewModel,
    private val userInfoProvider: RepositoryFacade,
    refreshState: SyncViewModel,
) : FormViewModel<OrdersListState>() {

    /**
     * Kotlin runs this block before the property initializers declared below it.
     */
    init {
        scope.launch { startupJob(this, this@OrdersViewModel) }

        // syncMode is always DEFAULT here, so only the sync status decides whether a second sync
        // is started.
        val syncMode = SyncMode.DEFAULT
        if (syncMode == SyncMode.DEFAULT && refreshState.stateFlow.value != SyncStatus.IN_PROGRESS)
            refreshState.scope.launch { refreshState.sync() }
    }

    /**
     * Holds the load launched by reloadOrders, so that the next reload can cancel it first.
     */
    @JvmField
    internal var loadJob: Job? = null

    /**
     * Read by loadOrders when each load starts; loadOrders treats a null canEdit as false.
     */
    internal var searchText: String? = null
    internal var canEdit: Boolean? = null

    /**
     * Starts in the loading state with an empty list and the ALL_ORDERS filter.
     */
    override fun initialState() =
        OrdersListState(true, persistentListOf<Any>(), false, false, OrderFilter.ALL_ORDERS, false, false)

    val filterFlow = navigator.stateFlow
    val dataFlow = eventSink.stateFlow

    fun onEvent(event: ViewEvent) {
        when (event) {
            is OnViewAppeared -> {
                eventSink.onEvent(app.period2.OnViewAppeared(event.screenRoute))
            }

            is OnSelectionEvent -> {
                navigator.handleEvent(event.selectionEvent)
            }

            is OnTimePeriodEvent -> {
                eventSink.onEvent(event.timePeriodEvent)
            }

            OrdersSortOption.FIRST -> {
                submit(OrdersNavigationTarget.FIRST)
            }

            OrdersSortOption.SECOND -> {
                submit(OrdersNavigationTarget.SECOND)
            }

            OrdersSortOption.THIRD -> {
                clearSearch()
            }

            is GetSortedOrders -> {
                // Stored before reloading because loadOrders reads searchText when it starts.
                searchText = event.searchQuery
                reloadOrders()
            }

            is OnOrdersFilterSelected -> {
                // The filter must be in state before reloadOrders runs, because loadOrders reads
                // filterType from stateFlow.
                state.update {
                    OrdersListState.`copy$default`(it, false, null, false, false, event.filterType, false, false, 111)
                }
                clearSearch()
                reloadOrders()
            }
        }
    }

    private fun clearSearch() {
        state.update {
            OrdersListState.`copy$default`(it, false, null, false, false, null, !it.showFilterDropDown, false, 95)
        }
    }

    private fun reloadOrders() {
        // The period is read now, so a later period change needs another reload.
        val currentPeriod = dataFlow.value.selectedTimePeriod
        loadJob?.cancel(null)
        loadJob = scope.launch { loadOrders(this@OrdersViewModel, currentPeriod) }
    }

    internal suspend fun updatePermissions() {
        // A failed fetch gives null viewerInfo; the SALESMAN check below is then false.
        val viewerInfo = userInfoProvider.fetchItems().getOrNull()
        val isAccountRevoked =
            if (viewerInfo?.sellerType == SellerType.SALESMAN) {
                hasPermission(viewerInfo, Permission.SEE_OWN_ORDERS_ONLY)
            } else false
        canEdit = isAccountRevoked
        // This local shadows the canEdit property and only feeds the state. With
        // ALLOW_EDIT_AFTER_ONE_DAY granted, only an ADMINISTRATOR gets true; without it the result
        // is true.
        val canEdit = if (hasPermission(viewerInfo, Permission.ALLOW_EDIT_AFTER_ONE_DAY)) {
            viewerInfo?.sellerType == SellerType.ADMINISTRATOR
        } else true
        state.update {
            OrdersListState.`copy$default`(it, false, null, false, false, null, false, canEdit, 63)
        }
    }
}
