package app.account

import app.sellers.update.SellerType
import app.permissions.Permission
import kotlinx.coroutines.CoroutineScope

/**
 * Updates viewModel.state in three compare-and-set steps: turn loading on, apply account-derived
 * flags, then store the phone number and turn loading off.
 */
class RefreshUserPermissions(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.state
        val accountRepository = viewModel.accountRepository
        var currentState = stateFlow.value
        var nextState = currentState.copy(
            isLoading = true,
        )
        // Each retry copies the latest value, so fields another writer changed in between are
        // kept, not overwritten.
        while (!stateFlow.compareAndSet(currentState, nextState)) {
            currentState = stateFlow.value
            nextState = currentState.copy(
                isLoading = true,
            )
        }
        // A failed lookup yields null, which leaves isAdministrator false and marketName empty.
        val marketInformation = accountRepository.getCurrentAccount().getOrNull()
        val isAdministrator = marketInformation?.sellerType == SellerType.ADMINISTRATOR
        while (true) {
            currentState = stateFlow.value
            val canImportOrExport = marketInformation.hasPermission(Permission.ALLOW_IMPORT_OR_EXPORT)
            val canSeeAndEditProducts = marketInformation.hasPermission(Permission.SEE_ALL_PRODUCTS) &&
                marketInformation.hasPermission(Permission.ALLOW_EDIT_PRODUCT)
            val marketName = marketInformation?.marketName.orEmpty()
            nextState = currentState.copy(
                marketName = marketName,
                shouldShowImportOrExportSection = canImportOrExport,
                shouldShowSellersSection = isAdministrator,
                shouldShowPromoCodeSection = isAdministrator,
                shouldShowSubscriptionsSection = isAdministrator,
                shouldShowCategoriesSection = canSeeAndEditProducts,
            )
            if (stateFlow.compareAndSet(currentState, nextState)) {
                break
            }
        }
        val productsUseCase = viewModel.productsUseCase
        // The phone number is fetched again whenever the state changed in between.
        while (true) {
            currentState = stateFlow.value
            val phoneNumber = productsUseCase.fetchPhone()
            // isLoading stays true until this step succeeds. A null phone number is stored as an
            // empty string.
            nextState = currentState.copy(phoneNumber = phoneNumber.orEmpty(), isLoading = false)
            if (stateFlow.compareAndSet(currentState, nextState)) {
                return
            }
        }
    }
}
