/*
 * Groups customer order list items with their order sum and debt sum.
 */
package reportmodel;

import app.order2.OrderListItemDomain

data class CustomersReportDomain (
	val orders: List<OrderListItemDomain>,
	val ordersSum: Double,
	val ordersDebtSum: Double,
)
