/*
 * Renders a chart card by passing every one of its twelve parameters, unchanged and in the same
 * order, to ProductSummary. The card adds no layout or state of its own.
 */
package app.chart

import androidx.compose.runtime.Composable
import app.currency2.Currency
import kotlinx.collections.immutable.ImmutableList
import reportmodel.ProductReportItem
import app.period.DatePeriod
import app.util.ProductSummary

@Composable
fun ChartCard(
    startX: Double,
    endX: Double,
    minY: Double,
    maxY: Double,
    paddingTop: Boolean,
    period: DatePeriod,
    total: Double,
    isExpanded: Boolean,
    defaultCurrency: Currency,
    dueOrders: ImmutableList<ProductReportItem>,
    onSelect: (Any) -> Unit,
    onToggle: (Any) -> Unit
) {
    // The arguments are positional, so their order must match ProductSummary's parameter list
    // exactly.
    ProductSummary(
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
