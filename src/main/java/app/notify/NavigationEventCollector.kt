package app.notify

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController
import app.product3.NavigateToFullSizeImageScreen
import app.product3.NavigateToProductFormScreen
import app.product3.NavigateToProductMovementScreen
import app.product3.NavigationDestination
import app.product3.SimpleNavigationDestination
import app.product4.ProductAction
import app.products.ProductManagementPage
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import app.route.ProductRoute
import routes.ScannerRoute

/**
 * Handles the product list's navigation events: opens the matching screen,
 * or scrolls the list back to its first item.
 */
class NavigationEventCollector(
    @JvmField val navController: NavHostController,
    @JvmField val listState: PagerState,
) : suspend (NavigationDestination) -> Unit {
    override suspend fun invoke(p0: NavigationDestination) {
        when (p0) {
            is NavigateToProductFormScreen -> {
                val route = BarcodeUrlBuilder.build(p0.productId, p0.model, p0.lastProductUnit, ProductManagementPage.PRODUCT_FORM)
                // Pops back to the product form route inclusively before navigating, so
                // reopening the form does not stack a second copy.
                navController.navigate(route) { popUpTo(BarcodeUrlBuilder.route) { inclusive = true } }
            }
            is NavigateToProductMovementScreen -> {
                // The product's id, with PRODUCT_MOVEMENT as the page.
                val route = BarcodeUrlBuilder.build(
                    productId = p0.productId,
                    page = ProductManagementPage.PRODUCT_MOVEMENT,
                )
                navController.navigate(route)
            }
            is NavigateToFullSizeImageScreen -> {
                val route = BarcodeLinkFormatter.format(p0.imageUri)
                navController.navigate(route)
            }
            SimpleNavigationDestination.FIRST -> {
                val route = ProductRoute.createRoute(ProductAction.SEARCH_PRODUCT, null)
                navController.navigate(route)
            }
            SimpleNavigationDestination.SECOND -> navController.navigate(ScannerRoute.route)
            // Scrolls to index 0 without navigating, so the back stack is untouched.
            SimpleNavigationDestination.THIRD -> listState.animateScrollToPage(0)
            // This is a literal route and must match the string the categories screen is
            // registered under.
            SimpleNavigationDestination.FOURTH -> navController.navigate("categories_list_screen")
        }
    }
}
