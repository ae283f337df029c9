package app.chart

import androidx.compose.runtime.Composable
import app.currency2.Currency
import data.DetailGroup
import period.StatsPeriod
import app.util.ScreenComposablesKt

@Composable
fun ChartCard(
    startX: Double,
    endX: Double,
    minY: Double,
    maxY: Double,
    paddingTop: Boolean,
    period: StatsPeriod,
    total: Double,
    isExpanded: Boolean,
    defaultCurrency: Currency,
    dueOrders: DetailGroup,
    onSelect: (Boolean) -> Unit,
    onToggle: (Any) -> Unit
) {
    // The arguments are positional, and startX/endX and minY/maxY are all Doubles. Reordering them
    // here or in ProductSummary would silently swap values.
    ScreenComposablesKt.ProductSummary(
        startX,
        endX,
        minY,
        maxY,
        paddingTop,
        period,
        total,
        isExpanded,
        defaultCurrency,
        dueOrders,
        onSelect,
        onToggle
    )
}
