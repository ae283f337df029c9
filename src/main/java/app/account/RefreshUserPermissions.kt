/*
 * Refreshes the menu state in three compare-and-set steps. First it copies the state with one flag
 * set true. Then it fills in the market name and permission flags from the fetched account status.
 * Last it adds the phone number. Each step rereads the current value and retries until
 * compareAndSet succeeds, so a concurrent writer's change is not overwritten.
 */
package app.account

import app.sellers.update.SellerType
import app.permissions.Permission
import app.flow3.FormViewModel.hasPermission
import kotlinx.coroutines.CoroutineScope

class RefreshUserPermissions(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.state
        val accountRepository = viewModel.accountRepository
        var currentState = stateFlow.value
        var nextState = MenuState.copy(currentState, "", "", false, false, false, false, false, null, null, true, false, false, false, false, 0x3dff)
        // Retries with a fresh copy whenever another writer changed the value between the read and
        // the compareAndSet.
        while (!stateFlow.compareAndSet(currentState, nextState)) {
            currentState = stateFlow.value
            nextState = MenuState.copy(currentState, "", "", false, false, false, false, false, null, null, true, false, false, false, false, 0x3dff)
        }
        // A failed fetch becomes null, which makes isAdministrator false and the market name
        // empty.
        val marketInformation = accountRepository.fetchStatus().getOrNull()
        val isAdministrator = marketInformation?.sellerType == SellerType.ADMINISTRATOR
        while (true) {
            currentState = stateFlow.value
            // These flags are recomputed on each retry, but marketInformation is fetched only
            // once.
            val canImportOrExport = hasPermission(marketInformation, Permission.ALLOW_IMPORT_OR_EXPORT)
            val canSeeAndEditProducts = hasPermission(marketInformation, Permission.SEE_ALL_PRODUCTS) &&
                hasPermission(marketInformation, Permission.ALLOW_EDIT_PRODUCT)
            val marketName = marketInformation?.marketName.orEmpty()
            // Here the flag set true in the first step is passed as false.
            nextState = MenuState.copy(currentState, marketName, "", canImportOrExport, isAdministrator, isAdministrator, isAdministrator, canSeeAndEditProducts, null, null, false, false, false, false, false, 0x3f82)
            if (stateFlow.compareAndSet(currentState, nextState)) {
                break
            }
        }
        val productsUseCase = viewModel.productsUseCase
        // The phone number is fetched again whenever the state changed in between.
        while (true) {
            currentState = stateFlow.value
            val phoneNumber = productsUseCase.fetchPhone()
            nextState = MenuState.copy(currentState, "", phoneNumber.orEmpty(), false, false, false, false, false, null, null, false, false, false, false, false, 0x3dfd)
            if (stateFlow.compareAndSet(currentState, nextState)) {
                return
            }
        }
    }
}
