/*
 * Builds a no-argument click handler that sends item.orderId to callback. Variant 0 wraps it in
 * OnItemClicked and 1 in OnItemLongClicked, 2 and 3 send the raw id, and any other variant wraps
 * it in OnOrderItemClickedEvent.
 */
package app.ui.screens

import app.dashboard.OnOrderItemClickedEvent
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import orders2.OrderListItem
import kotlin.jvm.internal.Lambda

class ItemClickAction(
    val callback: Function1<Any?, Unit>,
    val item: OrderListItem,
    val variant: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> callback.invoke(OnItemClicked(item.orderId))
            1 -> callback.invoke(OnItemLongClicked(item.orderId))
            2, 3 -> callback.invoke(item.orderId)
            else -> callback.invoke(OnOrderItemClickedEvent(item.orderId))
        }
    }
}
