package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import analytics2.ProductItemsContent
import app.billing.PurchaseFlow
import app.presentation.callbacks.EventForwarder
import app.billing.SellersEventAdapter
import app.billing.SellersFormNavigation
import androidx.compose.material3.OutlinedTextField
import app.sellers.SellersEventType
import app.flow6.StringRes
import app.sync3.PurchaseAction
import app.sync3.SellersEventConstants
import app.sync3.SellersSubscriptionState
import app.ui2.PopupContentLambda
import ui.PurchaseFailedDialog
import ui.PurchaseSuccessDialog
import androidx.navigation.NavController
import app.sellers.SellersViewModel
import app.sellers.update.Seller
import dev.icerock.moko.resources.compose.stringResource
import org.koin.androidx.compose.koinViewModel

/**
 * The shop's sellers (over the real view model): the
 * sellers' plan (app.sync3's view model: the number of sellers, its price, Pay), then the sellers
 * with their phone, email and type, narrowed by the search; the add button and a tap open the
 * seller form, a long tap selects, the selection's bar deletes; a failed load shows its error.
 */
@Composable
fun ShopScreen(
    navController: NavController,
    viewModel: SellersViewModel = koinViewModel(),
    planViewModel: app.sync3.SellersViewModel = koinViewModel(),
) {
    val plan by planViewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // The plan's purchase requests go to the subscription service through PurchaseFlow.
    LaunchedEffect(planViewModel) {
        planViewModel.eventFlow.collect { PurchaseFlow(context, planViewModel).purchase(it as PurchaseAction) }
    }
    // The list's and the plan's events go through SellersEventAdapter to their view models.
    val onEvent = remember(viewModel) { SellersEventAdapter(0, viewModel) }
    val onPlanEvent = remember(planViewModel) { SellersEventAdapter(1, planViewModel) }
    SellersPlanDialogs(plan as SellersSubscriptionState, onPlanEvent) { navController.navigate("technical_support_form_screen") }
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.source.stateFlow.collectAsState()
    var query by remember { mutableStateOf("") }
    // The search goes through EventForwarder (kind 24, SearchForSellers).
    @Suppress("UNCHECKED_CAST")
    val onSearch = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 24) }
    // The view model's navigation events open the seller form (SellersFormNavigation).
    @Suppress("UNCHECKED_CAST")
    val openForm = SellersFormNavigation(navController, null) as suspend (Any?) -> Unit
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { openForm(it) } }

    state.errorAlertDialogMessage?.let { error ->
        AlertDialog(
            onDismissRequest = { onEvent(SellersEventType.LOADED) },
            text = { Text(error.text()) },
            confirmButton = { PopupContentLambda(0, 1, { onEvent(SellersEventType.LOADED) }, false)() },
        )
    }
    SelectionScaffold(
        selectionState = selection,
        onSelectionEvent = viewModel.source::handleEvent,
        title = stringResource(StringResources.sellers),
        floatingActionButton = {
            if (state.isAddSellerButtonEnabled) {
                FloatingActionButton(onClick = { onEvent(SellersEventType.LOADING) }) {
                    Icon(Icons.Default.Add, stringResource(StringResources.sellersFormCreatingSeller))
                }
            }
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { SellersPlan(plan as SellersSubscriptionState, onPlanEvent) }
            item {
                OutlinedTextField(query, { query = it; onSearch(it) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    label = { Text(stringResource(StringResources.search)) }, singleLine = true)
            }
            // The sellers' rows: ProductItemsContent's SellerItem, a divider between them.
            @Suppress("UNCHECKED_CAST")
            val sellers = ProductItemsContent(state.sellers as List<Any?>, selection, state, onEvent as (Any?) -> Unit)
            items(state.sellers.size, key = { (state.sellers[it] as Seller).sellerId }) { sellers.renderItem(this, it) }
        }
    }
}

/** The sellers' plan: how many sellers, the plan for that number and its price, Pay. */
@Composable
private fun SellersPlan(plan: SellersSubscriptionState, onEvent: (app.sync3.SellersEvent) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        plan.activeSubscription?.let { active ->
            Text(stringResource(StringResources.sellersListAvailableSellers) + ": " + active.sellersCountRange.last)
            plan.expirationDate?.let { Text(stringResource(StringResources.sellersListActiveUntil) + " " + it) }
        }
        Text(stringResource(StringResources.sellersListSelectNumberOfSellers) + ": " + plan.sellersSliderPosition.toInt())
        // The slider's position through EventForwarder (kind 26, SliderPositionChanged).
        @Suppress("UNCHECKED_CAST")
        Slider(value = plan.sellersSliderPosition, onValueChange = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 26) }, valueRange = 1f..10f, steps = 8)
        plan.selectedSubscription?.price?.let { Text(it) }
        Button(onClick = { onEvent(SellersEventConstants.purchase) }, enabled = !plan.isSubscriptionLoading) {
            Text(stringResource(StringResources.sellersListPay))
        }
    }
}

/** The purchase's result and the network error, as the plan's view model reports them; "Contact us" opens the support form. */
@Composable
private fun SellersPlanDialogs(
    plan: SellersSubscriptionState,
    onEvent: (app.sync3.SellersEvent) -> Unit,
    onContactUs: () -> Unit,
) {
    when (plan.isPurchaseSuccessful) {
        true -> PurchaseSuccessDialog(onDismissRequest = { onEvent(SellersEventConstants.dismissLoading) })
        false -> PurchaseFailedDialog(
            onRetryClicked = { onEvent(SellersEventConstants.dismissLoading); onContactUs() },
            onDismissRequest = { onEvent(SellersEventConstants.dismissLoading) },
        )
        null -> Unit
    }
    if (plan.showNetworkErrorDialog) {
        ErrorAlert(onDismiss = { onEvent(SellersEventConstants.toggleNetworkError) }, error = StringRes(AppStrings.networkError))
    }
}
