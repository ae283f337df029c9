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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import app.chart.ActionDispatcher
import app.flow6.StringRes
import app.sync3.PurchaseAction
import app.sync3.SellersEventConstants
import app.sync3.SellersSubscriptionState
import ui.PurchaseFailedDialog
import ui.PurchaseSuccessDialog
import androidx.navigation.NavController
import app.sellers.SellersViewModel
import app.sellers.update.Seller
import dev.icerock.moko.resources.compose.stringResource
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import app.listing.SelectionState
import app.sellers.NavigateToSellerFormScreen
import app.sellers.SellersEvent
import app.sellers.SellersListState

/**
 * The shop's sellers (over the real view model), drawn by [ContentBody]: the
 * sellers' plan (app.sync3's view model: the sellers still to add, the number of sellers, its price, Pay), then the sellers
 * with their phone, email and type, narrowed by the top bar's search; the add button and a tap open the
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
    // The list's and the plan's events go through SellersEventAdapter to their view models.
    val onEvent = remember(viewModel) { SellersEventAdapter(0, viewModel) }
    val onPlanEvent = remember(planViewModel) { SellersEventAdapter(1, planViewModel) }
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.source.stateFlow.collectAsState()
    // The view model's navigation events open the seller form (SellersFormNavigation), and the plan's purchase
    // requests go to the subscription service through PurchaseFlow, each while the screen is started.
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow, SellersFormNavigation(navController, null) as suspend (Any?) -> Unit)
    ObserveAsEvents(planViewModel.eventFlow) { event ->
        PurchaseFlow(context, planViewModel).purchase(event as PurchaseAction)
    }

    // The failure's retry ("Contact us") closes it and opens the support form, as the paywall's does;
    // the plan's other events go to its view model. onBack opens a seller's form.
    ContentBody(
        state = state,
        subscriptionState = plan as SellersSubscriptionState,
        selection = selection,
        onAddClicked = onEvent,
        onDeleteClicked = { event ->
            if (event === RetryPurchaseClicked) {
                onPlanEvent(SellersEventConstants.dismissLoading)
                navController.navigate("technical_support_form_screen")
            } else onPlanEvent(event)
        },
        onBack = { seller -> viewModel.submit(NavigateToSellerFormScreen(seller.sellerId)) },
    )
}

/** The sellers plan's failure dialog's retry, which the screen handles (the plan's view model has none). */
object RetryPurchaseClicked : app.sync3.SellersEvent

// The dialogs' dismissals go through app.chart.ActionDispatcher's sellers kinds (12-19).
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentBody(
    state: SellersListState,
    subscriptionState: SellersSubscriptionState,
    selection: SelectionState,
    onAddClicked: (SellersEvent) -> Unit,
    onDeleteClicked: (app.sync3.SellersEvent) -> Unit,
    onBack: (Seller) -> Unit,
) {

    // Remaining and maximum number of sellers allowed by the current subscription
    val sellersLimit = remember(subscriptionState.activeSubscription, state.sellers.size) {
        // The remember is keyed on the subscription and the seller count, so the pair is rebuilt
        // whenever either changes.
        val size = state.sellers.size
        val subscription = subscriptionState.activeSubscription
        mutableStateOf(
            if (subscription == null) {
                0 to 0
            } else {
                val maxSellers = subscription.sellersCountRange.last
                (maxSellers - size) to maxSellers
            }
        )
    }

    state.errorAlertDialogMessage?.let { error ->
        ErrorAlert(
            onDismiss = remember(onAddClicked) { ActionDispatcher(onAddClicked as (Any) -> Unit, 18) },
            error = error,
        )
    }

    // purchaseSucceeded has three states, and null shows neither dialog.
    when (subscriptionState.isPurchaseSuccessful) {
        true -> PurchaseSuccessDialog(
            onDismissRequest = remember(onDeleteClicked) { ActionDispatcher(onDeleteClicked as (Any) -> Unit, 13) },
        )
        false -> PurchaseFailedDialog(
            onDismissRequest = remember(onDeleteClicked) { ActionDispatcher(onDeleteClicked as (Any) -> Unit, 14) },
            onRetryClicked = { onDeleteClicked(RetryPurchaseClicked) },
        )
        null -> Unit
    }

    // This dialog can show alongside the state.error dialog. Each one is dismissed by its own
    // event.
    if (subscriptionState.showNetworkErrorDialog) {
        ErrorAlert(
            onDismiss = remember(onDeleteClicked) { ActionDispatcher(onDeleteClicked as (Any) -> Unit, 16) },
            error = StringRes(AppStrings.networkError),
        )
    }

    val title = stringResource(StringResources.sellers)

    SelectionScaffold(
        actions = {
            SellersActions(onEvent = onAddClicked, onSellerClicked = onBack)
        },
        floatingActionButton = {
            AddSellerButton(state = state, onEvent = onAddClicked)
        },
        selectionState = selection,
        onSelectionEvent = remember(onAddClicked) { EventForwarder(onAddClicked as (Any?) -> Unit, 25) },
        title = title,
        confirmationDialogText = stringResource(StringResources.sellersListDeleteSellersConfirmationText),
    ) { padding ->
        SellersList(
            modifier = Modifier.padding(padding),
            state = state,
            selection = selection,
            onEvent = onAddClicked,
            subscriptionState = subscriptionState,
            onSubscriptionEvent = onDeleteClicked,
            sellersLimit = sellersLimit,
        )
    }

}


