package customerreport

import kotlinx.collections.immutable.ImmutableList
import orders2.OrderListItem

/**
 * The customer report of the reports screen: one customer's orders in the chosen period, with the
 * sums of their orders and of their debts as the server gives them (not summed from the rows).
 */
data class CustomerReport(
    val orders: ImmutableList<OrderListItem>,
    val ordersSum: Double,
    val ordersDebtSum: Double,
)
