/*
 * Works out whether the order may be edited from the fetched market information, and then updates
 * state with that flag.
 */
package app.orderdetails.ui

import app.flow3.FormViewModel
import app.permissions.Permission
import app.sellers.update.SellerType
import kotlinx.coroutines.flow.update

internal class UpdateAccessLevelJob(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        val canEditOrder = canEdit()
        state.update {
            OrderDetailsState.copy(it, null, false, canEditOrder, null, null, null, false, 123)
        }
    }

    // Without the setting anyone may edit; with it only an administrator may.
    private suspend fun canEdit(): Boolean {
        // A failed fetch gives null, which goes to hasPermission unchanged.
        val marketInformation = viewModel.orderHistory.fetchStatus().getOrNull()
        if (!FormViewModel.hasPermission(marketInformation, Permission.ALLOW_EDIT_AFTER_ONE_DAY)) {
            return true
        }
        // A missing market or seller type gives false here, so editing is refused.
        val isLocalSeller = marketInformation
            ?.sellerType
            ?.let { sellerType ->
                sellerType.equals(other = SellerType.ADMINISTRATOR)
            } ?: false
        return isLocalSeller
    }

}