/** The sellers' plan, then the sellers' rows (ProductItemsContent's SellerItem, a divider between them). */
@Composable
fun SellersList(
    modifier: Modifier = Modifier,
    state: SellersListState,
    selection: SelectionState,
    onEvent: (SellersEvent) -> Unit,
    subscriptionState: SellersSubscriptionState,
    onSubscriptionEvent: (app.sync3.SellersEvent) -> Unit,
    sellersLimit: MutableState<Pair<Int, Int>>,
) {
    LazyColumn(modifier) {
        item { SellersPlan(subscriptionState, sellersLimit.value, onSubscriptionEvent) }
        @Suppress("UNCHECKED_CAST")
        val sellers = ProductItemsContent(state.sellers as List<Any?>, selection, state, onEvent as (Any?) -> Unit)
        items(state.sellers.size, key = { (state.sellers[it] as Seller).sellerId }) { sellers.renderItem(this, it) }
    }
}

/** The add button (ActionDispatcher's kind 12), shown while the list allows another seller; it opens the seller form. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddSellerButton(state: SellersListState, onEvent: (SellersEvent) -> Unit) {
    if (state.isAddSellerButtonEnabled) {
        FloatingActionButton(onClick = remember(onEvent) { ActionDispatcher(onEvent as (Any) -> Unit, 12) }) {
            Icon(Icons.Default.Add, stringResource(StringResources.sellersFormCreatingSeller))
        }
    }
}

/** The top bar's search, which narrows the sellers (SearchForSellers, through EventForwarder's kind 24). */
@Composable
fun SellersActions(onEvent: (SellersEvent) -> Unit, @Suppress("UNUSED_PARAMETER") onSellerClicked: (Seller) -> Unit) {
    var query by rememberSaveable { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val onSearch = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 24) }
    OutlinedTextField(query, { query = it; onSearch(it) }, Modifier.width(180.dp).padding(end = 8.dp),
        label = { Text(stringResource(StringResources.search)) }, singleLine = true)
}

/** The sellers' plan: how many sellers, the plan for that number and its price, Pay. */
@Composable
private fun SellersPlan(plan: SellersSubscriptionState, sellersLimit: Pair<Int, Int>, onEvent: (app.sync3.SellersEvent) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        plan.activeSubscription?.let {
            // Those still to add, of the plan's most.
            Text(stringResource(StringResources.sellersListAvailableSellers) + ": " + sellersLimit.first + " / " + sellersLimit.second)
            plan.expirationDate?.let { Text(stringResource(StringResources.sellersListActiveUntil) + " " + formatDateTime(it, false)) }
        }
        Text(stringResource(StringResources.sellersListSelectNumberOfSellers) + ": " + plan.sellersSliderPosition.toInt())
        // The slider's position through EventForwarder (kind 26, SliderPositionChanged).
        @Suppress("UNCHECKED_CAST")
        Slider(value = plan.sellersSliderPosition, onValueChange = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 26) }, valueRange = 1f..10f, steps = 8)
        plan.selectedSubscription?.price?.let { Text(it) }
        // Pay: ActionDispatcher's kind 19, the purchase.
        @Suppress("UNCHECKED_CAST")
        Button(onClick = remember(onEvent) { ActionDispatcher(onEvent as (Any) -> Unit, 19) }, enabled = !plan.isSubscriptionLoading) {
            Text(stringResource(StringResources.sellersListPay))
        }
    }
}
