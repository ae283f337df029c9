/*
 * Profit and loss summary holding averages and totals for sales, debt, discount, purchases, gross
 * profit, expenses, repayments, profit and cash, together with the individual ProfitAndLoss rows.
 */
package reportmodel;

import kotlinx.collections.immutable.ImmutableList;

data class ProfitsAndLossesReport (
	val averageProfit: Double,
	val averageConsumption: Double,
	val totalSalesAmount: Double,
	val totalDebt: Double,
	val totalDiscount: Double,
	val totalPurchaseAmount: Double,
	val totalGrossProfit: Double,
	val totalExpenses: Double,
	val totalDebtRepayments: Double,
	val totalProfit: Double,
	val totalCacheInHand: Double,
	val totalRepaymentsInUsd: Double,
	val profitsAndLosses: ImmutableList<ProfitAndLoss>,
)
