/*
 * Loads the session's snapshot, keeps it on the view model, and merges its item details into the
 * state.
 */
package app.product2

import app.util.withItemDetails
import kotlinx.coroutines.flow.update

class DetailSetter(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // Stops with no state change if there is no session id or the lookup fails.
        val p = viewModel.sessionRepository.findById(viewModel.sessionId ?: return).getOrNull() ?: return
        viewModel.lastSnapshot = p
        viewModel.state.update { p.withItemDetails(it) }
    }
}
