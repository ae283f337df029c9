@file:JvmName("OrderDetailsContent")

package app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import app.menu.MenuActionLauncher
import app.navigation.EventHandlerReference
import app.navigation.OrderEventHandler
import app.navigation.SellersEffectLambda
import app.navigation.orderTotalsItem
import app.orderdetails.ui.OnProductPhotoClicked
import app.orderdetails.ui.OnReceiptPhotoSelected
import app.orderdetails.ui.OrderDetailsEvent
import app.orderdetails.ui.OrderDetailsState
import app.orderdetails.ui.OrderDetailsViewModel
import app.orderdetails.ui.UiEvent
import app.orderdetails.ui.UiState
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

// The order details screen: its body (`orderDetails`, which TitledContent and SwitchLambda call).

/** The route's screen: the order's view model from Koin, opened once, its effects handled. */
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
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.onEvent(OnReceiptPhotoSelected(uri.toString()))
    }
    // The view model's onEvent (kind 1) and onCommonEvent (kind 0) through references on
    // them: the details' own events, and the top bar's back as DismissEvent, whose Dismiss command closes the
    // screen (CollectNavigationEvents). The product photo's event is no OrderDetailsEvent and goes to onEvent as it is.
    @Suppress("UNCHECKED_CAST")
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    val onEvent = remember(viewModel) { EventHandlerReference(1, viewModel) }
    val onCommonEvent = remember(viewModel) { EventHandlerReference(0, viewModel) }
    orderDetails(state, { event -> if (event is OrderDetailsEvent) onEvent(event) else viewModel.onEvent(event) },
        { pickPhoto.launch("image/*") }, { onCommonEvent(DismissEvent.instance) })
}

/**
 * The order's number, customer, lines and totals, with its actions: share the invoice, edit, the
 * history when it has one, the receipt photo, and declining (asked first).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun orderDetails(state: OrderDetailsState, onEvent: (UiEvent) -> Unit, onPickPhoto: () -> Unit, onBack: () -> Unit) {
    val order = state.order
    val currency = state.currency.symbol
    // The buttons' single events go through the launcher, which picks each by its index.
    @Suppress("UNCHECKED_CAST")
    val launch = onEvent as (Any) -> Unit
    // The view model reads `cancelOrder` as the invoice's share and `shareInvoice` as the decline.
    if (state.showCancelOrderConfirmationDialog) {
        AlertDialog(
            onDismissRequest = MenuActionLauncher(launch, 22),
            title = { Text(stringResource(StringResources.orderDetailsCancelOrder)) },
            text = { Text(stringResource(StringResources.orderDetailsCancelOrderSubtitle)) },
            confirmButton = {
                TextButton(onClick = { onEvent(OrderDetailsEvent.closeClicked); onEvent(OrderDetailsEvent.shareInvoice) }) {
                    Text(stringResource(StringResources.yes))
                }
            },
            dismissButton = { TextButton(onClick = MenuActionLauncher(launch, 23)) { Text(stringResource(StringResources.no)) } },
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResources.orderNumber, order?.displayNumber ?: "")) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
                    }
                },
            )
        },
        // The actions stay in view below the lines.
        bottomBar = {
            Column {
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = MenuActionLauncher(launch, 24)) { Text(stringResource(StringResources.shareInvoice)) }
                    if (state.canEditOrder) OutlinedButton(onClick = MenuActionLauncher(launch, 26)) { Text(stringResource(StringResources.edit)) }
                }
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (state.shouldShowOrderHistoryButton) {
                        OutlinedButton(onClick = MenuActionLauncher(launch, 28)) { Text(stringResource(StringResources.historyOfChanges)) }
                    }
                    // The receipt photo: picked from the gallery, or removed (the view model's retry).
                    if (state.receiptPhotoUri == null) {
                        OutlinedButton(onClick = onPickPhoto) { Text(stringResource(StringResources.orderDetailsReceipt)) }
                    } else {
                        OutlinedButton(onClick = { onEvent(OrderDetailsEvent.retry) }) { Text(stringResource(StringResources.remove)) }
                    }
                }
                if (order != null && !order.isDecline) {
                    TextButton(onClick = MenuActionLauncher(launch, 22), modifier = Modifier.padding(8.dp)) {
                        Text(stringResource(StringResources.orderDetailsCancelOrder))
                    }
                }
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item {
                Text(order?.customer?.displayName() ?: stringResource(StringResources.orderDetailsClientNotSpecified), modifier = Modifier.padding(16.dp))
                HorizontalDivider()
            }
            items(state.products.filterIsInstance<Product>()) { product ->
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    val photo = product.photo
                    Text(product.model, modifier = Modifier.weight(1f).clickable(enabled = photo != null) { onEvent(OnProductPhotoClicked(photo!!)) })
                    Text("${formatNumber(product.amount, 2)} x ${formatNumber(product.price, 2)}")
                }
            }
            if (order != null) {
                // The totals card (app/navigation/StatsCardContent): its amounts as "amount currency", its status
                // paid, on credit, or declined.
                orderTotalsItem(
                    state.products.size, "${formatNumber(order.calculatedDiscount, 2)} $currency", "${formatNumber(order.delivery, 2)} $currency",
                    "${formatNumber(order.commission, 2)} $currency", !order.isDecline && !order.isDebt, !order.isDecline && order.isDebt,
                    "${formatNumber(order.totalPrice, 2)} $currency",
                )
                order.comment?.let { item { Text("${stringResource(StringResources.orderDetailsComment)}: $it", modifier = Modifier.padding(16.dp, 4.dp)) } }
            }
        }
    }
}
