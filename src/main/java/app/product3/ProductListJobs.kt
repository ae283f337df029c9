package app.product3

import app.flow6.formatNumber
import categories.Category
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import app.product4.ProductAction
import app.measure.MeasureUnit
import product.list.ProductListItem
import product.list.ProductsWithSummary

// Members of ProductViewModel that its callers name.

/**
 * The tabs: "all products" (null) first, then each parent category with its subcategories, as the categories change;
 * the chosen tab's and chip's categories (the breadcrumb's) take their changed names too.
 */
suspend fun ProductViewModel.observeTabs() {
    eventLogger.refresh().collect { categories ->
        val stored = categories.flatMap { listOf(it.category) + it.subcategories }
        val current = { chosen: Category? -> chosen?.let { stored.find { it.categoryId == chosen.categoryId } ?: chosen } }
        state.update { it.copy(parentCategoryWithSubcategories = (listOf(null) + categories).toImmutableList(),
            selectedParentCategory = current(it.selectedParentCategory), selectedSubcategory = current(it.selectedSubcategory)) }
    }
}

/** With barcodes on, each barcode that the scanner, opened from the list (this its opener), hands on for a product search is searched for in the list. */
suspend fun ProductViewModel.loadFeatureData() {
    priceCalculator.rateProvider().filter { it.detectionReason == ProductAction.SEARCH_PRODUCT && priceCalculator.opener === this }
        .collect { scan -> onEvent(SearchProducts(scan.barcode)) }
}

/** Exports the products: the screen has the user pick a folder and writes the app's export of the products kind there. */
suspend fun ProductViewModel.exportProducts() = submit(ExportProducts)

/** Shares the shown products through the system's share sheet: a line each, with the stock and the price. */
suspend fun ProductViewModel.shareProducts() = submit(ShareProducts(state.value.productsWithSummary.products, state.value.currency.symbol))

/** Asks the screen for the folder that the products' export is written into. */
object ExportProducts : NavigationDestination

/** The products for the system's share sheet; [text] names each stock's unit by [unitLabel], as the screens show it. */
class ShareProducts(val products: List<ProductListItem>, val currencySymbol: String) : NavigationDestination {
    fun text(unitLabel: (MeasureUnit) -> String) = products.joinToString("\n") {
        "${it.model}: ${formatNumber(it.amount)} ${unitLabel(it.unit)}, ${formatNumber(it.price)} $currencySymbol".trimEnd()
    }
}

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
