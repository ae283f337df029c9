package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui9.ProductItemField
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import app.theme.Dimens
import androidx.navigation.NavHostController
import app.orders.preview.NavigationEventLambda
import app.orders.preview.ViewAppearedLambda
import app.cart.CartEvent
import app.cart.CartViewModel
import app.cart.OrderPreviewState
import app.cart.ProductPhotoClicked
import app.cart.SimpleOrderEvent
import orders3.EventMapper
import app.currency2.Currency
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.orders.preview.PaddedContentLambda
import app.flow6.formatNumber
import app.measure.MeasureUnit
import app.ui.components.fractionDigitsOf
import app.ui.controls.DelayedFocusCoroutine
import app.ui.controls.TextFieldContent
import app.ui2.PopupContentLambda
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import checkout.ProductItem
import kotlinx.coroutines.CoroutineScope
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import products.form.Product
import ui.CollectNavigationEvents
import ordertable.OrderPreviewEventReference
import app.support2.OrderPreviewTopBar

// The order preview (the cart of the order form): ProductListScreen, ProductDetailContent and
// ProductCard. Its view model is the cart's CartViewModel (OrderPreviewState its state).

/**
 * Main entry point for the order preview: the order form's product items, loaded once.
 */
@Composable
fun ProductListScreen(navController: NavHostController, productItems: List<ProductItem>) {
    val viewModel: CartViewModel = koinViewModel()
    val uiState by viewModel.stateFlow.collectAsState()
    // Loads the given items once.
    // Not again on coming back to the preview (from a photo or the product form), which would undo its changes.
    val loaded = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(true) { if (!loaded.value) { loaded.value = true; (ViewAppearedLambda(viewModel, productItems, null) as suspend CoroutineScope.() -> Unit)(this) } }
    // The view model's navigation: the order form that opened the preview takes the items back; the
    // product form (a new product from a model) and the full-size photo.
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>, NavigationEventLambda(navController, null) as suspend (Any?) -> Unit)
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    @Suppress("UNCHECKED_CAST")
    ProductDetailContent(
        uiState, remember(viewModel) { OrderPreviewEventReference(0, viewModel) } as (CartEvent) -> Unit,
        remember(viewModel) { OrderPreviewEventReference(1, viewModel) } as (CommonEvent) -> Unit,
    )
}

/**
 * Content of the order preview with its product sheet and dialogs.
 */
