package app.report

import app.flow6.orZero
import app.period.DatePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.collections.immutable.toImmutableList
import reportmodel.ProfitsAndLossesReport

/**
 * Collects all data for the Summary (Profits & Losses) report.
 *
 * Each repository call runs on IoContext, one after another. The results are
 * combined into a [ProfitsAndLossesReport], and any failure is returned as a
 * failed [Result].
 */
suspend fun collectSummary(
    repository: AccountRepository,
    period: DatePeriod,
): Result<ProfitsAndLossesReport> = runCatching {
    // These calls run one after another; the first one that throws skips the rest, and the whole
    // Result fails.
    val salesInMarketCurrency = withContext(Dispatchers.IO) {
        repository.totalSalesInMarketCurrency(period)
    }
    val grossProfit = withContext(Dispatchers.IO) {
        repository.totalSalesProfitLoss(period)
    }
    val forexGain = withContext(Dispatchers.IO) {
        repository.totalSalesForexGainLoss(period)
    }
    val regularInvestment = withContext(Dispatchers.IO) {
        repository.totalRegularInvestmentConvertedToMarketCurrency(period)
    }
    val totalExpenses = withContext(Dispatchers.IO) {
        repository.totalExpenseInMarketCurrency(period)
    }
    val otherIncome = withContext(Dispatchers.IO) {
        repository.totalOtherChargesInMarketCurrency(period)
    }
    val totalRepayments = withContext(Dispatchers.IO) {
        repository.totalRepayments(period)
    }

    val grossSales = salesInMarketCurrency
    val grossProfitValue = grossProfit
    val forexGainValue = forexGain
    val regularInvestmentValue = regularInvestment

    // Example: grossSales 1000 and grossProfit 200 give totalSales 800; with totalExpenses 300,
    // totalEarning is 500.
    val totalSales = grossSales - grossProfitValue
    val totalEarning = totalSales - totalExpenses
    // otherIncome is a whole-number count; both values are averaged over it
    val averageEarning = totalEarning / otherIncome
    val averageExpense = totalExpenses / otherIncome
    // A null totalRepayments makes the safe call yield null, and that null is what orZero
    // receives.
    val repaymentsN = totalRepayments?.totalRepaymentsInMarketCurrency.orZero()
    // Example: grossSales 1000, forexGain 50, totalExpenses 300 and repayments 20 give 670.
    val usaPayments = grossSales - forexGainValue - totalExpenses + repaymentsN
    val repaymentsU = totalRepayments?.totalRepaymentsInUSD.orZero()

    // Load grouped ledger lines for report-level stats
    val groupLines = withContext(Dispatchers.IO) {
        repository.getGroupLines(period)
    }.toImmutableList()

    // Arguments are positional, so their order must match the constructor parameters exactly.
    val report = ProfitsAndLossesReport(
        averageEarning,
        averageExpense,
        grossSales,
        forexGainValue,
        regularInvestmentValue,
        grossProfitValue,
        totalSales,
        totalExpenses,
        repaymentsN,
        totalEarning,
        usaPayments,
        repaymentsU,
        groupLines,
    )

    report
}
