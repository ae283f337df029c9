package reportmodel;

/**
 * Sums are stored as given beside the orders and are not computed from them.
 */
data class CustomersReportDomain (
	val orders: List<CustomerOrderInformation>,
	val ordersSum: Double,
	val ordersDebtSum: Double,
)
