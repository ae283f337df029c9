/*
 * Drives a customer list screen. On creation it loads the user's permissions into state and, if
 * the customer section may be seen, starts a customer search with no id. Screen events restart the
 * search, pass selection actions to customerSource, clear the selection or submit. START
 * subscribes to customerSource's events so that delete requests and navigation reach this view
 * model. A delete first asks repository for unit counts and removes items only when none of them
 * has units left.
 */
package app.customer.viewmodel

import api.ItemRepository
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.coroutines.steps.RepositoryFacade
import app.rates.RateProvider
import app.listing.DeleteItems
import app.listing.NavigateUp
import app.listing.SelectionViewModel
import app.flow3.CommonEvent
import app.flow3.FormViewModel
import app.flow3.ShowMessage
import app.permissions.Permission
import app.ui9.StringResources
import app.ui9.toCustomer
import app.ui.content.FlowCollectorAdapter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Lists customers filtered by a search text, keeps the current selection and deletes the
 * selected customers when the user is allowed to.
 */
class CustomerViewModel(
    private val repository: ItemRepository,
    private val customerSource: SelectionViewModel,
    private val effects: RepositoryFacade,
) : FormViewModel<CustomerState>() {

    var loadJob: Job? = null

    val selectionFlow = customerSource.stateFlow

    init {
        scope.launch {
            // refreshState is awaited so the permission check below reads the updated flag.
            async { refreshState() }.await()

            // The flag is compared with true, so a null value counts as not allowed.
            if (stateFlow.value.canSeeCustomerSection == true) {
                loadJob?.cancel()
                loadJob = scope.launch { loadCustomer(null) }
            }
        }
    }

    private suspend fun refreshState() {
        state.update { it.copy(isLoading = true) }
        // getOrNull turns a failed fetch into null, which is then passed to hasPermission for both
        // flags.
        val cached = effects.fetchItems().getOrNull()
        state.update {
            it.copy(
                canSeeCustomerSection = hasPermission(cached, Permission.SEE_CUSTOMER_SECTION),
                canDelete = hasPermission(cached, Permission.ALLOW_DELETE_CUSTOMERS)
            )
        }
        state.update { it.copy(isLoading = false) }
    }

    override fun initialState(): CustomerState =
        CustomerState(emptyList(), false, emptySet(), true, null, null)

    fun onEvent(event: CustomerEvent) {
        when (event) {
            SimpleCustomerEvent.START -> {
                scope.launch {
                    // collectLatest cancels the handling of an event still in progress when the
                    // next one arrives. Delete work is launched separately in scope, so that
                    // cancellation does not stop it.
                    customerSource.eventFlow.collectLatest { event ->
                        when (event) {
                            is DeleteItems -> scope.launch { clearUnselected(event.selectedItems as Set<UUID>) }
                            is NavigateUp -> events.send(
                                NavigateEffect(event.itemId)
                            )
                        }
                    }
                }
            }
            SimpleCustomerEvent.SUBMIT -> {
                submit(CommonEvent.Submit)
            }
            is LoadCustomerEvent -> {
                loadJob?.cancel()
                loadJob = scope.launch { loadCustomer(event.customerId) }
            }
            is SelectionEvent -> customerSource.handleEvent(event.action)
            SimpleCustomerEvent.CLEAR -> state.update { it.copy(selectedIds = emptySet()) }
        }
    }

    private suspend fun clearUnselected(selectedIds: Set<UUID>) {
        // A canDelete of false or null shows a message, and no lookup is made.
        if (stateFlow.value.canDelete != true) {
            commands.send(ShowMessage(StringResources.customersListCannotDeleteCustomersError))
            return
        }
        // findAllIn maps each id to its unit count, and only a successful lookup acts. For
        // example, {a→0, b→3} leaves only b selected and deletes nothing, while {a→0, b→0} removes
        // both a and b.
        repository.findAllIn(selectedIds).onSuccess { unitCountByItem ->
            val remainingItemIds = unitCountByItem
                .filterValues { units -> units > 0 }
                .keys

            // Items that still have units stay selected instead of being deleted.
            if (remainingItemIds.isNotEmpty()) {
                state.update { it.copy(selectedIds = remainingItemIds) }
            } else {
                repository.removeAllIn(selectedIds)
            }
        }
    }

    private suspend fun loadCustomer(customerId: String? = null) {
        val api = repository.dao.store.api
        // runCatching covers only building the flow. The collect in onSuccess runs outside it, and
        // that collect keeps running as the query re-emits until loadJob is cancelled. A non-null
        // customerId is trimmed before the query.
        runCatching {
            val queries = api
            RateProvider(
                queries.searchCustomers(customerId?.trim())
                    .asFlow()
                    .flowOn(Dispatchers.IO)
                    .mapToList(Dispatchers.IO)
                    .map { rows -> rows.map { it.toCustomer() } }
            )
        }.onSuccess { customers ->
            customers.collect(FlowCollectorAdapter(4, this@CustomerViewModel))
        }
    }
}
