/*
 * Binds one ProductItem to a callback as a no-argument function. actionId decides whether the
 * callback gets the item itself or one of the cart click events wrapping it.
 */
package app.ui.items

import checkout.ProductItem
import app.cart.AmountCellClicked
import app.cart.DeleteProductClicked
import app.cart.ModelNameClicked
import app.cart.PriceCellClicked

class ItemActionLambda(
    val action: (Nothing) -> Unit,
    val item: ProductItem,
    val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The callback's parameter type depends on actionId.
        @Suppress("UNCHECKED_CAST")
        val callback = action as (Any) -> Unit
        when (actionId) {
            // ItemListContent uses ids 0 to 4 for callbacks typed on ProductItem, so the raw item
            // is passed.
            0, 1, 2, 3, 4 -> {
                callback(item)
            }
            5 -> {
                callback(DeleteProductClicked(item))
            }
            6 -> {
                callback(ModelNameClicked(item))
            }
            7 -> {
                callback(AmountCellClicked(item))
            }
            else -> {
                // Any id that is not 0 to 7 ends here, including negative ids.
                callback(PriceCellClicked(item))
            }
        }
    }
}
