package app.debt.details

import app.flow3.FormViewModel.hasPermission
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
        // Mask 0x1FFFE3 keeps every field but canRecalculateToUSD, canCloseDebts and isAdministrator.
        DebtDetailsState.copy(current, null, null,
            /* canRecalculateToUSD = */ hasPermission(market, Permission.ALLOW_RECALCULATION_USD),
            /* canCloseDebts = */ hasPermission(market, Permission.ALLOW_CLOSE_DEBTS),
            /* isAdministrator = */ market?.sellerType == SellerType.ADMINISTRATOR,
            false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 0x1FFFE3)
    }
}
