/*
 * Adds a statistics section to a lazy list: one header item with fixed content, followed by one
 * ContentSurface row per Sale. The header shows a period button, the summed order count, a line
 * chart fed by the caller's ChartEntryModelProducer, four labeled totals and two switches. Every
 * value and switch state comes in as a parameter, and changes go back only through the callbacks,
 * so the composables keep no state of their own beyond remembered styling and lambdas. The same
 * isFieldEnabled and isFieldChecked flags drive both the header switches and every row.
 */
package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.currency2.Currency
import app.period.DatePeriod
import reportmodel.Sale
import app.ui9.AppColors
import app.ui9.StringResources
import app.ui.components.ContentSurface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import app.flow6.formatNumber
import app.theme.Dimens
import app.util.formatSoldAmounts
import app.util.showLabeledValue
import app.util.showTimePeriodButton
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.component.shape.shader.BrushShader
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList

internal fun LazyListScope.StatisticsContent(
    groups: ImmutableList<Sale>,
    period: DatePeriod,
    onStatisticsRequest: (Boolean) -> Unit,
    totalRevenue: Double,
    currency: Currency,
    firstSoldAmount: Double,
    secondSoldAmount: Double,
    thirdSoldAmount: Double,
    fourthSoldAmount: Double,
    averageOrder: Double,
    debtsAmount: Double,
    chartEntryModelProducer: ChartEntryModelProducer,
    isFieldEnabled: Boolean,
    onFieldToggle: (Boolean) -> Unit,
    isFieldChecked: Boolean,
    onSecondFieldToggle: (Boolean) -> Unit,
) {
    // The fixed key ties the header's item state to this entry across recompositions and must stay
    // unique among keys in the same list; the rows below are added without keys, so they are
    // identified by position.
    item(key = "statistics") {
        StatisticsItem2(
            groups,
            period,
            onStatisticsRequest,
            totalRevenue,
            currency,
            firstSoldAmount,
            secondSoldAmount,
            thirdSoldAmount,
            fourthSoldAmount,
            averageOrder,
            debtsAmount,
            chartEntryModelProducer,
            isFieldEnabled,
            onFieldToggle,
            isFieldChecked,
            onSecondFieldToggle
        )
    }

    // With three sales, indices 0 and 1 get a divider after them and index 2 does not; an empty
    // groups list leaves only the header item.
    itemsIndexed(groups) { index, groupItem ->
        val currencySymbol = currency
        // Rows get the same flags as the header switches, so flipping a switch changes every row
        // once the caller passes the new value back.
        val fieldEnabled = isFieldEnabled
        val fieldChecked = isFieldChecked
        ContentSurface(
            groupItem,
            currencySymbol,
            fieldEnabled,
            fieldChecked,
        )
        // No divider after the last entry.
        if (index < groups.lastIndex) {
            HorizontalDivider()
        }
    }
}

/**
 * Header composable: it only reads its parameters and forwards user actions through
 * onStatisticsRequest, onFieldToggle and onSecondFieldToggle.
 */
