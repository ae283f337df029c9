package com.dalsadex.android.orders.form

import androidx.navigation.NavHostController
import app.ads.InterstitialAdManager
import app.product4.ProductAction
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import app.route.CustomerRoute
import app.route.ProductRoute
import app.ui9.AnalyticsHolder
import app.ui9.formatPlaceholders
import checkout.CheckoutViewModel
import checkout.NavigateToBarcodeDetectionScreen
import checkout.NavigateToCustomerFormScreen
import checkout.NavigateToFullSizeImageScreen
import checkout.NavigateToOrderFormSuccessScreen
import checkout.NavigateToPreviewOrderScreen
import checkout.NavigateToProductFormScreen
import checkout.NavigationEvent
import checkout.ProductItem
import checkout.SimpleNavigationEvent
import checkout.SimpleOrderFormEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import x0.b0_2

/**
 * Turns checkout navigation events into route navigation on the NavHostController. Event types not
 * listed in the when fall to the empty else and are ignored.
 */
internal class OrderFormEventCollector(
    private val scope: b0_2,
    private val activity: NavHostController,
    private val interstitialAd: InterstitialAdManager,
    private val viewModel: CheckoutViewModel,

    ) : suspend (NavigationEvent).() -> Unit {

    override suspend fun invoke(event: NavigationEvent) {
        when (event) {
            SimpleNavigationEvent.ScrollToTop -> {
                b0_2.i(scope, 0)
            }

            is NavigateToOrderFormSuccessScreen -> {
                // Popping the form before navigating means Back from the success screen skips the
                // submitted form.
                activity.popBackStack()

                val route =
                    "order_form_success_screen".formatPlaceholders(
                        event.orderId,
                        event.shouldShowInterstitialAd,
                    )
                route.handleRoute()

                // When amplitude is null, tracking is skipped. Navigation has already happened
                // either way.
                AnalyticsHolder.amplitude?.track("ORDER_ADDED_SUCCESSFULLY")
            }

            SimpleNavigationEvent.ShowInterstitialAd -> {
                // Finish and failure send the same event, so the form carries on whether or not
                // the ad shows.
                interstitialAd.showAd(
                    onAdFinished = {
                        viewModel.onEvent(SimpleOrderFormEvent.OnSnackbarDismissed1)
                    },
                    onAdFailed = {
                        viewModel.onEvent(SimpleOrderFormEvent.OnSnackbarDismissed1)
                    },
                )
            }

            is NavigateToBarcodeDetectionScreen -> {
                val route = BarcodeUrlBuilder.createRoute(
                    productModel = event.productModel,
                )
                route.handleRoute()
            }

            SimpleNavigationEvent.NavigateToCountDownTimerScreen -> {
                "count_down_timer_screen".handleRoute()
            }

            is NavigateToProductFormScreen -> {
                val route = ProductRoute.createRoute(
                    action = ProductAction.ADD_PRODUCT_TO_THE_ORDER,
                    id = event.productItemId,
                )
                route.handleRoute()
            }

            is NavigateToFullSizeImageScreen -> {
                val route = BarcodeLinkFormatter.createRoute(url = event.imagePath)
                route.handleRoute()
            }

            is NavigateToPreviewOrderScreen -> {
                // The whole product list is JSON-encoded into the route string. The destination
                // has to decode it with ProductItem's list serializer.
                val route = "order_preview_screen".formatPlaceholders(
                    Json.encodeToString(ListSerializer(ProductItem.serializer()), event.products),
                )
                route.handleRoute()
            }

            is NavigateToCustomerFormScreen -> {
                val route = CustomerRoute.createRoute(
                    customerId = event.customerId,
                )
                route.handleRoute()
            }

            else -> {}
        }
    }

    /**
     * Every branch goes through navigate(String), so each route must match a destination
     * registered on the graph.
     */
    private fun String.handleRoute() {
        activity.navigate(this)
    }
}
