/*
 * Shows one order line's product picker. It has a model text field, a drop-down of product hints,
 * and an amount field, and it can be wrapped in an add or edit dialog. The text the user types is
 * kept locally for each line id. It is sent upward only when it differs from the line's current
 * model, so the state's own updates are not echoed back as edits. While the model field is
 * unfocused and a product is chosen, the field is read-only and shows the product's price row
 * instead of text. Picks, creation and photo taps go to the caller's callbacks. Whether the hints
 * are open is read from the line's own flag.
 */
package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import app.components.CallbackWrapper
import app.components.DeferredInvoker
import app.currency2.Currency
import app.theme.Dimens
import app.ui.components.AppTextField
import app.util.ProductCard
import checkout.ProductItem
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import products.form.Product

/**
 * Wraps ProductItemCard in a dialog for adding or editing one line. OK sends onAddProductClicked,
 * while Cancel and taps outside send onDismiss, and the title follows isEditMode. The platform's
 * default width is turned off, so the dialog is as wide as its padding allows.
 */
@Composable
fun ProductItemField(
    isEditMode: Boolean,
    productItem: ProductItem,
    products: ImmutableList<Product>,
    currency: Currency,
    onAmountValueChanged: (String) -> Unit,
    onProductsDropDownDismissRequest: () -> Unit,
    onProductModelValueChanged: (String) -> Unit,
    onCreateProductClicked: () -> Unit,
    onDecreaseButtonClicked: () -> Unit,
    onIncreaseButtonClicked: () -> Unit,
    onProductClicked: (Product) -> Unit,
    onPhotoClicked: (Product) -> Unit,
    onDismiss: () -> Unit,
    onAddProductClicked: () -> Unit,
    onModelTextFieldFocusChanged: (Boolean) -> Unit = {},
) {
    // Attached to the card's model field, so that a new line can start with the cursor there.
    val focusRequester = remember { FocusRequester() }
    // The amount, model, hint and focus callbacks pass straight through to the card. The dialog
    // itself adds only the OK, Cancel and dismiss handling.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onAddProductClicked) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier = Modifier.padding(Dimens.paddingMedium),
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(
                text = stringResource(
                    if (isEditMode) StringResources.editProduct else StringResources.orderFormAddProduct
                )
            )
        },
        text = {
            ProductItemCard(
                titleModifier = Modifier.focusRequester(focusRequester),
                productItem = productItem,
                products = products,
                currency = currency,
                onProductsDropDownDismissRequest = onProductsDropDownDismissRequest,
                onProductModelChanged = onProductModelValueChanged,
                onCreateProductClicked = onCreateProductClicked,
                onDecreaseButtonClicked = onDecreaseButtonClicked,
                onIncreaseButtonClicked = onIncreaseButtonClicked,
                onProductClicked = onProductClicked,
                onAmountValueChanged = onAmountValueChanged,
                onModelTextFieldFocusChanged = onModelTextFieldFocusChanged,
                onPhotoClicked = onPhotoClicked,
            )
            LaunchedEffect(isEditMode) {
                // The effect runs after the card is composed, so the requester is attached by the
                // time it is asked. It runs again if isEditMode changes. Only the add mode focuses
                // the model field, so editing an existing line opens with nothing focused.
                if (!isEditMode) {
                    focusRequester.requestFocus()
                }
            }
        },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * One line's row holds an optional delete column with the line's number, the model field with its
 * hint drop-down, and the amount field unless showAmountField is false. The line's error and
 * in-stock texts are emitted after the row, into whatever layout the caller places the card in, so
 * they appear under the row only if that layout stacks vertically.
 */
