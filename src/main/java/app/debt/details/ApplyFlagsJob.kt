package app.debt.details

import app.permissions.Permission
import app.sellers.update.SellerType
import kotlinx.coroutines.flow.update

/**
 * Отражает права продавца на флаги текущего снимка состояния.
 */
internal suspend fun CalbeBexViewModel.applyFlagsJob() {
    // On failure market is null; the flags are still written, and isAdministrator becomes false.
    val market = paymentRepository.fetchItems().getOrNull()

    state.update { current ->
        current.copy(
            canRecalculateToUSD = market.hasPermission(Permission.ALLOW_RECALCULATION_USD),
            canCloseDebts = market.hasPermission(Permission.ALLOW_CLOSE_DEBTS),
            isAdministrator = market?.sellerType == SellerType.ADMINISTRATOR,
        )
    }
}
