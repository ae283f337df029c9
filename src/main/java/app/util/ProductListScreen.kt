package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.cart.AmountCellClicked
import app.cart.AmountChanged
import app.cart.CartEvent
import app.cart.CartViewModel
import app.cart.DeleteProductClicked
import app.cart.ModelNameClicked
import app.cart.NavigateToOrderFormScreen
import app.cart.OrderPreviewState
import app.cart.PriceCellClicked
import app.cart.PriceChanged
import app.cart.ProductHintClicked
import app.cart.ProductItemAmountChanged
import app.cart.ProductModelChanged
import app.cart.ProductPhotoClicked
import app.cart.SimpleOrderEvent
import app.cart.ViewAppeared
import app.currency2.Currency
import app.flow6.formatNumber
import app.ui9.StringResources
import app.ui9.text
import checkout.ProductItem
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import products.form.Product

// The order preview (the cart of the order form): the R8 holder AppHelpers' ProductListScreen,
// ProductDetailContent and ProductCard as the plain Compose code they stand for. Its view model is
// the cart's CartViewModel (the holder's ProductListViewModel, OrderPreviewState its state).

/**
 * Main entry point for the order preview: the order form's product items, loaded once.
 */
@Composable
fun ProductListScreen(navController: NavController, productItems: List<ProductItem>) {
    val viewModel: CartViewModel = koinViewModel()
    val uiState by viewModel.stateFlow.collectAsState()
    // Loads the given items once.
    LaunchedEffect(true) { viewModel.handleEvent(ViewAppeared(productItems)) }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { effect ->
            // The order form that opened the preview takes the items back; the product form and the
            // full-size photo have no route in any file yet.
            if (effect is NavigateToOrderFormScreen) {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "product_list_arg_key",
                    Json.encodeToString(ListSerializer(ProductItem.serializer()), effect.productItems as List<ProductItem>),
                )
                navController.popBackStack()
            }
        }
    }
    ProductDetailContent(uiState, viewModel::handleEvent) { navController.popBackStack() }
}

/**
 * Content of the order preview with its product sheet and dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailContent(state: OrderPreviewState, onEvent: (CartEvent) -> Unit, onBack: () -> Unit) {
    val selected = state.productItemToEdit
    if (state.showAddEditProductDialog) {
        ProductSheet(state, onEvent)
    }
    if (state.showEditPriceDialog) {
        // With no selection or no product, the price passed on is 0.
        val price = selected?.selectedProduct?.price ?: 0.0
        ValueDialog(
            title = stringResource(StringResources.productFormPrice) + " (" + formatNumber(price, 2) + ")",
            value = state.price,
            error = state.priceError?.text(),
            onValueChange = { onEvent(PriceChanged(it)) },
            onConfirm = { onEvent(SimpleOrderEvent.confirmPrice) },
            onDismiss = { onEvent(SimpleOrderEvent.togglePriceDialog) },
        )
    }
    if (state.showEditAmountDialog) {
        // Without a selected item the dialog shows 1 as the quantity.
        val quantity = selected?.amountValue ?: 1.0
        ValueDialog(
            title = stringResource(StringResources.orderFormAmount) + " (" + formatNumber(quantity) + ")",
            value = state.amount,
            error = null,
            onValueChange = { onEvent(AmountChanged(it)) },
            onConfirm = { onEvent(SimpleOrderEvent.confirmAmount) },
            onDismiss = { onEvent(SimpleOrderEvent.toggleAmountDialog) },
        )
    }
    if (state.showProductAlreadyAddedDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(SimpleOrderEvent.dismissDuplicateWarning) },
            confirmButton = {
                TextButton(onClick = { onEvent(SimpleOrderEvent.dismissDuplicateWarning) }) {
                    Text(stringResource(StringResources.ok))
                }
            },
            title = { Text(stringResource(StringResources.orderFormProductAlreadyAddedDialogTitle)) },
            text = { Text(stringResource(StringResources.orderFormProductAlreadyAddedDialogSubtitle)) },
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResources.orderPreviewViewOrder)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(StringResources.back)) } },
            )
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
                    Text(stringResource(StringResources.orderFormCreateOrder))
                }
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            TextButton(onClick = { onEvent(SimpleOrderEvent.toggleProductDialog) }) {
                Text(stringResource(StringResources.orderFormAddProduct))
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(StringResources.orderFormProduct), Modifier.weight(0.4f))
                Text(stringResource(StringResources.orderFormAmount), Modifier.weight(0.3f))
                Text(stringResource(StringResources.productFormPrice), Modifier.weight(0.3f))
                Text(stringResource(StringResources.orderFormSum), Modifier.weight(0.3f))
            }
            LazyColumn {
                items(state.productItems.map { it as ProductItem }) { item ->
                    ProductRow(item, state.currency, onEvent)
                }
            }
        }
    }
}

/** One line of the preview: a tap on the model, the amount or the price opens its editor. */
@Composable
private fun ProductRow(item: ProductItem, currency: Currency, onEvent: (CartEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.model, Modifier.weight(0.4f).clickable { onEvent(ModelNameClicked(item)) })
        Text(formatNumber(item.amountValue), Modifier.weight(0.3f).clickable { onEvent(AmountCellClicked(item)) })
        Text(formatNumber(item.price, 2), Modifier.weight(0.3f).clickable { onEvent(PriceCellClicked(item)) })
        Text(formatNumber(item.price * item.amountValue, 2) + " " + currency.symbol, Modifier.weight(0.3f))
        TextButton(onClick = { onEvent(DeleteProductClicked(item)) }) { Text(stringResource(StringResources.delete)) }
    }
}

