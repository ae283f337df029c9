package app.product3

suspend fun ProductViewModel.sendReport() {
    val products = state.value.productsWithSummary.details
    navigationChannel.send(
        ProductListNavigation.NavigateToProductFormScreen(
            unit = productsRepository.getLastProductUnit().getOrNull(),
            name = searchQuery.takeIf { products.isEmpty() && !it.isNullOrEmpty() }
        )
    )
}
