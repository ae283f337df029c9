package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.ads.InterstitialAdManager
import checkout.CheckoutViewModel
import checkout.OnViewAppeared
import checkout.OrderFormEvent
import checkout.OrderFormState
import checkout.NavigationEvent
import checkout.ProductItem
import checkout.SimpleOrderFormEvent
import com.dalsadex.android.orders.form.OrderFormEventCollector
import com.dalsadex.android.orders.form.OrderFormEventFunction
import com.dalsadex.android.orders.form.OrderFormLifecycleEffect
import app.ui.screens.PathSupplier
import dev.icerock.moko.resources.compose.stringResource
import java.util.UUID
import org.koin.androidx.compose.koinViewModel
import ui.CollectNavigationEvents

/**
 * The order form (route `order_form_screen`), drawn by its
 * [OrderFormContent] (the form's dialogs) over its list, [orderFormList]; the top bar is
 * below.
 */
@Composable
fun OrderFormScreen(
    navController: NavHostController,
    lifecycleOwner: LifecycleOwner,
    openError: String?,
    confirmRestoreAction: String?,
    dismissRestoreAction: String?,
    masterOptions: List<ProductItem>?,
) {
    val viewModel: CheckoutViewModel = koinViewModel(parameters = PathSupplier(openError, 4)::create)
    val checkoutUiState by viewModel.stateFlow.collectAsState()
    val listState = rememberLazyListState()
    // On stop the form is kept as it is, to be offered back to the next new form. The observer is
    // removed on dispose, or when lifecycleOwner changes, before a new one is added.
    DisposableEffect(lifecycleOwner, effect = OrderFormLifecycleEffect(lifecycleOwner, viewModel))
    // Keyed on a constant, so the view appears once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleEvent(OnViewAppeared(confirmRestoreAction?.let(UUID::fromString), dismissRestoreAction?.let(UUID::fromString), masterOptions))
    }
    // The interstitial ad that follows a saved order while ads are due (`shouldShowAds`: an unpaid
    // user with enough records). It is loaded here when
    // ads become due, and a failed load is read as the form's DISMISSED, so that the submit opens
    // the countdown in the ad's place.
    val context = LocalContext.current
    val interstitialAd = remember { InterstitialAdManager(context) }
    LaunchedEffect(checkoutUiState.shouldShowAds) {
        if (checkoutUiState.shouldShowAds) interstitialAd.loadAd({}, { viewModel.handleEvent(SimpleOrderFormEvent.DISMISSED) })
    }
    val eventCollector = remember(navController, viewModel) { OrderFormEventCollector(listState, navController, interstitialAd, viewModel) }
    ObserveAsEvents(flow = viewModel.eventFlow) { effect ->
        if (effect is NavigationEvent) eventCollector.invoke(effect)
    }
    CollectNavigationEvents(flow = viewModel.commandFlow, navController = navController)
    // Intercepts system back so the view model decides whether to leave or to show a dialog first.
    BackHandler {
        viewModel.handleEvent(SimpleOrderFormEvent.BACK_CLICKED)
    }
    OrderFormContent(state = checkoutUiState, onEvent = remember(viewModel) { OrderFormEventFunction(viewModel) }, message = listState)
}


/**
 * The form's top bar (case 1 of the switch `app/menu/ScreenContentLambda`, out), the
 * app's [ConfirmDialog]: its title, back (BACK_CLICKED, as the system back), the barcode scanner and the order's
 * products.
 */
@Composable
fun OrderFormTopBar(order: OrderFormState, onEvent: (OrderFormEvent) -> Unit) {
    // An order being edited shows its number in the title. A new order shows the
    // create title.
    val title = if (order.isEditing) {
        stringResource(StringResources.orderNumber, order.displayNumber)
    } else {
        stringResource(StringResources.orderFormCreateAnOrder)
    }
    ConfirmDialog(
        title = title,
        onBackClicked = { onEvent(SimpleOrderFormEvent.BACK_CLICKED) },
        // The barcode scanner, while barcodes are on in the settings: it adds the products it finds
        // to this order; the products open the order's lines in the
        // preview (PREVIEW_CLICKED).
        actions = {
            if (order.barcodesEnabled) IconButton({ onEvent(SimpleOrderFormEvent.ORDER_CLICKED) }) { Icon(Icons.Filled.QrCodeScanner, stringResource(StringResources.productFormBarcode)) }
            androidx.compose.material3.TextButton({ onEvent(SimpleOrderFormEvent.PREVIEW_CLICKED) }) { Text(stringResource(StringResources.products)) }
        },
    )
}
