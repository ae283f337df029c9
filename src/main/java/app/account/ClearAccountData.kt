package app.account

class ClearAccountData(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(request: MenuEvent) {
        // Throws ClassCastException unless request is an OnFileToImportSelected.
        viewModel.orderSyncService.syncAll((request as OnFileToImportSelected).uri)
    }
}
