package app.orders3

/**
 * Checks user permissions and updates the [OrdersViewModel] state accordingly.
 */
internal suspend fun permissionsJob(viewModel: OrdersViewModel) {
    // Sets canEdit on the ViewModel, which loadOrders later passes to the repository.
    viewModel.updatePermissions()
}
