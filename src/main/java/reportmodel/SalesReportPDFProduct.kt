/*
 * One product line of an order in the sales PDF, with unit, amount, price, revenue and discount.
 */
package reportmodel;

import app.measure.MeasureUnit;
import java.util.UUID;

data class SalesReportPDFProduct (
	val orderId: UUID,
	val model: String,
	val unit: MeasureUnit,
	val amount: Double,
	val price: Double,
	val revenue: Double,
	val discount: Double,
)
