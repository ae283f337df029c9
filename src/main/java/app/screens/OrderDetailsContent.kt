@file:JvmName("OrderDetailsContent")

package app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.flow3.Dismiss
import app.flow3.DismissEvent
import app.flow6.formatNumber
import app.history.ui.HistoryItemContent
import app.menu.MenuActionLauncher
import app.navigation.EventHandlerReference
import app.navigation.OrderEventHandler
import app.navigation.SellersEffectLambda
import app.navigation.TitledContent
import app.navigation.orderTotalsItem
import app.orderdetails.ui.OrderDetailsEvent
import app.orderdetails.ui.OrderDetailsState
import app.orderdetails.ui.OrderDetailsViewModel
import app.orderdetails.ui.UiEvent
import app.orderdetails.ui.UiState
import app.ui.cards.OutlinedCardContent
import app.ui9.DefaultOutlinedCard
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import products.form.Product
import ui.CollectNavigationEvents
import app.finance.EventForwarder

// The order details screen: its body (`orderDetails`, which TitledContent and SwitchLambda call).

/**
 * The route's screen: the order's view model from Koin, opened once, its effects handled; TitledContent draws
 * its top bar (index 0) and its body (index 1).
 */
@Composable
fun OrderDetailsScreen(navController: NavHostController, orderId: UUID) {
    val viewModel: OrderDetailsViewModel = koinViewModel { parametersOf(orderId) }
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = SellersEffectLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val handler = OrderEventHandler(navController, context)
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { effect ->
        // A declined order closes the screen; the others are the handler's.
        if (effect === Dismiss.instance) navController.popBackStack() else if (effect is UiState) handler(effect)
    }
    // The view model's onEvent (kind 1) and onCommonEvent (kind 0) through references on
    // them: the details' own events, and the top bar's back (MenuActionLauncher's kind 25, whose Placeholder is the
    // only event that reaches this handler) as DismissEvent, whose Dismiss command closes the
    // screen (CollectNavigationEvents). The photos' events are no OrderDetailsEvent and go to onEvent as they are.
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    val onEvent = remember(viewModel) { EventHandlerReference(1, viewModel) }
    val onCommonEvent = remember(viewModel) { EventHandlerReference(0, viewModel) }
    val onDetailsEvent: (Any?) -> Unit = remember(viewModel) {
        { event -> if (event is OrderDetailsEvent) onEvent(event) else viewModel.onEvent(event as UiEvent) }
    }
    val onBack: (Any?) -> Unit = remember(viewModel) { { onCommonEvent(DismissEvent.instance) } }
    Scaffold(topBar = { TitledContent(state, onDetailsEvent, 0, onBack)() }) { padding ->
        Box(modifier = Modifier.padding(padding)) { TitledContent(state, onDetailsEvent, onBack, 0)() }
    }
}

/**
 * The order's customer, lines and totals, with its actions: edit, the history when it has one, the
 * receipt photo, and declining (asked first). [onCommonEvent], the top bar's handler, has no use here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun orderDetails(state: OrderDetailsState, onEvent: (Any?) -> Unit, onCommonEvent: (Any?) -> Unit) {
    val order = state.order
    val currency = state.currency.symbol
    // The buttons' single events go through the launcher, which picks each by its index.
    val launch: (Any) -> Unit = onEvent
    // The picked receipt photo through EventForwarder (kind 8: OnReceiptPhotoSelected).
    val receiptPhotoSelected = remember(onEvent) { EventForwarder(onEvent, 8) }
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) receiptPhotoSelected(uri.toString())
    }
    // The view model reads `cancelOrder` as the invoice's share and `shareInvoice` as the decline: Yes closes the
    // question and declines (MenuActionLauncher's kinds 22 and 21).
    if (state.showCancelOrderConfirmationDialog) {
        AlertDialog(
            onDismissRequest = MenuActionLauncher(launch, 22),
            title = { Text(stringResource(StringResources.warning)) },
            text = { Text(stringResource(StringResources.orderDetailsCancelOrderSubtitle)) },
            confirmButton = {
                TextButton(onClick = { MenuActionLauncher(launch, 22)(); MenuActionLauncher(launch, 21)() }) {
                    Text(stringResource(StringResources.yes))
                }
            },
            dismissButton = { TextButton(onClick = MenuActionLauncher(launch, 23)) { Text(stringResource(StringResources.no)) } },
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                Text(order?.customer?.displayName() ?: stringResource(StringResources.orderDetailsClientNotSpecified), modifier = Modifier.padding(16.dp))
                HorizontalDivider()
            }
            // Each line's card (OutlinedCardContent), numbered from 1; its photo's click opens the photo.
            itemsIndexed(state.products.filterIsInstance<Product>()) { index, product ->
                DefaultOutlinedCard(Modifier.fillMaxWidth().padding(16.dp, 4.dp)) {
                    OutlinedCardContent(index + 1, product, remember(onEvent) { EventForwarder(onEvent, 6) }, 0, state.currency)(this)
                }
            }
            if (order != null) {
                // The totals card (app/navigation/StatsCardContent): its amounts as "amount currency", the commission as
                // the percent it is (as the order history and the receipt show it), its status paid, on credit, or declined.
                orderTotalsItem(
                    state.products.size, "${formatNumber(order.calculatedDiscount, 2)} $currency", "${formatNumber(order.delivery, 2)} $currency",
                    "${formatNumber(order.commission, 3)} %", !order.isDecline && !order.isDebt, !order.isDecline && order.isDebt,
                    "${formatNumber(order.totalPrice, 2)} $currency",
                )
                order.comment?.let { item { Text("${stringResource(StringResources.orderDetailsComment)}: $it", modifier = Modifier.padding(16.dp, 4.dp)) } }
            }
        }
        // The actions stay in view below the lines; the invoice's share is the top bar's (TitledContent). A declined
        // order is not edited: its lines are back in stock, and the order form's save gives an order's old lines back.
        Column {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.canEditOrder && order?.isDecline != true) OutlinedButton(onClick = MenuActionLauncher(launch, 26)) { Text(stringResource(StringResources.edit)) }
                if (state.shouldShowOrderHistoryButton) {
                    HistoryItemContent(1, MenuActionLauncher(launch, 28))(Unit)
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The receipt photo: picked from the gallery, or removed (the view model's retry, MenuActionLauncher's
                // index past 28).
                if (state.receiptPhotoUri == null) {
                    OutlinedButton(onClick = { pickPhoto.launch("image/*") }) { Text(stringResource(StringResources.orderDetailsReceipt)) }
                } else {
                    OutlinedButton(onClick = MenuActionLauncher(launch, 29)) { Text(stringResource(StringResources.remove)) }
                }
            }
            if (order != null && !order.isDecline) {
                TextButton(onClick = MenuActionLauncher(launch, 22), modifier = Modifier.padding(8.dp)) {
                    Text(stringResource(StringResources.orderDetailsCancelOrder))
                }
            }
        }
    }
}
