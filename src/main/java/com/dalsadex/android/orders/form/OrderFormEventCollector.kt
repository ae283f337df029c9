/*
 * Collects navigation events from the checkout view model and turns each one into an action on the
 * navigation controller, the list state or the ad manager. Most branches build a route string and
 * navigate to it through handleRoute. Events that match no branch fall into the empty branch and
 * are ignored. invoke suspends because scrolling the list must run in a coroutine.
 */
package com.dalsadex.android.orders.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavHostController
import app.ads.InterstitialAdManager
import app.product4.ProductAction
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import app.route.CustomerRoute
import app.route.ProductRoute
import app.ui9.AnalyticsHolder
import app.ui9.withArguments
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

internal class OrderFormEventCollector(
    private val scope: LazyListState,
    private val activity: NavHostController,
    private val interstitialAd: InterstitialAdManager,
    private val viewModel: CheckoutViewModel,

    ) : suspend (NavigationEvent) -> Unit {

    override suspend fun invoke(event: NavigationEvent) {
        when (event) {
            SimpleNavigationEvent.navigationEvent2 -> {
                // Scrolls the form list back to its first item.
                scope.scrollToItem(0)
            }

            is NavigateToOrderFormSuccessScreen -> {
                // The form is popped before navigating, so the success screen takes the form's
                // place in the back stack.
                activity.popBackStack()

                val route =
                    withArguments(
                        "order_form_success_screen",
                        event.orderId,
                        event.isEditing,
                    )
                route.handleRoute()

                // The event is tracked only when the Amplitude client has been set; a null holder
                // skips it.
                AnalyticsHolder.amplitude?.track("ORDER_ADDED_SUCCESSFULLY")
            }

            SimpleNavigationEvent.navigationEvent3 -> {
                // Both callbacks send DONE_CLICKED, so the view model receives it whichever way
                // showAd completes.
                interstitialAd.showAd(
                    {
                        viewModel.handleEvent(SimpleOrderFormEvent.DONE_CLICKED)
                    },
                    {
                        viewModel.handleEvent(SimpleOrderFormEvent.DONE_CLICKED)
                    },
                )
            }

            is NavigateToProductFormScreen -> {
                // The product form route is built from the event's model alone.
                val route = BarcodeUrlBuilder.build(
                    model = event.model,
                )
                route.handleRoute()
            }

            SimpleNavigationEvent.navigationEvent1 -> {
                "count_down_timer_screen".handleRoute()
            }

            is NavigateToBarcodeDetectionScreen -> {
                val route = ProductRoute.createRoute(
                    action = ProductAction.ADD_PRODUCT_TO_THE_ORDER,
                    id = event.orderId,
                )
                route.handleRoute()
            }

            is NavigateToFullSizeImageScreen -> {
                val route = BarcodeLinkFormatter.format(url = event.imageUri)
                route.handleRoute()
            }

            is NavigateToPreviewOrderScreen -> {
                // The product list travels as a JSON string argument, and the cast assumes every
                // element is a ProductItem.
                val route = withArguments(
                    "order_preview_screen",
                    Json.encodeToString(ListSerializer(ProductItem.serializer()), event.productItems as List<ProductItem>),
                )
                route.handleRoute()
            }

            is NavigateToCustomerFormScreen -> {
                val route = CustomerRoute.createRoute(
                    customerName = event.customerName,
                )
                route.handleRoute()
            }

            else -> {}
        }
    }

    /**
     * All navigation goes through this helper, which uses the string as the destination route.
     */
    private fun String.handleRoute() {
        activity.navigate(this)
    }
}
