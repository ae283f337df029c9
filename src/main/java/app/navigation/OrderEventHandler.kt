package app.navigation

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.features.Routes
import app.invoice.InvoiceSharer
import app.orderdetails.ui.NavigateToFullSizeImageScreen
import app.orderdetails.ui.NavigateToOrderFormScreen
import app.orderdetails.ui.NavigateToOrderHistoryScreen
import app.orderdetails.ui.OrderDetailsEffect
import app.orderdetails.ui.ShareInvoice
import app.route.FullSizeImageRouteKey

/**
 * Runs once per effect. Navigation effects push a route, ShareInvoice hands the order to
 * InvoiceSharer, and any other effect is ignored.
 */
class OrderEventHandler(
    @JvmField val navController: NavHostController,
    @JvmField val context: Context
) : suspend (OrderDetailsEffect) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(effect: OrderDetailsEffect) {
        val controller: NavController = navController
        when (effect) {
            is NavigateToOrderHistoryScreen -> {
                // A missing page defaults to 1, so the history route always carries a page
                // argument.
                val s = Routes.withArgs(
                    "order_history_screen",
                    effect.page ?: 1,
                    effect.orderId
                )

                controller.navigate(s)
            }
            is NavigateToOrderFormScreen -> {
                val route = Routes.withArgs("order_form_screen", effect.orderId)
                // Uses the options instance with id 0, which pops up to the order form route with
                // the builder from CatalogActions.
                controller.navigate(route, NavigationAction.orderFormNavOptions as NavOptionsBuilder.() -> Unit)
            }
            is NavigateToFullSizeImageScreen -> {
                val route = FullSizeImageRouteKey.createRoute(effect.imageUrl)
                controller.navigate(route)
            }
            is ShareInvoice -> {
                InvoiceSharer(context).share(
                    effect.order,
                    effect.title,
                    effect.message,
                    effect.items,
                    false
                )
            }
            else -> {}
        }
    }
}
