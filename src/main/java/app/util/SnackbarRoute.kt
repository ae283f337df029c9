/*
 * Shows the paywall screen and wires it to a ProductsViewModel injected by Koin. Its state flow
 * drives StateContent. One-off commands go to PurchaseEventHandler, navigation commands go to
 * CollectNavigationEvents, and sync requests open the support form. The view model's flows are
 * cast unchecked to the element types the collectors expect.
 */
package app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow6.StringRes
import app.paywall.NoArgPaywallAction
import app.paywall.PaywallAction
import app.paywall.PaywallCommand
import app.paywall.ProductsViewModel
import app.paywall.SubscriptionState
import app.purchase.PurchaseEventHandler
import app.purchase.SubscriptionEventAdapter
import app.ui9.AppStrings
import app.ui9.ErrorAlert
import app.ui9.ObserveAsEvents
import kotlinx.coroutines.flow.Flow
import org.koin.compose.koinInject
import ui.CollectNavigationEvents
import ui.PurchaseFailedDialog
import ui.PurchaseSuccessDialog

// The paywall (route subscription_screen).

@Suppress("UNCHECKED_CAST")
@Composable
fun SnackbarRoute(
    navController: NavHostController,
    showSnackbarMessage: suspend (String) -> Unit
) {
    val viewModel: ProductsViewModel = koinInject()
    // collectAsState recomposes the screen on every new SubscriptionState.
    val state by (viewModel.stateFlow as kotlinx.coroutines.flow.StateFlow<SubscriptionState>).collectAsState()
    // The same list state goes to PurchaseEventHandler and to the content, so a command can act on
    // the list the user sees.
    val listState = rememberLazyListState()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // A PurchaseEventHandler is built for each event and invoked with it once.
    ObserveAsEvents(viewModel.eventFlow as Flow<PaywallCommand>) { event ->
        PurchaseEventHandler(context, viewModel, uriHandler, listState)(event)
    }
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage)
    // The failed purchase's "Contact us" (tertiaryAction) opens the support form.
    LaunchedEffect(viewModel) { viewModel.syncRequests.collect { navController.navigate("technical_support_form_screen") } }
    // The two adapters, kinds 0 and 1, are remembered per view model so the callbacks stay the
    // same objects across recompositions.
    StateContent(state, listState, remember(viewModel) { SubscriptionEventAdapter(0, viewModel) }, remember(viewModel) { SubscriptionEventAdapter(1, viewModel) })
}


/**
 * Draws the paywall with the purchase-result and network-error dialogs on top, sending the user's
 * choices to onEvent and the top bar's events to onCommonEvent.
 */
@Composable
fun StateContent(
    state: SubscriptionState,
    listState: LazyListState,
    onEvent: (PaywallAction) -> Unit,
    onCommonEvent: (CommonEvent) -> Unit
) {
    // A null isPurchaseSuccessful means no purchase result yet, so no dialog shows.
    when (state.isPurchaseSuccessful) {
        true -> PurchaseSuccessDialog(
            onDismissRequest = { onEvent(NoArgPaywallAction.quaternaryAction) }
        )
        // Retry sends tertiaryAction. Dismissing either result dialog sends quaternaryAction.
        false -> PurchaseFailedDialog(
            onRetryClicked = { onEvent(NoArgPaywallAction.tertiaryAction) },
            onDismissRequest = { onEvent(NoArgPaywallAction.quaternaryAction) }
        )
        null -> Unit
    }
    // This check is separate from the purchase result, so both dialogs can show at once.
    if (state.showNetworkErrorDialog) {
        ErrorAlert(
            onDismiss = { onEvent(NoArgPaywallAction.septenaryAction) },
            error = StringRes(AppStrings.networkError)
        )
    }

    Scaffold(
        topBar = {
            PaywallTopBar(state = state, onCommonEvent = onCommonEvent)
        }
    ) { paddingValues ->
        PaywallContent(state = state, listState = listState, onEvent = onEvent, contentPadding = paddingValues)
    }
}
