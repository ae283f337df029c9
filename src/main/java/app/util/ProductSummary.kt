package app.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chart.ActionDispatcher
import app.chart.ChartOptionJob
import app.chart.StatisticsList
import app.currency2.Currency
import app.measure.MeasureUnit
import app.period.DatePeriod
import app.notify.ActionCallback
import app.presentation.callbacks.EventForwarder
import app.ui9.TimePeriodSheet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import reportmodel.ProductReportItem

// The products report page (app.chart.ChartCard's body): the period sheet while it shows, the
// header with the units sold, the amount and the stock switch, and a row a product.

@Composable
fun ProductSummary(
    totalPieces: Double,
    totalKilograms: Double,
    totalLiters: Double,
    totalMeters: Double,
    isPeriodSheetVisible: Boolean,
    selectedTimePeriod: DatePeriod,
    totalPrice: Double,
    isPriceVisible: Boolean,
    currency: Currency,
    products: ImmutableList<ProductReportItem>,
    onEvent: (Any) -> Unit,
    onTimePeriodEvent: (Any) -> Unit
) {
    // OnProductsAndLeftoversViewAppearedEvent is sent once each time this enters composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(true, ChartOptionJob(onEvent, null) as suspend CoroutineScope.() -> Unit)
    // Only the units that have a positive total are shown.
    val units = remember(totalPieces, totalKilograms, totalLiters, totalMeters) {
        mutableStateOf(
            mapOf(
                MeasureUnit.PIECES to totalPieces,
                MeasureUnit.KILOGRAMS to totalKilograms,
                MeasureUnit.LITERS to totalLiters,
                MeasureUnit.METERS to totalMeters
            ).filter { it.value > 0.0 }
        )
    }
    // The sheet's dismissal goes through ActionCallback (kind 26: the first SimpleEvent), a
    // chosen period through its EventForwarder (kind 10, the products page's of the reports' period kinds).
    @Suppress("UNCHECKED_CAST") val sendPeriod = onTimePeriodEvent as (Any?) -> Unit
    // A period chosen is the report's period; Apply reloads the products (PlainEventA.eventD, app.chart.ActionDispatcher's kind 4).
    TimePeriodSheet(
        visible = isPeriodSheetVisible,
        onDismiss = remember(onTimePeriodEvent) { ActionCallback(sendPeriod, 26) },
        onSelect = remember(onTimePeriodEvent) { EventForwarder(sendPeriod, 10) },
        selected = selectedTimePeriod,
        onApply = remember(onEvent) { ActionDispatcher(onEvent, 4) },
    )
    // The header (the period, whose click opens the sheet: the second SimpleEvent, ActionDispatcher's kind 0; the units,
    // the amount, the stock switch), then a row a product.
    val openPeriodSheet = remember(onTimePeriodEvent) { val open = ActionDispatcher(onTimePeriodEvent, 0); { _: Boolean -> open() } }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        StatisticsList(products, selectedTimePeriod, openPeriodSheet, totalPrice, currency, units,
            isPriceVisible, onEvent)
    }
}