@Composable
fun ProductDetailContent(state: OrderPreviewState, onEvent: (CartEvent) -> Unit, onCommonEvent: (CommonEvent) -> Unit) {
    val selected = state.productItemToEdit
    // The typed values, the picked tip and a tip's photo reach the view model through EventMapper (kinds 4-9).
    val onMapped = remember(onEvent) { { event: Any -> onEvent(event as CartEvent) } }
    if (state.showAddEditProductDialog) {
        // The product sheet: the model with the products found for it in its drop-down, and the amount to add.
        ProductItemField(
            isEditMode = selected != null,
            productItem = state.productItem,
            products = state.productsTips as ImmutableList<Product>,
            currency = state.currency,
            onAmountValueChanged = remember(onMapped) { EventMapper(onMapped, 4) },
            onProductsDropDownDismissRequest = { onEvent(SimpleOrderEvent.resetProductFlag) },
            onProductModelValueChanged = remember(onMapped) { EventMapper(onMapped, 7) },
            onCreateProductClicked = { onEvent(SimpleOrderEvent.openModelScreen) },
            onDecreaseButtonClicked = { onEvent(SimpleOrderEvent.decrementAmount) },
            onIncreaseButtonClicked = { onEvent(SimpleOrderEvent.incrementAmount) },
            onProductClicked = remember(onMapped) { EventMapper(onMapped, 8) },
            onPhotoClicked = remember(onMapped) { EventMapper(onMapped, 9).let { onPhoto -> { product: Product -> onPhoto(product.photo) } } },
            onDismiss = { onEvent(SimpleOrderEvent.dismissProductDialog) },
            onAddProductClicked = { onEvent(SimpleOrderEvent.saveProduct) },
        )
    }
    if (state.showEditPriceDialog) {
        // With no selection or no product, the price passed on is 0.
        val price = selected?.selectedProduct?.price ?: 0.0
        showPriceEditor(state.price, state.priceError, remember(onMapped) { EventMapper(onMapped, 5) }, price,
            { onEvent(SimpleOrderEvent.confirmPrice) }, { onEvent(SimpleOrderEvent.togglePriceDialog) })
    }
    if (state.showEditAmountDialog) {
        // Without a selected item the dialog falls back to pieces as the unit and 1 as the quantity.
        val unit = selected?.selectedProduct?.unit ?: MeasureUnit.PIECES
        val quantity = selected?.amountValue ?: 1.0
        UnitAmountInput(state.amount, unit, remember(onMapped) { EventMapper(onMapped, 6) }, quantity,
            { onEvent(SimpleOrderEvent.confirmAmount) }, { onEvent(SimpleOrderEvent.toggleAmountDialog) })
    }
    if (state.showProductAlreadyAddedDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(SimpleOrderEvent.dismissDuplicateWarning) },
            confirmButton = {
                PopupContentLambda(0, 1, { onEvent(SimpleOrderEvent.dismissDuplicateWarning) }, false)()
            },
            title = { Text(stringResource(StringResources.orderFormProductAlreadyAddedDialogTitle)) },
            text = { Text(stringResource(StringResources.orderFormProductAlreadyAddedDialogSubtitle)) },
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            OrderPreviewTopBar(onBack = { onCommonEvent(DismissEvent.instance) })
        },
        bottomBar = {
            val total = state.productItems.sumOf { (it as ProductItem).let { item -> item.price * item.amountValue } }
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(stringResource(StringResources.orderPreviewInTotal) + " " + formatNumber(total, 2) + " " + state.currency.symbol)
                Button(onClick = { onEvent(SimpleOrderEvent.proceedToOrderForm) }) {
                    Text(stringResource(StringResources.orderPreviewViewOrder))
                }
            }
        },
    ) { padding ->
        // The table: the header, one row a line, then the footer's "Add product"; the columns'
        // weights as the holder remembers them.
        PaddedContentLambda(0.3f, 0.4f, 0.3f, 0.4f, 0.4f, 0.4f, 0, state, onEvent)(padding)
    }
}

/**
 * The amount of the line being edited, in the price dialog's form ([showPriceEditor]): its field shows the amount
 * now and takes the digits of the product's [unit].
 */
@Composable
fun UnitAmountInput(text: String, unit: MeasureUnit, onTextChange: (String) -> Unit, amount: Double, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Every unit but pieces takes a fraction; both states start over when the unit changes.
    val isFractional = remember(unit) { mutableStateOf(unit != MeasureUnit.PIECES) }
    val fractionDigits = remember(unit) { mutableIntStateOf(fractionDigitsOf(unit)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogTextButton(onConfirm, StringResources.apply) },
        modifier = Modifier.padding(Dimens.spacingLarge),
        dismissButton = { DialogTextButton(onDismiss, StringResources.cancel) },
        title = { Text(stringResource(StringResources.orderFormAmount)) },
        text = { TextFieldContent(focusRequester, amount, text, onTextChange, 0, isFractional, fractionDigits)() },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
    LaunchedEffect(Unit) { DelayedFocusCoroutine(focusRequester)() }
}

/**
 * Displays a single product as a card: its photo, model and price; a tap on the photo opens it.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    productModel: String,
    productPrice: Double,
    productDetails: String?,
    currency: Currency,
    onPhotoClicked: (String?) -> Unit,
    onClicked: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().clip(MaterialTheme.shapes.small).clickable(onClick = onClicked),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (productDetails != null) {
                AsyncImage(
                    model = productDetails,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clickable { onPhotoClicked(productDetails) },
                )
            }
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(productModel, style = MaterialTheme.typography.bodyLarge)
                Text(formatNumber(productPrice, 2) + " " + currency.symbol, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
