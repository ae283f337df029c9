/*
 * Converts the held domain items to list items in the given currency and emits them to the
 * collector as one list, keeping their order.
 */
package app.movements

import app.currency2.Currency
import app.order2.OrderListItemDomain
import app.util.toOrderListItem
import orders2.OrderListItem
import kotlinx.coroutines.flow.FlowCollector

internal class MovementItemsMapper(
    private val items: List<OrderListItemDomain>,
    private val currency: Currency
) {

    suspend operator fun invoke(collector: FlowCollector<List<OrderListItem>>) {

        val q = items.map { it.toOrderListItem(currency) }

        collector.emit(q)

    }
}
