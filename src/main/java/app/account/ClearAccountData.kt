package app.account

class ClearAccountData(
    val viewModel: ProductListViewModel
) {
    suspend operator fun invoke(request: ProductListAction) {
        // Throws ClassCastException unless request is a FetchOrdersAction.
        viewModel.orderSyncService.fetchOrders((request as FetchOrdersAction).request)
    }
}
