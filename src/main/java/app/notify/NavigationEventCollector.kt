package app.notify

import productform.ProductFormType
import app.product3.NavigateToFullSizeImageScreen
import app.product3.NavigateToProductFormScreen
import app.product3.NavigateToProductMovementScreen
import app.product3.NavigationDestination
import app.product3.SimpleNavigationDestination
import productselection.ProductSelectionMode
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import routes.ProductSelectionRoute
import routes.ScannerRoute

/**
 * Handles the product list's navigation events: opens the matching screen,
 * or scrolls the list back to its first item.
 */
class NavigationEventCollector(
    @JvmField val navController: u4.b0_2,
    @JvmField val listState: z0.f0_2,
) : suspend (NavigationDestination) -> Unit {
    override suspend fun invoke(p0: NavigationDestination) {
        when (p0) {
            is NavigateToProductFormScreen -> {
                val route = BarcodeUrlBuilder.createRoute(p0.customerId, p0.invoiceId, p0.productId)
                // Kind 3 pops back to the product form route inclusively before navigating, so
                // reopening the form does not stack a second copy.
                navController.k(ModuleInitLambda(3), route)
            }
            is NavigateToProductMovementScreen -> {
                // The item id goes into the customerId argument, with PRODUCT_MOVEMENT as the form
                // type.
                val route = BarcodeUrlBuilder.createRoute(
                    customerId = p0.itemId,
                    productFormType = ProductFormType.PRODUCT_MOVEMENT,
                )
                u4.o_2.m(navController, route, null, 6)
            }
            is NavigateToFullSizeImageScreen -> {
                val route = BarcodeLinkFormatter.createRoute(p0.remoteUrl)
                u4.o_2.m(navController, route, null, 6)
            }
            SimpleNavigationDestination.ProductSearch -> {
                val route = ProductSelectionRoute.createRoute(ProductSelectionMode.SEARCH_PRODUCT, null)
                u4.o_2.m(navController, route, null, 6)
            }
            SimpleNavigationDestination.Scanner -> u4.o_2.m(navController, ScannerRoute.route, null, 6)
            // Scrolls to index 0 without navigating, so the back stack is untouched.
            SimpleNavigationDestination.ScrollToTop -> z0.f0_2.h(listState, 0)
            // This is a literal route and must match the string the categories screen is
            // registered under.
            SimpleNavigationDestination.Categories -> u4.o_2.m(navController, "categories_list_screen", null, 6)
        }
    }
}
