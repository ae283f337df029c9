package app.product2

import app.flow3.hasPermission
import app.permissions.Permission
import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.refreshPermissions() {
    state.update { it.copy(isRightsLoading = true) }
    val user = resources.loadMarketInformation().getOrNull()
    state.update {
        // Outside editing mode editing is always allowed. The edit permission is checked only
        // while editing, and a failed load passes null.
        it.copy(
            canSeeWelriZa = user.hasPermission(Permission.SEE_PRODUCT_MOVEMENTS),
            canEditProduct = it.isEditingMode.not() || user.hasPermission(Permission.ALLOW_EDIT_PRODUCT),
            canSeePurchasePrice = user.hasPermission(Permission.SEE_PURCHASE_PRICE),
        )
    }
    state.update { it.copy(isRightsLoading = false) }
}
