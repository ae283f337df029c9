/*
 * Sales report holding the overall sum, sold quantities by unit, average bill and debt, plus the
 * Sale rows.
 */
package reportmodel;

import kotlinx.collections.immutable.ImmutableList;

data class SalesReport (
	val sum: Double,
	val soldPieces: Double,
	val soldKilograms: Double,
	val soldLiters: Double,
	val soldMeters: Double,
	val averageBill: Double,
	val amountOfDebt: Double,
	val sales: ImmutableList<Sale>,
)
