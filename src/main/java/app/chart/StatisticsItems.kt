/*
 * Renders one product row of the report and, unless it is the last entry of dueOrders, a divider
 * beneath it. Both row callbacks go to onReportItemClick.
 */
package app.chart

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.currency2.Currency
import reportmodel.ProductReportItem
import app.util.ProductReportRow

@Composable
fun StatisticsItems(
    index: Int,
    item: ProductReportItem,
    defaultCurrency: Currency,
    onReportItemClick: (Any) -> Unit,
    dueOrders: List<ProductReportItem>
) {
    val onValueClick = remember(onReportItemClick) { { value: Any -> onReportItemClick(value) } }
    val onItemClick = remember(onReportItemClick, item) { { onReportItemClick(item) } }
    ProductReportRow(
        item,
        defaultCurrency,
        onValueClick,
        onItemClick
    )
    // With 3 orders, lastIndex is 2, so rows 0 and 1 get dividers and row 2 does not.
    if (index < dueOrders.lastIndex) {
        HorizontalDivider()
    }
}
