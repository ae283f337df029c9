/*
 * Shows the time-period section for a detail group by forwarding all seven arguments, unchanged
 * and in order, to SharedUtils.TimePeriodSection.
 */
package app.chart

import androidx.compose.runtime.Composable
import app.period2.TimePeriodState
import app.currency2.Currency
import data.DetailGroup
import period.StatsPeriod
import app.util.SharedUtils

@Composable
fun ChartContent(
    period: TimePeriodState,
    currency: Currency,
    data: DetailGroup,
    minY: Double,
    maxY: Double,
    onItemSelect: (StatsPeriod) -> Unit,
    onItemLongClick: (StatsPeriod) -> Unit
) {
    // The call is positional; minY and maxY are both Double, so swapping them would still compile.
    SharedUtils.TimePeriodSection(
        period,
        currency,
        data,
        minY,
        maxY,
        onItemSelect,
        onItemLongClick
    )
}
