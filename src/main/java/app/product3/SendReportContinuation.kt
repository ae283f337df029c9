/*
 * Opens the form screen; the search text is passed only when no products are shown and it isn't
 * empty.
 */
package app.product3

suspend fun ProductViewModel.sendReport() {
    val products = state.value.productsWithSummary.products
    submit(
        NavigateToProductFormScreen(
            null, searchQuery.takeIf { products.isEmpty() && !it.isNullOrEmpty() },
            productsRepository.fetchAllItems().getOrNull(), 1
        )
    )
}
