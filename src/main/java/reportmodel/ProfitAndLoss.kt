/*
 * One profit and loss row of money figures, keyed by a date that may be null.
 */
package reportmodel;

import kotlinx.datetime.LocalDate;

data class ProfitAndLoss (
	val date: LocalDate?,
	val salesAmount: Double,
	val purchaseAmount: Double,
	val grossProfit: Double,
	val expenses: Double,
	val profit: Double,
)
