/*
 * Turns order-details effects into screen changes or an invoice share. Each recognised UiState
 * subtype either builds a route with withArguments and navigates the stored NavHostController to
 * it, or passes the order data and the stored Context to InvoiceSharer. Any other UiState does
 * nothing.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.invoice.InvoiceSharer
import app.orderdetails.ui.NavigateToFullSizeImageScreen
import app.orderdetails.ui.NavigateToOrderFormScreen
import app.orderdetails.ui.NavigateToOrderHistoryScreen
import app.orderdetails.ui.UiState
import app.orderdetails.ui.ShareInvoice
import app.ui9.withArguments

class OrderEventHandler(
    @JvmField val navController: NavHostController,
    @JvmField val context: Context
) : suspend (UiState) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(effect: UiState) {
        val controller: NavController = navController
        when (effect) {
            is NavigateToOrderHistoryScreen -> {
                // A missing order number is replaced by 1 before it goes into the history route.
                val s = withArguments(
                    "order_history_screen",
                    effect.orderNumber ?: 1,
                    effect.orderId
                )

                controller.navigate(s)
            }
            is NavigateToOrderFormScreen -> {
                val route = withArguments("order_form_screen", effect.orderId)
                // orderFormNavOptions is NavigationAction id 0, so this navigation first pops the
                // back stack up to the order form route using the CatalogActions pop-up block.
                controller.navigate(route, NavigationAction.orderFormNavOptions as NavOptionsBuilder.() -> Unit)
            }
            is NavigateToFullSizeImageScreen -> {
                val route = withArguments("full_size_image_screen", effect.imageUri)
                controller.navigate(route)
            }
            is ShareInvoice -> {
                InvoiceSharer(context).share(
                    effect.order,
                    effect.marketName,
                    effect.marketPhoneNumber,
                    effect.products,
                    false
                )
            }
            else -> {}
        }
    }
}
