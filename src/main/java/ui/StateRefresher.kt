/*
 * Recomputes whether the purchase price may be shown, with isRightsLoading set to true before the
 * fetch and back to false after it.
 */
package ui

import app.flow3.FormViewModel.hasPermission
import kotlinx.coroutines.flow.update
import app.permissions.Permission

class StateRefresher(private val viewModel: ProductMovementViewModel) {
    suspend fun execute() {
        viewModel.state.update { s -> s.copy(isRightsLoading = true) }
        // A failed fetch gives null info, and that null is still passed to hasPermission.
        val info = viewModel.priceRepository.fetchItems().getOrNull()
        viewModel.state.update { s -> s.copy(canSeePurchasePrice = hasPermission(info, Permission.SEE_PURCHASE_PRICE)) }
        viewModel.state.update { s -> s.copy(isRightsLoading = false) }
    }
}
