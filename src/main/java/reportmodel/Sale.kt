package reportmodel;

import app.time.DateValue;

/**
 * The order count is a Long while quantities and money are Double; date is required.
 */
data class Sale (
	val amountOfOrders: Long,
	val soldPieces: Double, val soldKilograms: Double, val soldLiters: Double, val soldMeters: Double,
	val totalPrice: Double, val debt: Double, val discount: Double, val date: DateValue,
)
