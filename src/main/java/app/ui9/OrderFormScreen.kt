package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import app.util.filterInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.ads.InterstitialAdManager
import app.finance.EventForwarder
import app.ui.items.OrderSectionItem
import app.ui.items.LoadingSwitchContent
import app.ui.items.PriceCardContent
import app.payment.PaymentTerms
import app.payment.ValueType
import checkout.CheckoutViewModel
import categories.Category
import app.categories.CategoryWithSubcategories
import checkout.OnAmountChanged
import checkout.OnAmountTextFieldFocusChanged
import checkout.OnModelTextFieldFocusChanged
import checkout.OnCategorySelected
import checkout.OnProductClicked
import checkout.OnProductModelChanged
import checkout.OnViewAppeared
import checkout.OrderFormEvent
import checkout.OrderFormState
import checkout.NavigationEvent
import checkout.ProductItem
import checkout.SimpleOrderFormEvent
import com.dalsadex.android.orders.form.OrderFormEventCollector
import com.dalsadex.android.orders.form.OrderFormEventFunction
import com.dalsadex.android.orders.form.OrderFormLaunchAction
import com.dalsadex.android.orders.form.OrderFormLifecycleEffect
import customers.Customer
import app.ui.screens.PathSupplier
import dev.icerock.moko.resources.compose.stringResource
import java.util.UUID
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import products.form.Product
import ui.CollectNavigationEvents

/**
 * The order form (route `order_form_screen`), drawn by its
 * [OrderFormContent] (the form's dialogs); the top bar and the fields that it calls are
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

/**
 * The form's fields: customer, note and order type ([OrderSectionItem]), the product categories, the lines ([ProductItemCard]),
 * discount, delivery, commission, the total ([PriceCardContent]) and the send button ([LoadingSwitchContent]).
 */
