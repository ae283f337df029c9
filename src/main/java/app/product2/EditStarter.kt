package app.product2

/**
 * Opens in the form the stored product that the "already exists" note names: the form becomes that
 * product's, its details, categories and rights loaded as for a form opened by its id.
 */
class EditStarter(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // Returns silently when no product was found or the lookup fails.
        val model = viewModel.state.value.productAlreadyExistsModel ?: return
        val product = viewModel.sessionRepository.findBySlug(model).getOrNull() ?: return
        viewModel.sessionId = product.productId
        DetailSetter(viewModel).run()
        ListRefresher(viewModel).run()
        viewModel.refreshPermissions()
    }
}
