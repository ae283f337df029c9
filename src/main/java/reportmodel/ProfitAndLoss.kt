package reportmodel;

import app.time.DateValue;

/**
 * date may be null; all amounts are stored as given, and none is computed from another.
 */
data class ProfitAndLoss (
	val date: DateValue?,
	val salesAmount: Double,
	val purchaseAmount: Double,
	val grossProfit: Double,
	val expenses: Double,
	val profit: Double,
)
