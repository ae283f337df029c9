/*
 * Draws the totals of a profit-and-loss report as one lazy-list item: a heading, then an outlined
 * card holding a column of amount rows, a divider, the net profit and a cash line. Each amount
 * comes straight from the report and goes to PriceLabel with the shared currency. The cash line is
 * the exception: it builds its own styled text. Debt and discount rows are shown only when they
 * are above zero. Net profit and cash are colored by their sign.
 */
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import app.flow6.formatNumber
import app.ui7.PriceLabel
import app.theme.Dimens
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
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
    // The heading sits outside the card, with only start and top padding. The card's own padding
    // supplies the gap below it.
    Text(
        text = stringResource(StringResources.total),
        modifier = Modifier.padding(start = Dimens.large, top = Dimens.large),
        color = colorResource(AppColors.textPrimary),
        style = MaterialTheme.typography.labelLarge
    )
    // The padding is applied after fillMaxWidth, so the card fills the width and then insets
    // itself by Dimens.large on every side.
    OutlinedCard(
        Modifier.fillMaxWidth().padding(Dimens.large),
        colors = CardDefaults.outlinedCardColors(containerColor = colorResource(AppColors.cardBackground))
    ) {
        // The column stacks the rows in the order they are written below. Moving a call moves its
        // row on screen.
        Column(modifier = Modifier.padding(Dimens.large)) {
            // Sales is always shown, even when it is zero. Debt and discount then appear under it
            // as indented sub-rows.
            PriceLabel(
                label = stringResource(StringResources.reportsSalesAlternate),
                value = profitAndLossesReport.totalSalesAmount,
                currency = currency
            )

            // Indented rows, marked with an arrow icon
            if (profitAndLossesReport.totalDebt > 0.0) {
                // The row is indented by Dimens.medium, and a 20dp arrow icon marks it as part of
                // sales. For example, a totalDebt of 0.0 hides the whole row, while 150.0 shows it
                // in the negative color.
                Row(
                    modifier = Modifier.padding(start = Dimens.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_subdirectory_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(AppColors.textSecondary)
                    )
                    PriceLabel(
                        modifier = Modifier.padding(start = Dimens.small),
                        label = stringResource(StringResources.reportsOnDebtAlternate),
                        value = profitAndLossesReport.totalDebt,
                        color = colorResource(AppColors.negative),
                        currency = currency
                    )
                }
            }

            // This uses the same indented layout as the debt row, but passes no color, so
            // PriceLabel uses its default color. A discount of zero or less leaves the row out.
            if (profitAndLossesReport.totalDiscount > 0.0) {
                Row(
                    modifier = Modifier.padding(start = Dimens.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_subdirectory_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(AppColors.textSecondary)
                    )
                    PriceLabel(
                        modifier = Modifier.padding(start = Dimens.small),
                        label = stringResource(StringResources.orderDetailsDiscount),
                        value = profitAndLossesReport.totalDiscount,
                        currency = currency
                    )
                }
            }

            // From the purchase amount down to debt repayments, the rows are shown
            // unconditionally, whatever their value.
            PriceLabel(
                label = stringResource(StringResources.reportsPurchaseAmount),
                value = profitAndLossesReport.totalPurchaseAmount,
                currency = currency
            )

            PriceLabel(
                label = stringResource(StringResources.reportsGrossProfit),
                value = profitAndLossesReport.totalGrossProfit,
                currency = currency
            )

            PriceLabel(
                label = stringResource(StringResources.reportsExpensesAlternate),
                value = profitAndLossesReport.totalExpenses,
                currency = currency
            )

            PriceLabel(
                label = stringResource(StringResources.reportsDebtRepayments),
                value = profitAndLossesReport.totalDebtRepayments,
                currency = currency
            )

            // The divider separates the itemized totals from the two summary lines beneath it.
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.medium))

            // The profit is read once and used for both the displayed value and the color choice.
            val totalProfit = profitAndLossesReport.totalProfit
            // Zero counts as positive. A profit of 0.0 is drawn in the positive color, and -5.0 in
            // the negative color.
            PriceLabel(
                label = stringResource(StringResources.reportsNetProfit),
                value = totalProfit,
                color = colorResource(if (totalProfit >= 0.0) AppColors.positive else AppColors.negative),
                currency = currency
            )

            // Cash line: label, then the amount colored by its sign
            Text(
                text = buildAnnotatedString {
                    // The label uses the secondary color at bodyMedium size and weight, so it
                    // reads smaller than the amount that follows.
                    withStyle(
                        SpanStyle(
                            color = colorResource(AppColors.textSecondary),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            fontWeight = MaterialTheme.typography.bodyMedium.fontWeight
                        )
                    ) {
                        append(stringResource(StringResources.reportsCacheInHand))
                    }
                    // The space is appended outside both styled spans, so it takes the Text's
                    // default style.
                    append(" ")
                    // The cash amount follows the same sign rule as net profit: values of 0.0 and
                    // above are positive, and anything below 0.0 is negative.
                    val cashInHand = profitAndLossesReport.totalCacheInHand
                    withStyle(
                        SpanStyle(
                            color = colorResource(if (cashInHand >= 0.0) AppColors.positive else AppColors.negative),
                            fontSize = MaterialTheme.typography.titleSmall.fontSize,
                            fontWeight = MaterialTheme.typography.titleSmall.fontWeight
                        )
                    ) {
                        // The amount is formatted with 2 passed as formatNumber's second argument,
                        // then followed by the currency symbol.
                        append(formatNumber(cashInHand, 2))
                        append(" " + currency.symbol)

                        // takeIf turns any repayment total of zero or less into null. This lets
                        // the check below skip the USD suffix.
                        val repaymentsInUsd = profitAndLossesReport.totalRepaymentsInUsd.takeIf { it.toDouble() > 0.0 }

                        if (repaymentsInUsd != null) {
                            // The suffix is appended inside the sign-colored span, so it takes the
                            // color of the cash amount rather than its own sign. For example, with
                            // negative cash and repayments of 12.5, the text reads ", ", then the
                            // formatted 12.5, then the USD symbol, all in the negative color.
                            append(", " + formatNumber(repaymentsInUsd.toDouble(), 2) + " " + CurrencyDefaults.USD.symbol)
                        }
                    }
                }
            )
        }
    }
}
