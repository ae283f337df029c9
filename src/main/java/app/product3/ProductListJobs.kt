package app.product3

import app.flow6.formatNumber
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import product.list.ProductsWithSummary

// Members of ProductViewModel that its calls name and no file holds, written from their callers and
// names (README, "products-list (session 4)").

/** The tabs: "all products" (null) first, then each parent category with its subcategories, as the categories change. */
suspend fun ProductViewModel.observeTabs() {
    eventLogger.refresh().collect { categories ->
        state.update { it.copy(parentCategoryWithSubcategories = (listOf(null) + categories).toImmutableList()) }
    }
}

/** With barcodes on, each barcode that the scanner hands on is searched for in the list. */
suspend fun ProductViewModel.loadFeatureData() {
    priceCalculator.rateProvider().collect { scan -> onEvent(SearchProducts(scan.barcode)) }
}

/** No file holds what exporting the products does; nothing is done. */
suspend fun ProductViewModel.exportProducts() = Unit

/** No file holds what sharing the products does; nothing is done. */
suspend fun ProductViewModel.shareProducts() = Unit

/** Shows a loaded list: its rows and the four summary texts (count, quantity, price and cost); none shows the empty-list content. */
fun ProductViewModel.restoreSelectionIntentState(products: ProductsWithSummary) {
    state.update {
        it.copy(
            productsWithSummary = summary.ProductsWithSummary(
                products.totalProducts.toString(), formatNumber(products.numberOfProducts), formatNumber(products.amountOfProducts),
                formatNumber(products.purchaseAmount), products.products.toImmutableList(),
            ),
            shouldShowEmptyListContent = products.products.isEmpty(),
        )
    }
}
