package ui

import access.hasPermission
import kotlinx.coroutines.flow.update
import app.permissions.Permission

class EventCollector(private val viewModel: ProductMovementViewModel) {
    suspend fun execute() {
        // Runs for as long as rightsFlow emits, so each emission overwrites both flags, including
        // the one StateRefresher sets.
        viewModel.rightsRepository.rightsFlow.collect { rights ->
            val seeAmount = hasPermission(rights, Permission.SEE_REMAINING_AMOUNT)
            val seePrice = hasPermission(rights, Permission.SEE_PURCHASE_PRICE)
            viewModel.state.update { it.copy(canSeeRemainingAmount = seeAmount, canSeePurchasePrice = seePrice) }
        }
    }
}
