/*
 * Queries customerOrders for the user, passing the period's start and end instants as strings. It
 * maps each row to a list item that carries the customer looked up by customerId. Any thrown error
 * becomes a failed Result.
 */
package app.orders

import app.order2.OrderListItemDomain
import app.period.DatePeriod
import app.util.toOrderListItemDomain
import java.util.UUID

suspend fun OrderListLoader(repository2: SessionRepository, period: DatePeriod, userId: UUID): Result<List<OrderListItemDomain>> {
    return try {
        val list = repository2.sessionDao.customerOrders(
            userId,
            period.startInstant().toString(),
            period.endInstant().toString()
        ).executeAsList()
        val collect = mutableListOf<OrderListItemDomain>()
        // Customers are fetched one order at a time, in query order. Rows without customerId get a
        // null customer.
        for (order in list) {
            collect.add(
                order.toOrderListItemDomain(
                    customer = order.customerId?.let { sessionid ->
                        repository2.customerById(
                            sessionid
                        )
                    }
                )
            )
        }
        Result.success(collect)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
