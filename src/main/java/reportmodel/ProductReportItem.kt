/*
 * One product's report row, with price, amount and sold quantity in its MeasureUnit; photo may be
 * null.
 */
package reportmodel;

import app.measure.MeasureUnit;
import java.util.UUID;

data class ProductReportItem (
	val productId: UUID,
	val model: String,
	val price: Double,
	val amount: Double,
	val sold: Double,
	val photo: String?,
	val unit: MeasureUnit,
)
