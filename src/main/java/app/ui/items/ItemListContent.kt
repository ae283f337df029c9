/*
 * Renders one row of a lazy product-item list by looking up the item at index and drawing a
 * ProductItemCard for it. Each ProductItem callback from the constructor is bound to the row's
 * item through ItemActionLambda or ItemValueLambda, and the actionId picks the argument shape the
 * callback expects. Every wrapper is remembered with the callback and the item as keys, so
 * recompositions reuse the same instance until one of them changes.
 */
package app.ui.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.theme.Dimens
import app.ui9.ProductItemCard
import checkout.ProductItem
import kotlinx.collections.immutable.ImmutableList
import products.form.Product

class ItemListContent(
    val items: ImmutableList<ProductItem>,
    val products: ImmutableList<Product>,
    val currency: Currency,
    val onAmountClick: (ProductItem) -> Unit,
    val onAmountSaved: (ProductItem) -> Unit,
    val onModelSaved: (String, ProductItem) -> Unit,
    val onPriceClick: (ProductItem) -> Unit,
    val onStockClick: (ProductItem) -> Unit,
    val onHintsClick: (ProductItem) -> Unit,
    val onDelete: (Product, ProductItem) -> Unit,
    val onPurchaseSaved: (String, ProductItem) -> Unit,
    val onPhotoChanged: (Boolean, ProductItem) -> Unit,
    val onTaxExemptToggle: (Boolean, ProductItem) -> Unit,
    val onPhotoClicked: (Product) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must be inside items; an index out of range throws here.
        val item = items[index]
        val topPadding = Modifier.padding(top = Dimens.itemTopPadding)
        val contentPadding = Modifier.padding(start = Dimens.itemStartPadding)
        // Id 0 makes ItemActionLambda pass the item itself to onAmountClick.
        val onAmountClickLambda = remember(onAmountClick, item) {
            ItemActionLambda(onAmountClick, item, 0)
        }
        val onAmountSavedLambda = remember(onAmountSaved, item) {
            ItemActionLambda(onAmountSaved, item, 1)
        }
        val onModelSavedLambda = remember(onModelSaved, item) {
            // Id 1 casts the card's value to String, which matches onModelSaved's first parameter.
            ItemValueLambda(onModelSaved, item, 1)
        }
        val onPriceClickLambda = remember(onPriceClick, item) {
            ItemActionLambda(onPriceClick, item, 2)
        }
        val onStockClickLambda = remember(onStockClick, item) {
            ItemActionLambda(onStockClick, item, 3)
        }
        val onHintsClickLambda = remember(onHintsClick, item) {
            ItemActionLambda(onHintsClick, item, 4)
        }
        val onDeleteLambda = remember(onDelete, item) {
            // Id 2 casts the value to Product and calls onDelete with that value and the item.
            ItemValueLambda(onDelete, item, 2)
        }
        val onPurchaseSavedLambda = remember(onPurchaseSaved, item) {
            ItemValueLambda(onPurchaseSaved, item, 3)
        }
        val onPhotoChangedLambda = remember(onPhotoChanged, item) {
            // Ids 4 and 0 both cast the incoming value to Boolean.
            ItemValueLambda(onPhotoChanged, item, 4)
        }
        val onTaxExemptToggleLambda = remember(onTaxExemptToggle, item) {
            // Id 0 makes ItemValueLambda cast the value to Boolean, which matches
            // onTaxExemptToggle's first parameter.
            ItemValueLambda(onTaxExemptToggle, item, 0)
        }
        // Each card event is served by the wrapper passed to it, so onDeleteClicked, for example,
        // calls onAmountClick with the item. The card gets a one-based index: row 0 passes 1.
        ProductItemCard(
            modifier = topPadding,
            descriptionModifier = contentPadding,
            productItem = item,
            index = index + 1,
            products = products,
            currency = currency,
            onDeleteClicked = onAmountClickLambda,
            onProductsDropDownDismissRequest = onAmountSavedLambda,
            onProductModelChanged = onModelSavedLambda,
            onCreateProductClicked = onPriceClickLambda,
            onDecreaseButtonClicked = onStockClickLambda,
            onIncreaseButtonClicked = onHintsClickLambda,
            onProductClicked = onDeleteLambda,
            onAmountValueChanged = onPurchaseSavedLambda,
            onAmountFocusChanged = onPhotoChangedLambda,
            onModelTextFieldFocusChanged = onTaxExemptToggleLambda,
            onPhotoClicked = onPhotoClicked,
        )
    }
}