@Composable
private fun StatisticsItem2(
    groups: ImmutableList<Sale>,
    period: DatePeriod,
    onStatisticsRequest: (Boolean) -> Unit,
    totalRevenue: Double,
    currency: Currency,
    firstSoldAmount: Double,
    secondSoldAmount: Double,
    thirdSoldAmount: Double,
    fourthSoldAmount: Double,
    averageOrder: Double,
    debtsAmount: Double,
    chartEntryModelProducer: ChartEntryModelProducer,
    isFieldEnabled: Boolean,
    onFieldToggle: (Boolean) -> Unit,
    isFieldChecked: Boolean,
    onSecondFieldToggle: (Boolean) -> Unit,
) {
    // Keying remember on onStatisticsRequest keeps one lambda instance while the callback is
    // unchanged; the button always calls it with true.
    showTimePeriodButton(period, remember(onStatisticsRequest) { { onStatisticsRequest(true) } })
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.contentPadding)
            .padding(horizontal = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(StringResources.totalOrders),
            color = colorResource(AppColors.secondaryText),
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            modifier = Modifier.padding(start = Dimens.itemSpacing),
            text = remember(groups) {
                // Recomputed only when groups changes; sales with 2, 5 and 1 orders give 8, which
                // is passed to formatNumber as 8.0 with the argument 3.
                val totalItems = groups.sumOf { it.amountOfOrders }
                formatNumber(totalItems.toDouble(), 3)
            },
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        val context = LocalContext.current
        // These colours are read once through the Android context; remember has no key, so a later
        // change of context or resource colour is not picked up while this stays in composition.
        val gradientColor = remember { Color(AppColors.gradientStart.getColor(context)) }
        val lineColors = remember { listOf(Color(AppColors.accent.getColor(context))) }
        // Both gradient stops use the same colour.
        val gradientColors = remember { listOf(gradientColor, gradientColor) }
        // The axis labels, guidelines and lines are transparent, so only the plotted line and its
        // filled area are visible; lineColors holds one colour, so exactly one line spec is built,
        // filled with a vertical gradient, and the column chart gets no columns.
        val chartStyle = remember {
            ChartStyle(
                axis = ChartStyle.Axis(
                    axisLabelColor = Color.Transparent,
                    axisGuidelineColor = Color.Transparent,
                    axisLineColor = Color.Transparent,
                ),
                columnChart = ChartStyle.ColumnChart(columns = emptyList()),
                lineChart = ChartStyle.LineChart(
                    lines = lineColors.map { lineColor ->
                        LineChart.LineSpec(
                            lineColor = lineColor.toArgb(),
                            lineBackgroundShader = BrushShader(Brush.verticalGradient(gradientColors)),
                        )
                    }
                ),
                marker = ChartStyle.Marker(),
                elevationOverlayColor = Color(0L),
            )
        }
        // Chart has to sit inside ProvideChartStyle to use the style above; the plotted data comes
        // only from chartEntryModelProducer, which the caller updates.
        ProvideChartStyle(chartStyle) {
            Chart(chart = lineChart(), chartModelProducer = chartEntryModelProducer)
        }

        // The value is totalRevenue; for 1234.5 and a currency symbol S, the text is
        // formatNumber(1234.5, 2), then a space, then S.
        val debtsLabel = stringResource(StringResources.reportsSum)
        val debtsValue =
            formatNumber(totalRevenue, 2) + " " + currency.symbol
        showLabeledValue(debtsLabel, debtsValue)

        // The four sold amounts are joined into a single display string by formatSoldAmounts and
        // shown on one labeled line.
        showLabeledValue(
            stringResource(StringResources.reportsItemsSold),
            formatSoldAmounts(firstSoldAmount, secondSoldAmount, thirdSoldAmount, fourthSoldAmount)
        )
        // Same pattern as the sum above: two-digit formatNumber output, a space, then the currency
        // symbol.
        showLabeledValue(
            stringResource(StringResources.reportsAverageCheckForPeriod),
            formatNumber(averageOrder, 2) + " " + currency.symbol
        )
        // debtsAmount is shown here and is separate from the totalRevenue line above.
        showLabeledValue(
            stringResource(StringResources.reportsAmountOfDebtsForPeriod),
            formatNumber(debtsAmount, 2) + " " + currency.symbol
        )

        // Separates the summary values from the switch section below.
        HorizontalDivider(modifier = Modifier.padding(top = Dimens.contentPadding))

        Text(
            text = stringResource(StringResources.reportsDebts),
            modifier = Modifier.padding(top = Dimens.sectionSpacing, bottom = Dimens.itemSpacing),
            color = colorResource(AppColors.textPrimary),
            style = MaterialTheme.typography.bodyLarge,
        )
        // Both switches sit in one row; their text labels are vertically centred against them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(StringResources.reportsDiscounts),
                color = colorResource(AppColors.textPrimary),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The discounts switch reports through onFieldToggle, the debts switch below through
            // onSecondFieldToggle.
            Switch(
                modifier = Modifier.padding(start = Dimens.itemSpacing),
                checked = isFieldEnabled,
                onCheckedChange = remember(onFieldToggle) { { checked: Boolean -> onFieldToggle(checked) } },
            )
            Text(
                text = stringResource(StringResources.reportsOnDebt),
                modifier = Modifier.padding(start = Dimens.groupSpacing),
                color = colorResource(AppColors.textPrimary),
                style = MaterialTheme.typography.bodyMedium,
            )
            // checked only mirrors isFieldChecked, so the switch shows a new position only after
            // the caller updates that value in response to onSecondFieldToggle.
            Switch(
                modifier = Modifier.padding(start = Dimens.itemSpacing),
                checked = isFieldChecked,
                onCheckedChange = remember(onSecondFieldToggle) { { checked: Boolean -> onSecondFieldToggle(checked) } },
            )
        }
    }
}
