package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import app.orders3.GetSortedOrders
import app.orders3.OrdersViewModel
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import orders3.OrdersListEventHandler
import orders3.ScreenEventRouter
import orders3.StartupEventEmitter
import ui.CollectNavigationEvents
import widgets.ShowOrders

/**
 * Orders screen entry point bound to its view model.
 * The orders list's route (`orders_list_screen`, the app's start): the list, selection and period states drawn by
 * [ShowOrders], its navigation events through [ScreenEventRouter], its commands (a dismiss, a message) through
 * [CollectNavigationEvents]. A [customerName] (the route's argument) is the search the list starts with.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OrdersScreen(
    navController: NavHostController,
    showSnackbarMessage: suspend (String) -> Unit,
    customerName: String? = null,
) {
    val viewModel: OrdersViewModel = koinViewModel()
    val uiState = viewModel.stateFlow.collectAsState()
    val selection by viewModel.filterFlow.collectAsState()
    val period by viewModel.dataFlow.collectAsState()
    // Once per list (back from an order keeps what the user searched since).
    LaunchedEffect(customerName) { if (customerName != null && viewModel.searchText == null) viewModel.onEvent(GetSortedOrders(customerName)) }
    LaunchedEffect(Unit, block = StartupEventEmitter(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val actionCollector = ScreenEventRouter(navController, null)
    ObserveAsEvents(viewModel.eventFlow, actionCollector as suspend (Any?) -> Unit)
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
    ShowOrders(uiState.value, selection, period, OrdersListEventHandler(viewModel), stringResource(StringResources.orders), customerName ?: "")
}
