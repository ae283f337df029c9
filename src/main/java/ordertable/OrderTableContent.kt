package ordertable

import androidx.compose.foundation.lazy.LazyListScope
import app.cart.CartEvent
import app.cart.OrderPreviewState
import checkout.ProductItem
import tablefooter.FooterContent

/** Lazy list content of the order table: header row, one row per item, footer. */
class OrderTableContent(
    actionWeight: Float,
    nameWeight: Float,
    photoWeight: Float,
    amountWeight: Float,
    priceWeight: Float,
    totalWeight: Float,
    changedFlags: Int,
    state: OrderPreviewState,
    onEvent: (CartEvent) -> Unit,
) : (LazyListScope) -> Unit {

    @JvmField
    val state: OrderPreviewState = state

    @JvmField
    val actionWeight: Float = actionWeight

    @JvmField
    val nameWeight: Float = nameWeight

    @JvmField
    val photoWeight: Float = photoWeight

    @JvmField
    val amountWeight: Float = amountWeight

    @JvmField
    val priceWeight: Float = priceWeight

    @JvmField
    val totalWeight: Float = totalWeight

    @JvmField
    val onEvent: (CartEvent) -> Unit = onEvent

    @JvmField
    val changedFlags: Int = changedFlags

    /**
     * The order of these calls sets the list order: the header, then one row per item, then the
     * footer.
     */
    override fun invoke(p1: LazyListScope) {
        val scope = p1
        // The header and footer items are added with a null key.
        scope.item {
            HeaderRowLambda(actionWeight, nameWeight, photoWeight, amountWeight, priceWeight, totalWeight)(this)
        }
        // The same items reference goes to the keys and the rows, so all of
        // them see one list and one size.
        val items: List<*> = state.productItems
        val size = items.size
        // Keys let rows keep their state when items move. A duplicate key among the items would
        // break that mapping.
        val key = { index: Int -> (items[index] as ProductItem).productItemId }
        scope.items(size, key) { index ->
            ItemRowLambda(items, actionWeight, nameWeight, onEvent, changedFlags, amountWeight, priceWeight, totalWeight)(this, index)
        }
        scope.item { FooterContent(onEvent) }
    }
}
