/*
 * Fetches the session's items, keeps them as the base list, and marks each of them as a selected
 * category in the state.
 */
package app.product2

import app.measure.copy
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.update

class ListRefresher(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // Without a session id nothing is fetched, and a failed fetch leaves both the base list
        // and the state unchanged.
        viewModel.logger.fetchInvoice(viewModel.sessionId ?: return)
            .onSuccess { items ->
                viewModel.baseList = items
                viewModel.state.update {
                    // The product's categories start out checked.
                    it.copy(selectedCategories = items.toImmutableSet())
                }
            }
    }
}
