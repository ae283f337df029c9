package itemcallbacks

import product.list.ProductListItem
import java.util.UUID

/** A row's click of one kind (1 to 4: the row's four buttons and clicks): hands the row's product id to [callback]. */
class ItemCallback(
    private val callback: (UUID) -> Unit,
    private val item: ProductListItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(item.productId)
}
