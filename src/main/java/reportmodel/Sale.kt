/*
 * One dated sales row: order count, sold quantities per measure type, and total price, debt and
 * discount.
 */
package reportmodel;

import kotlinx.datetime.LocalDate;

data class Sale (
	val amountOfOrders: Long,
	val soldPieces: Double, val soldKilograms: Double, val soldLiters: Double, val soldMeters: Double,
	val totalPrice: Double, val debt: Double, val discount: Double, val date: LocalDate,
)
