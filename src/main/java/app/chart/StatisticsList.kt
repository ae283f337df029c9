/*
 * Adds report content to a lazy list: one fixed statistics header item followed by one row per due
 * order. The same onToggle callback handles both the header checkbox and each row's clicks.
 */
package app.chart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.currency2.Currency
import reportmodel.ProductReportItem
import app.measure.MeasureUnit
import app.period.DatePeriod

fun LazyListScope.StatisticsList(
    dueOrders: List<ProductReportItem>,
    period: DatePeriod,
    onSelect: (Boolean) -> Unit,
    total: Double,
    defaultCurrency: Currency,
    measures: MutableState<Map<MeasureUnit, Double>>,
    isExpanded: Boolean,
    onToggle: (Any) -> Unit,
) {
    // A fixed key keeps the header's identity stable as rows are added or removed.
    item(key = "statistics") {
        StatisticsItem(
            period = period,
            onSelect = onSelect,
            total = total,
            defaultCurrency = defaultCurrency,
            measures = measures,
            isExpanded = isExpanded,
            onToggle = onToggle
        )
    }
    // Keys come from productId, which must be unique across dueOrders because lazy list keys may
    // not repeat.
    itemsIndexed(
        items = dueOrders,
        key = { _, report -> report.productId }
    ) { index, report ->
        StatisticsItems(
            index = index,
            item = report,
            defaultCurrency = defaultCurrency,
            onReportItemClick = onToggle,
            dueOrders = dueOrders
        )
    }
}