@Composable
fun ProductItemCard(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    descriptionModifier: Modifier = Modifier,
    index: Int? = null,
    productItem: ProductItem,
    products: ImmutableList<Product>,
    currency: Currency,
    showAmountField: Boolean = true,
    onDeleteClicked: (() -> Unit)? = null,
    onProductsDropDownDismissRequest: () -> Unit,
    onProductModelChanged: (String) -> Unit,
    onCreateProductClicked: () -> Unit,
    onDecreaseButtonClicked: () -> Unit = {},
    onIncreaseButtonClicked: () -> Unit = {},
    onProductClicked: (Product) -> Unit,
    onAmountValueChanged: (String) -> Unit,
    onAmountFocusChanged: (Boolean) -> Unit = {},
    onModelTextFieldFocusChanged: (Boolean) -> Unit,
    onPhotoClicked: (Product) -> Unit,
) {
    // Used both to clear focus before a delete and, through pickProduct, after a hint is picked.
    val focusManager = LocalFocusManager.current
    // A tip's pick hands its product on, then takes the focus off the model field.
    @Suppress("UNCHECKED_CAST")
    val pickProduct = remember(onProductClicked, focusManager) { CallbackWrapper(onProductClicked as (Any) -> Unit, focusManager) }
    // Drives read-only mode, the placeholder and the price row, and is handed to the drop-down.
    var isModelFieldFocused by remember { mutableStateOf(false) }
    // The field's own text is re-seeded from the line's model only when the line id changes. A new
    // model arriving for the same line therefore does not overwrite what is being typed.
    val modelText = remember(productItem.productItemId) { mutableStateOf(productItem.model) }
    // Always holds the model from the latest composition, so the long-running collector below
    // compares against the current value, not the one captured at launch.
    val currentModel by rememberUpdatedState(productItem.model)
    // There is one collector per line id. snapshotFlow first emits the seeded text, which equals
    // the model and is skipped; each later edit, such as typing "ab" over "a", is sent as "ab".
    // Restarting on a new id drops the old line's collector.
    LaunchedEffect(productItem.productItemId) {
        snapshotFlow { modelText.value }.collect { text ->
            if (text != currentModel) {
                // This is the only path from the text field to the caller. The field's
                // onValueChange only writes the local state.
                onProductModelChanged(text)
            }
        }
    }
    Row(modifier = modifier) {
        // The delete column needs both a delete callback and an index. Without either one, the row
        // starts with the model field.
        if (onDeleteClicked != null && index != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(TextFieldDefaults.MinHeight)
                    .clickableWithoutIndication {
                        // Focus is cleared first, so no field of the line stays focused while it
                        // is removed.
                        focusManager.clearFocus()
                        onDeleteClicked()
                    }
                    .padding(horizontal = Dimens.paddingSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_trash),
                    contentDescription = stringResource(StringResources.delete)
                )
                // Shows the line's number under the trash icon, as given by the caller's index.
                Text(
                    text = index.toString(),
                    modifier = Modifier.padding(top = Dimens.paddingTiny),
                    color = colorResource(ColorResources.textPrimary),
                    fontSize = 15.sp
                )
            }
        }
        val product = productItem.selectedProduct
        // While the field is not focused and a product is chosen, the price row replaces the text
        val showProduct = !isModelFieldFocused && product != null
        // The field is read-only whenever it is unfocused, so tapping it gives it focus before any
        // typing. While the price row stands in as the leading icon, the value and the placeholder
        // are blanked so the two do not overlap.
        AppTextField(
            modifier = titleModifier
                .weight(4f)
                .onFocusChanged {
                    // Both the local flag and the caller learn of each focus change. Gaining focus
                    // turns showProduct off, so the typed text comes back in place of the price
                    // row.
                    isModelFieldFocused = it.isFocused
                    onModelTextFieldFocusChanged(it.isFocused)
                },
            value = if (showProduct) "" else modelText.value,
            onValueChange = { modelText.value = it },
            placeholder = if (showProduct) "" else stringResource(StringResources.orderFormModel),
            keyboardActions = KeyboardActions(onNext = { onProductsDropDownDismissRequest() }),
            readOnly = !isModelFieldFocused,
            leadingIcon = if (showProduct) {
                { PriceRow(productItem = productItem, currency = currency) }
            } else null,
        )
        // Placed inside the row, so the drop-down opens against the row. Picks go through
        // pickProduct, not straight to onProductClicked.
        ProductModelField(
            productItem = productItem,
            products = products,
            currency = currency,
            onDismissRequest = onProductsDropDownDismissRequest,
            onCreateProductClicked = onCreateProductClicked,
            onProductClicked = pickProduct,
            onPhotoClicked = onPhotoClicked,
            isModelFieldFocused = isModelFieldFocused,
        )
        if (showAmountField) {
            // The amount field takes two parts of the row's width to the model field's four. It
            // shows the chosen product's unit, or none while no product is chosen. Its keyboard
            // action also closes the hints.
            AmountInputField(
                modifier = Modifier.weight(2f),
                amount = productItem.amount,
                onAmountValueChanged = onAmountValueChanged,
                measureUnit = product?.unit,
                onKeyboardAction = onProductsDropDownDismissRequest,
                onDecreaseClicked = onDecreaseButtonClicked,
                onIncreaseClicked = onIncreaseButtonClicked,
                onFocusChanged = onAmountFocusChanged,
            )
        }
    }
    // Shown only when the line has an error, as its text in the secondary colour.
    productItem.error?.let {
        Text(
            text = it.text(),
            modifier = descriptionModifier.padding(top = 6.dp),
            color = colorResource(ColorResources.textSecondary),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Shown only when inStock is set. The value is filled into the purchase-amount string and
    // aligned to the end, with large padding at the end.
    productItem.inStock?.let {
        Text(
            text = stringResource(StringResources.productPurchaseAmount, it),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp, end = Dimens.paddingLarge),
            color = colorResource(ColorResources.textSecondary),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}

/**
 * The hint drop-down is open only while the line's showProductHints is true. It is at most 260 dp
 * tall and lists every given product, followed by the create item. Its popup is not focusable, so
 * the model field keeps focus and typing goes on while the hints are shown.
 */
@Composable
private fun ProductModelField(
    productItem: ProductItem,
    products: ImmutableList<Product>,
    currency: Currency,
    onDismissRequest: () -> Unit,
    onCreateProductClicked: () -> Unit,
    onProductClicked: (Product) -> Unit,
    onPhotoClicked: (Product) -> Unit,
    isModelFieldFocused: Boolean,
) {
    DropdownMenu(
        expanded = productItem.showProductHints,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 260.dp)
            .background(Color.White),
        properties = PopupProperties(focusable = false),
    ) {
        @Suppress("UNCHECKED_CAST")
        val pick = onProductClicked as (Any) -> Unit
        // Items appear in the order of the given list. An empty list leaves only the create item.
        products.forEach { product ->
            ProductMenuItem(
                product = product,
                currency = currency,
                onClick = DeferredInvoker(pick, product, 0),
                onPhotoClicked = { onPhotoClicked(product) }
            )
        }
        CreateProductMenuItem(onClick = onCreateProductClicked)
    }
}


/** A product offered in the model's drop-down: its photo (a tap opens it), model and price; a tap picks it. */
@Composable
private fun ProductMenuItem(product: Product, currency: Currency, onClick: () -> Unit, onPhotoClicked: () -> Unit) {
    // The product's photo goes to the card as its details. A tap on the photo and a tap on the
    // card are separate callbacks.
    ProductCard(productModel = product.model, productPrice = product.price, productDetails = product.photo, currency = currency,
        onPhotoClicked = { onPhotoClicked() }, onClicked = onClick)
}

/** The drop-down's last item: the product form, to create a product from the typed model. */
@Composable
private fun CreateProductMenuItem(onClick: () -> Unit) {
    // Tapping it only calls onClick, so the caller decides what the create step does with the
    // typed model.
    DropdownMenuItem(text = { Text(stringResource(StringResources.productFormCreateProduct)) }, onClick = onClick)
}
