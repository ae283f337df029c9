package app.product2

class DetailLoader(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // The categories whose name holds the search query, again after each change of them.
        viewModel.logger.lookupToken(viewModel.state.value.categorySearchQuery.orEmpty())
            // Kind 0 makes the collector store each emitted list as items.
            .collect(ResultCollector(viewModel, 0))
    }
}
