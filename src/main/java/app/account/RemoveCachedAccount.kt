package app.account

class RemoveCachedAccount(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(request: ProductListAction) {
        val orderSyncService = viewModel.orderSyncService
        val exportEntityEnum = viewModel.uiState.value.exportEntityEnum
        // request must be a SyncAllAction, or this throws ClassCastException.
        val target = (request as SyncAllAction).target
        orderSyncService.syncAll(exportEntityEnum, target)
    }
}
