/*
 * Marks rights as loading, fetches the user from resources, sets the three permission flags from
 * it, then clears the loading flag.
 */
package app.product2

import app.flow3.FormViewModel.hasPermission
import app.measure.copy
import app.permissions.Permission
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.refreshPermissions() {
    state.update { it.copy(isRightsLoading = true) }
    val user = resources.fetchItems().getOrNull()
    state.update {
        // A new product stays editable; only editing mode needs ALLOW_EDIT_PRODUCT. A failed fetch
        // passes a null user.
        it.copy(
            canSeeWelriZa = hasPermission(user, Permission.SEE_PRODUCT_MOVEMENTS),
            canEditProduct = it.isEditingMode.not() || hasPermission(user, Permission.ALLOW_EDIT_PRODUCT),
            canSeePurchasePrice = hasPermission(user, Permission.SEE_PURCHASE_PRICE),
        )
    }
    state.update { it.copy(isRightsLoading = false) }
}