@Composable
fun OrderFormBody(
    state: OrderFormState,
    listState: LazyListState,
    customerName: MutableState<String>,
    onEvent: (OrderFormEvent) -> Unit,
    discountSymbol: MutableState<String>,
    coroutineScope: CoroutineScope,
    paddingValues: PaddingValues,
) {
    LazyColumn(Modifier.padding(paddingValues).padding(horizontal = 16.dp), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The customer (app.ui9.CustomerSearchField: its tips drop down under the name, the last offers the customer
        // form), the order's note and its type, credit only with the seller's right to it: the first commit's
        // OrderSectionItem. Its label reads "Customer" for an edited first order, else "Customers", as it gives it.
        item {
            // Only a change of the field's focus is sent, not its first state.
            val focused = remember { mutableStateOf(false) }
            @Suppress("UNCHECKED_CAST")
            OrderSectionItem(
                state.number, !state.isEditing, customerName.value, state.fullNameError,
                state.customersTips as ImmutableList<Customer>, state.showCustomersTips,
                { forward(onEvent, 18, it) }, { forward(onEvent, 19, it) },
                { onEvent(SimpleOrderFormEvent.CUSTOMERS_DROP_DOWN_DISMISS_REQUEST) },
                { onEvent(SimpleOrderFormEvent.CREATE_CUSTOMER_CLICKED) },
                // Leaving the field shuts its tips, and with a name that is no picked customer's asks for one.
                { if (it != focused.value) { focused.value = it; forward(onEvent, 22, it); if (!it) onEvent(SimpleOrderFormEvent.CUSTOMERS_DROP_DOWN_DISMISS_REQUEST) } },
                state.comment, { forward(onEvent, 20, it) },
                state.orderType, { index -> forward(onEvent, 21, PaymentTerms.values()[index]) }, state.canCreateDebtOrders,
            )(this)
        }
        // The categories whose products the first line without one offers: the parents, then the chosen parent's
        // subcategories (a second tap clears the choice).
        if (state.parentCategories.isNotEmpty()) item {
            CategoryList(data = state.parentCategories.map { (it as CategoryWithSubcategories).category }.toPersistentList(), selectedCategoryId = state.selectedParentCategoryId) { it?.let { id -> onEvent(OnCategorySelected(id, true)) } }
            CategoryList(data = state.subcategories.map { it as Category }.toPersistentList(), selectedCategoryId = state.selectedSubcategoryId) { it?.let { id -> onEvent(OnCategorySelected(id, false)) } }
        }
        // Each line is ProductItemCard: its number and delete, the model with the products found for it in a
        // drop-down (a product's photo opens in full size, Create product opens the product form with the model), the amount
        // with its less and more, and the product's name and price in the model's place while it is not edited.
        itemsIndexed(state.products.map { it as ProductItem }, key = { _, line -> line.productItemId }) { index, line ->
            // The card's model collector keeps the callback of its first composition: it sends the line as it is now.
            val current = rememberUpdatedState(line)
            // Only a change of a field's focus is sent, not its first state.
            val modelFocused = remember { mutableStateOf(false) }
            val amountFocused = remember { mutableStateOf(false) }
            @Suppress("UNCHECKED_CAST")
            ProductItemCard(
                index = index + 1,
                productItem = line,
                products = state.productsTips as ImmutableList<Product>,
                currency = state.currency,
                onDeleteClicked = { forward(onEvent, 23, line) },
                onProductsDropDownDismissRequest = { forward(onEvent, 12, current.value) },
                onProductModelChanged = { onEvent(OnProductModelChanged(it, current.value)) },
                onCreateProductClicked = { forward(onEvent, 9, line) },
                onDecreaseButtonClicked = { forward(onEvent, 10, line) },
                onIncreaseButtonClicked = { forward(onEvent, 11, line) },
                onProductClicked = { onEvent(OnProductClicked(it, line)) },
                onAmountValueChanged = { onEvent(OnAmountChanged(it, line)) },
                onAmountFocusChanged = { if (it != amountFocused.value) { amountFocused.value = it; onEvent(OnAmountTextFieldFocusChanged(current.value, it)) } },
                // Leaving the model (which checks every line's model) is sent after the event in hand: a product picked
                // in the drop-down clears the focus first, and its pick is to land on the line as drawn.
                onModelTextFieldFocusChanged = {
                    if (it != modelFocused.value) {
                        modelFocused.value = it
                        if (it) onEvent(OnModelTextFieldFocusChanged(current.value, true))
                        else coroutineScope.launch { onEvent(OnModelTextFieldFocusChanged(current.value, false)) }
                    }
                },
                onPhotoClicked = { product -> product.photo?.let { forward(onEvent, 13, it) } },
            )
        }
        item {
            state.modelError?.let { Text(it.text(), color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FormField(state.discount, stringResource(StringResources.orderFormDiscount), state.discountError?.text(), Modifier.weight(1f), keyboardType = KeyboardType.Decimal) { forward(onEvent, 14, it) }
                // The discount's type: its symbol opens the types (which stay shut while every product of the
                // order forbids a discount); a second tap shuts them.
                TextButton({ onEvent(SimpleOrderFormEvent.DISCOUNT_TYPE_CLICKED) }) { Text(discountSymbol.value) }
            }
            if (state.showDiscountTypeDropDownMenu) ValueType.values().forEach { type ->
                TipRow(if (type == ValueType.PERCENT) "%" else state.currency.symbol) { forward(onEvent, 17, type) }
            }
            // Taking the focus scrolls the form to its end (OrderFormLaunchAction), its total and send button in view.
            FormField(state.delivery, stringResource(StringResources.orderFormDelivery), null, onFocusChange = { if (it) OrderFormLaunchAction(coroutineScope, listState)() }, keyboardType = KeyboardType.Decimal) { forward(onEvent, 15, it) }
            FormField(state.commission, stringResource(StringResources.orderFormCommission), null, keyboardType = KeyboardType.Decimal) { forward(onEvent, 16, it) }
            ContentSurface { PriceCardContent(state.calculateGrandTotal())(this) }
            // A progress indicator while the order is saved, else the send button.
            AnimatedContent(targetState = state.isUpsertInProgress, label = "") { isLoading ->
                LoadingSwitchContent(loading = false, onRetry = { onEvent(SimpleOrderFormEvent.SUBMIT_CLICKED) })(this, isLoading)
            }
        }
    }
}

/**
 * A field of the form; the amounts' fields ([keyboardType] Decimal) take a number only, through the app's number filter.
 */
@Composable
private fun FormField(value: String, label: String, error: String?, modifier: Modifier = Modifier.fillMaxWidth(), onFocusChange: (Boolean) -> Unit = {}, keyboardType: KeyboardType = KeyboardType.Text, onValueChange: (String) -> Unit) {
    // Only a change of the focus is sent, not the field's first state.
    val focused = remember { mutableStateOf(false) }
    OutlinedTextField(value, { filterInput(it, value, onValueChange, keyboardType, false, 2, true, Int.MAX_VALUE) }, modifier.onFocusChanged { if (it.isFocused != focused.value) { focused.value = it.isFocused; onFocusChange(it.isFocused) } }, label = { Text(label) }, isError = error != null,
        supportingText = error?.let { { Text(it) } }, keyboardOptions = KeyboardOptions(keyboardType = keyboardType))
}

/** Sends [value] to the form as [EventForwarder] of [index] makes it the form's event. */
@Suppress("UNCHECKED_CAST")
private fun forward(onEvent: (OrderFormEvent) -> Unit, index: Int, value: Any?) = EventForwarder(onEvent as (Any?) -> Unit, index)(value)

@Composable
private fun TipRow(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp))
}
