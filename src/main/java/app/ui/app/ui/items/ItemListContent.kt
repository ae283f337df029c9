package app.ui.items

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cart.CartItem
import common.ProductItemCard
import handlers.EventHandler
import products.form.Product
import r00.b_2
import theme.Dimens

/**
 * Renders one lazy-list row, binding every per-item callback to the row's item through small
 * wrapper objects.
 */
class ItemListContent(
    val items: b_2<CartItem>,
    val pageState: b_2<*>,
    val onEvent: EventHandler,
    val onAmountClick: (CartItem) -> Unit,
    val onAmountSaved: (CartItem) -> Unit,
    val onModelSaved: (String, CartItem) -> Unit,
    val onPriceClick: (CartItem) -> Unit,
    val onStockClick: (CartItem) -> Unit,
    val onHintsClick: (CartItem) -> Unit,
    val onDelete: (Product, CartItem) -> Unit,
    val onPurchaseSaved: (String, CartItem) -> Unit,
    val onPhotoChanged: (Boolean, CartItem) -> Unit,
    val onTaxExemptToggle: (Boolean, CartItem) -> Unit,
    val onClick: (CartItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index is zero-based and comes from the lazy list; it must be within items.
        val item = items[index]
        val topPadding = Modifier.padding(top = Dimens.itemTopPadding)
        val contentPadding = Modifier.padding(start = Dimens.itemStartPadding)
        // remember keyed on the callback and the item returns the same wrapper across
        // recompositions until either changes, so ProductItemCard receives stable callback
        // instances.
        val onAmountClickLambda = remember(onAmountClick, item) {
            // Ids 0 to 4 all pass the item itself, so the id here only has to stay in that range.
            ItemActionLambda(onAmountClick, item, 0)
        }
        val onAmountSavedLambda = remember(onAmountSaved, item) {
            ItemActionLambda(onAmountSaved, item, 1)
        }
        val onModelSavedLambda = remember(onModelSaved, item) {
            // The ItemValueLambda id picks the cast of the incoming value: 1 and 3 String, 2
            // Product, 0 and any other Boolean. It must match the callback's first parameter.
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
            ItemValueLambda(onDelete, item, 2)
        }
        val onPurchaseSavedLambda = remember(onPurchaseSaved, item) {
            ItemValueLambda(onPurchaseSaved, item, 3)
        }
        val onPhotoChangedLambda = remember(onPhotoChanged, item) {
            ItemValueLambda(onPhotoChanged, item, 4)
        }
        val onTaxExemptToggleLambda = remember(onTaxExemptToggle, item) {
            ItemValueLambda(onTaxExemptToggle, item, 0)
        }
        ProductItemCard(
            modifier = topPadding,
            contentModifier = contentPadding,
            carItem = item,
            index = index + 1,
            pageState = pageState,
            onEvent = onEvent,
            onAmountClick = onAmountClickLambda,
            onAmountSaved = onAmountSavedLambda,
            onModelSaved = onModelSavedLambda,
            onPriceClick = onPriceClickLambda,
            onStockClick = onStockClickLambda,
            onHintsClick = onHintsClickLambda,
            onDeleteProductClick = onDeleteLambda,
            onPurchaseSaved = onPurchaseSavedLambda,
            onPhotoChanged = onPhotoChangedLambda,
            onTaxExemptToggle = onTaxExemptToggleLambda,
            onClick = onClick,
        )
    }
}
