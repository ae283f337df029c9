package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.ui9.StringResources
import app.ui9.AppColors
import app.ui9.DefaultOutlinedCard
import app.ui9.formatAmount
import app.ui7.PriceLabel
import app.ui7.localizedString
import app.ui11.Divider
import app.ui3.Dimens
import app.util.colorOf
import com.dalsadex.R
import reportmodel.ProfitsAndLossesReport

/**
 * Summary item of the profit and loss report: a title followed by an outlined card with the report totals.
 */
@Composable
internal fun LazyItemScope.SummaryCardContent(
    profitAndLossesReport: ProfitsAndLossesReport,
    currency: Currency
) {
    // The title sits outside the card and is padded only at start and top. The card's own padding
    // supplies the gap below it.
    Text(
        text = localizedString(StringResources.total),
        modifier = Modifier.padding(start = Dimens.large, top = Dimens.large),
        color = colorOf(AppColors.textPrimary),
        style = MaterialTheme.typography.m
    )
    DefaultOutlinedCard(
        Modifier.fillMaxWidth().padding(Dimens.large),
        colorOf(AppColors.cardBackground)
    ) {
        Column(modifier = Modifier.padding(Dimens.large)) {
            PriceLabel(
                label = localizedString(StringResources.reportsSalesAlternate),
                value = profitAndLossesReport.averageProfit,
                currency = currency
            )

            // Indented rows, marked with an arrow icon
            if (profitAndLossesReport.totalDebt > 0.0) {
                // This row appears only for strictly positive debt. Zero or negative debt drops it
                // rather than showing 0.
                Row(
                    modifier = Modifier.padding(start = Dimens.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the arrow only marks indentation. The
                    // label beside it carries the meaning for accessibility services.
                    Icon(
                        painter = painterResource(R.drawable.ic_subdirectory_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorOf(AppColors.textSecondary)
                    )
                    // Debt always takes the negative color, since only positive values reach this
                    // row.
                    PriceLabel(
                        modifier = Modifier.padding(start = Dimens.small),
                        label = localizedString(StringResources.reportsDebtOnAlternate),
                        value = profitAndLossesReport.totalDebt,
                        color = colorOf(AppColors.negative),
                        currency = currency
                    )
                }
            }

            // The discount row follows the same rule as debt and is hidden at zero or below. It
            // keeps PriceLabel's default color.
            if (profitAndLossesReport.totalDiscount > 0.0) {
                Row(
                    modifier = Modifier.padding(start = Dimens.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_subdirectory_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorOf(AppColors.textSecondary)
                    )
                    PriceLabel(
                        modifier = Modifier.padding(start = Dimens.small),
                        label = localizedString(StringResources.orderDetailsDiscount),
                        value = profitAndLossesReport.totalDiscount,
                        currency = currency
                    )
                }
            }

            // This row and the three after it always render, even when their totals are zero.
            PriceLabel(
                label = localizedString(StringResources.reportsPurchaseAmount),
                value = profitAndLossesReport.totalPurchaseAmount,
                currency = currency
            )

            PriceLabel(
                label = localizedString(StringResources.reportsGrossProfit),
                value = profitAndLossesReport.totalGrossProfit,
                currency = currency
            )

            PriceLabel(
                label = localizedString(StringResources.reportsExpensesAlternate),
                value = profitAndLossesReport.totalExpenses,
                currency = currency
            )

            PriceLabel(
                label = localizedString(StringResources.reportsDebtRepayments),
                value = profitAndLossesReport.totalDebtRepayments,
                currency = currency
            )

            Divider(modifier = Modifier.padding(vertical = Dimens.medium))

            // The total is read once, so the shown value and the color check use the same number.
            // Exactly 0.0 gets the positive color.
            val totalProfit = profitAndLossesReport.totalProfit
            PriceLabel(
                label = localizedString(StringResources.reportsNetProfit),
                value = totalProfit,
                color = colorOf(if (totalProfit >= 0.0) AppColors.positive else AppColors.negative),
                currency = currency
            )

            // Cash line: label, then the amount colored by its sign
            Text(
                text = buildAnnotatedString {
                    // Label and amount are separate spans, so each gets its own color and type
                    // style within one Text.
                    withStyle(
                        SpanStyle(
                            color = colorOf(AppColors.textSecondary),
                            fontSize = MaterialTheme.typography.k.fontSize,
                            fontWeight = MaterialTheme.typography.k.fontWeight
                        )
                    ) {
                        append(localizedString(StringResources.reportsCashInHand))
                    }
                    append(" ")
                    // The sign picks the color here too. For example, 0.0 is positive and -15.0 is
                    // negative.
                    val cashInHand = profitAndLossesReport.totalCacheInHand
                    withStyle(
                        SpanStyle(
                            color = colorOf(if (cashInHand >= 0.0) AppColors.positive else AppColors.negative),
                            fontSize = MaterialTheme.typography.i.fontSize,
                            fontWeight = MaterialTheme.typography.i.fontWeight
                        )
                    ) {
                        // The amount is formatted to 2 decimals, followed by a space and the
                        // report currency's symbol.
                        append(formatAmount(cashInHand, 2))
                        append(" " + currency.symbol)

                        // takeIf turns a zero or negative USD repayment total into null, so
                        // nothing is appended for it.
                        val repaymentsInUsd = profitAndLossesReport.totalRepaymentsInUsd.takeIf { it.toDouble() > 0.0 }

                        if (repaymentsInUsd != null) {
                            // This text is appended inside the cash span, so it inherits the cash
                            // amount's color and style. For example, 30 in USD repayments adds ",
                            // " then the amount and the USD symbol.
                            append(", " + formatAmount(repaymentsInUsd.toDouble(), 2) + " " + CurrencyDefaults.usd.symbol)
                        }
                    }
                }
            )
        }
    }
}
