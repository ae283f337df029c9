/*
 * Reads the export entity from the current state and passes it, with the URI from the
 * export-clicked request, to orderSyncService.fetchOrders.
 */
package app.account

class RemoveCachedAccount(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(request: MenuEvent) {
        val orderSyncService = viewModel.orderSyncService
        val exportEntityEnum = viewModel.stateFlow.value.exportEntityEnum
        // request must be an OnChooseExportFormatBottomSheetExportClicked, or this throws ClassCastException.
        val target = (request as OnChooseExportFormatBottomSheetExportClicked).uri
        orderSyncService.fetchOrders(exportEntityEnum, target)
    }
}
