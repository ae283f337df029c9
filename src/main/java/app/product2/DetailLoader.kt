package app.product2

class DetailLoader(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.billingService.lookupToken(viewModel.state.value.token)
            .onSuccess {
                // Kind 0 makes the collector store each emitted list as items.
                it.collect(ResultCollector(viewModel, 0))
            }
    }
}
