package orders3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import app.orders3.NavigateToOrderDetailsScreen
import app.orders3.OrdersNavigationTarget
import app.orders3.OrdersViewModel
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import widgets.ShowOrders

/**
 * The orders list's route (`orders_list_screen`, the app's start): the view model's list, selection
 * and period states in [ShowOrders], its events through [OrdersListEventHandler], the opening event
 * through [StartupEventEmitter], and its navigation events as routes: a new order, the products,
 * an order's details (routes that are registered once their screens are in the build). A [customerName]
 * (the route's argument) is the search the list starts with.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OrdersListScreen(navController: NavHostController, viewModel: OrdersViewModel, customerName: String? = null) {
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.filterFlow.collectAsState()
    val period by viewModel.dataFlow.collectAsState()
    // Once per list (back from an order keeps what the user searched since).
    LaunchedEffect(customerName) { if (customerName != null && viewModel.searchText == null) viewModel.onEvent(app.orders3.GetSortedOrders(customerName)) }
    LaunchedEffect(Unit, block = StartupEventEmitter(viewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when {
                event == OrdersNavigationTarget.FIRST -> navController.navigate("order_form_screen")
                event == OrdersNavigationTarget.SECOND -> navController.navigate("product_list_screen")
                // The details route's name is in no file (its `route.OrderRoutes` is missing).
                event is NavigateToOrderDetailsScreen -> navController.navigate("order_details_screen/${event.orderId}")
            }
        }
    }
    ShowOrders(state, selection, period, OrdersListEventHandler(viewModel), stringResource(StringResources.orders), customerName ?: "")
}
