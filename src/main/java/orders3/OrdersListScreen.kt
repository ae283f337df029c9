package orders3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.compose.runtime.remember
import app.orders3.OrdersViewModel
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import widgets.ShowOrders

/**
 * The orders list's route (`orders_list_screen`, the app's start): the view model's list, selection
 * and period states in [ShowOrders], its events through [OrdersListEventHandler], the opening event
 * through [StartupEventEmitter], and its navigation events through [ScreenEventRouter]: a new order, the
 * products, an order's details. A [customerName]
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
    ObserveAsEvents(viewModel.eventFlow, remember(navController) { ScreenEventRouter(navController, null) } as suspend (Any?) -> Unit)
    ShowOrders(state, selection, period, OrdersListEventHandler(viewModel), stringResource(StringResources.orders), customerName ?: "")
}
