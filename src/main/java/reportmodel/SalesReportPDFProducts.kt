/*
 * One order's group in the sales PDF: optional date and customer name, order number, totals and
 * its product lines.
 */
package reportmodel;

import kotlinx.datetime.LocalDate;

data class SalesReportPDFProducts (
	val date: LocalDate?,
	val customerName: String?,
	val orderNumber: Long,
	val totalAmount: Double,
	val totalPrice: Double,
	val totalRevenue: Double,
	val totalDiscount: Double,
	val products: List<SalesReportPDFProduct>,
)