/** The product sheet: the model with the products found for it, and the amount to add. */
@Composable
private fun ProductSheet(state: OrderPreviewState, onEvent: (CartEvent) -> Unit) {
    val item = state.productItem
    AlertDialog(
        onDismissRequest = { onEvent(SimpleOrderEvent.dismissProductDialog) },
        confirmButton = {
            TextButton(onClick = { onEvent(SimpleOrderEvent.saveProduct) }) { Text(stringResource(StringResources.save)) }
        },
        dismissButton = {
            TextButton(onClick = { onEvent(SimpleOrderEvent.dismissProductDialog) }) {
                Text(stringResource(StringResources.cancel))
            }
        },
        title = { Text(stringResource(StringResources.orderFormAddProduct)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = item.model,
                    onValueChange = { onEvent(ProductModelChanged(it)) },
                    label = { Text(stringResource(StringResources.orderFormModel)) },
                    isError = item.error != null,
                    supportingText = item.error?.let { error -> { Text(error.text()) } },
                )
                for (tip in state.productsTips) {
                    val product = tip as Product
                    ProductCard(
                        productModel = product.model,
                        productPrice = product.price,
                        productDetails = product.photo,
                        currency = state.currency,
                        onPhotoClicked = { onEvent(ProductPhotoClicked(product.photo)) },
                        onClicked = { onEvent(ProductHintClicked(product)) },
                    )
                }
                // Nothing found for the model: the product form can create it.
                if (item.showProductHints && state.productsTips.isEmpty()) {
                    TextButton(onClick = { onEvent(SimpleOrderEvent.openModelScreen) }) {
                        Text(stringResource(StringResources.orderFormNothingFound))
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { onEvent(SimpleOrderEvent.decrementAmount) }) { Text("-") }
                    OutlinedTextField(
                        value = item.amount,
                        onValueChange = { onEvent(ProductItemAmountChanged(it)) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(StringResources.orderFormAmount)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    TextButton(onClick = { onEvent(SimpleOrderEvent.incrementAmount) }) { Text("+") }
                }
            }
        },
    )
}

/** A number typed in a dialog: the price or the amount of the line being edited. */
@Composable
private fun ValueDialog(
    title: String,
    value: String,
    error: String?,
    onValueChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(StringResources.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(StringResources.cancel)) } },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                isError = error != null,
                supportingText = error?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        },
    )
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
