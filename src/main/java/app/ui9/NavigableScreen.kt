/*
 * Builds the customer details screen. A Koin view model, created from the route's id, publishes a
 * state flow and a selection flow, which are collected into Compose state, and its one-shot events
 * are routed to navigation. ContentScaffold then draws a selection-aware scaffold with an edit
 * action, a summary header and one row per order. Every user action goes back to the view model as
 * a CustomerEvent.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.customer.CustomerDetailsState
import app.customer.CustomerDetailsViewModel
import app.customer.CustomerEvent
import app.customer.OnEditCustomerClicked
import app.customer.SelectionEventWrapper
import app.flow6.formatNumber
import app.listing.ProductEvent
import app.listing.SelectionState
import app.theme.Dimens
import app.ui.screens.EventHandlerAdapter
import app.ui.screens.EventReporter
import app.ui.screens.ClearStateCoroutine
import app.ui.screens.ItemsListContent
import app.ui.screens.PathSupplier
import app.ui2.DialPhoneAction
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import orders2.OrderListItem

// One customer's page (route customer_details_screen with the customer's id).

@Composable
fun NavigableScreen(navController: NavHostController, route: String?) {
    // The id handed in the route is the view model's construction parameter.
    val viewModel: CustomerDetailsViewModel = koinViewModel(parameters = PathSupplier(route, 0)::create)
    // Each new emission recomposes the screen with the latest customer details.
    val customerDetailsState by viewModel.stateFlow.collectAsState()
    // The selection state drives both the scaffold's selection mode and the order rows' selection
    // marks.
    val selectionState by viewModel.selectionFlow.collectAsState()

    // Runs once per entry into composition, so the screen's jobs are not started again on recomposition:
    // ClearStateCoroutine sends InitCustomerScreen.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(true, block = ClearStateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // EventReporter opens the customer form (edit) and a tapped order's details.
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow, EventReporter(navController, null) as suspend (Any?) -> Unit)

    // The adapter is remembered per view model, so ContentScaffold gets the same onEvent on every
    // recomposition. Its remember(onEvent) wrapper is therefore not rebuilt each time. Back simply
    // pops this entry off the back stack.
    ContentScaffold(
        state = customerDetailsState,
        selection = selectionState,
        onEvent = remember(viewModel) { EventHandlerAdapter(0, viewModel) },
        onBack = { navController.popBackStack() },
    )
}

/**
 * Holds no view model. It draws only from the state and callbacks it is given.
 */
@Composable
fun ContentScaffold(
    state: CustomerDetailsState,
    selection: SelectionState,
    onEvent: (CustomerEvent) -> Unit,
    onBack: () -> Unit,
) {
    // Selection events are wrapped as CustomerEvents, so all input leaves through the single
    // onEvent channel.
    val onSelectionEvent: (ProductEvent) -> Unit = remember(onEvent) { { onEvent(SelectionEventWrapper(it)) } }
    // The title is empty while no customer is loaded.
    SelectionScaffold(
        onBackClicked = onBack,
        actions = {
            IconButton(onClick = { onEvent(OnEditCustomerClicked(state.customer?.customerId)) }) {
                // The edit event carries the customer's id, which is null while the customer is
                // still missing.
                Icon(Icons.Filled.Edit, contentDescription = stringResource(StringResources.edit))
            }
        },
        selectionState = selection,
        onSelectionEvent = onSelectionEvent,
        title = state.customer?.displayName() ?: "",
    ) { paddingValues ->
        @Suppress("UNCHECKED_CAST")
        val orders = state.customerOrders.orders as List<OrderListItem>
        // One header item with the summary and a divider comes first, then one item per order, all
        // inset by the scaffold's padding.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            item {
                CustomerSummary(state)
                HorizontalDivider()
            }
            // The rows are built in the list's content block, and each index is drawn by
            // renderItem. No keys are given, so rows are tracked by position.
            val rows = ItemsListContent(orders, selection, onSelectionEvent as (Any?) -> Unit, 0, state, 0)
            items(orders.size) { rows.renderItem(this, it) }
        }
    }
}

/** The customer's phones, city and note, with their orders' count, sum, average bill and debt. */
@Composable
private fun CustomerSummary(state: CustomerDetailsState) {
    // Returns before drawing anything while there is no customer, so the order figures are hidden
    // too.
    val customer = state.customer ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(Dimens.medium)) {
        val context = LocalContext.current
        // Each phone gets its own clickable line. The dial action captures the context read during
        // composition.
        @Suppress("UNCHECKED_CAST")
        for (phone in customer.phones as List<String>) {
            // A tap on a phone dials it.
            Text(text = phone, modifier = Modifier.clickable { DialPhoneAction(context, phone, 0)() }, style = MaterialTheme.typography.bodyLarge)
        }
        // The city and note lines appear only when they are non-null.
        customer.city?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        customer.note?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        val orders = state.customerOrders
        // The count is the size of the order list.
        Text(text = stringResource(StringResources.totalOrders) + ": " + orders.orders.size)
        // The sum is shown with 2 fraction digits, while the average bill and debt below use
        // formatNumber's default. All three are followed by the currency code.
        Text(text = stringResource(StringResources.customerDetailsAmountOfOrders) + ": " + formatNumber(orders.ordersSum, 2) + " " + state.currency.code)
        Text(text = stringResource(StringResources.customerDetailsAverageBill) + ": " + formatNumber(orders.averageBill) + " " + state.currency.code)
        Text(text = stringResource(StringResources.customerDetailsDebt) + ": " + formatNumber(orders.debtSum) + " " + state.currency.code)
    }
}
