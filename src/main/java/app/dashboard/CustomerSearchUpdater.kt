/*
 * Searches customers by name and stores the matches as suggestion tips in the view model's state.
 */
package app.dashboard

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

internal suspend fun ReportViewModel.CustomerSearchUpdater(searchQuery: String) {
    // A failed search leaves the state unchanged
    itemRepository.findByName(searchQuery).onSuccess { customers ->
        state.update {
            // Tips stay hidden while a customer is selected, though the tip list is still
            // replaced.
            it.copy(
                showCustomersTips = customers.isNotEmpty() && it.selectedCustomer == null,
                customersTips = customers.toPersistentList()
            )
        }
    }
}
