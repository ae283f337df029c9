package app.orders

import app.orders4.SortedOrder
import app.order2.OrderListItemDomain
import app.order2.OrderStatus
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

suspend fun OrderMapper(
    entity: SortedOrder,
    repository2: SessionRepository
): OrderListItemDomain {
    return OrderListItemDomain(
        entity.order_id,
        entity.customer_id?.let { sessionid ->
            repository2.customerById(userId = sessionid)
        },
        entity.display_number,
        // A declined order counts as canceled before any other state is checked
        when {
            entity.is_decline -> OrderStatus.CANCELED
            entity.is_debt -> OrderStatus.DEBT
            // isEdited is a Long flag, and only exactly 1 means edited. Declined or debt orders
            // never show EDITED, whatever this flag holds.
            entity.is_edited == 1L -> OrderStatus.EDITED
            else -> OrderStatus.PAID
        },
        entity.total_price,
        entity.created_at
    )
}

/** The orders list's rows as the query's table changes, each list mapped through [OrderMapper] on IO. */
@OptIn(ExperimentalCoroutinesApi::class)
fun orderListFlow(query: Query<SortedOrder>, repository2: SessionRepository): Flow<List<OrderListItemDomain>> =
    query.asFlow().mapToList(Dispatchers.IO).mapLatest { rows -> rows.map { OrderMapper(it, repository2) } }
