package app.ui9

import app.support2.ScanButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ActionDispatcher
import app.chart.ChartDataJob
import app.chart.ChartEnableJob
import app.chart.ChartEntriesJob
import app.chart.ChartCard
import app.chart.StatisticsContent
import app.chart.StatisticsSummary
import app.chart.SummaryCardContent
import app.dashboard.DashboardEvent
import app.presentation.callbacks.EventForwarder
import app.dashboard.OnProductAndLeftoverItemClickedEvent
import app.dashboard.PlainEventA
import app.notify.ActionCallback
import app.dashboard.ReportsState
import app.period2.TimePeriodState
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.coroutines.CoroutineScope
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import reportmodel.ProductReportItem
import app.ui.screens.LockedScreen
import app.util.TabbedPager
import app.util.showTimePeriodButton

// The reports' tabs and pages: sales, products (app.chart.ChartCard), customers, and profit and loss,
// each over its own period.

/**
 * The four tabs over the pager, and below them the customers' or the profit and loss' period, which opens its sheet,
 * and, where the seller may see the report, its export as PDF (the sales, the products and a chosen customer's reports).
 */
@Composable
fun ReportsTabRow(pagerState: PagerState, titles: ImmutableList<String>, state: ReportsState, onEvent: (DashboardEvent) -> Unit) {
    val page = pagerState.currentPage
    Column {
        TabbedPager(pagerState = pagerState, tabs = titles)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                // The customers' and the profit and loss' period opens their period sheet (ActionCallback's kind 27, its
                // SimpleEvent.second, through EventForwarder's kinds 7, 8); the sales' and the products' pages draw their own
                // period (app.chart.StatisticsContent, StatisticsList).
                @Suppress("UNCHECKED_CAST")
                if (page >= 2) showTimePeriodButton((if (page == 2) state.ordersPeriodState else state.profitsAndLoosesPeriodState).selectedTimePeriod,
                    remember(onEvent, page) { ActionCallback(EventForwarder(onEvent as (Any?) -> Unit, 5 + page), 27) })
            }
            // The sales, products and customer PDFs: ActionCallback's kinds 19, 20, 22.
            val export = when {
                page == 0 && state.canSeeSalesReport == true -> 19
                page == 1 && state.canSeeProductsReport == true -> 20
                page == 2 && state.canSeeCustomersReport == true && state.selectedCustomer != null -> 22
                else -> null
            }
            if (export != null) {
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = remember(onEvent, export) { ActionCallback(onEvent as (Any?) -> Unit, export) }) {
                    Icon(Icons.Filled.Share, contentDescription = stringResource(StringResources.menuExport))
                }
            }
        }
    }
}

/** The kinds of app.presentation.callbacks.EventForwarder that send a page's chosen period, sales to profit and loss. */
private val periodKinds = listOf(9, 10, 13, 14)

/**
 * Kind 10 of the switch `app/ui/content/ScreenContentLambda` (out): the reports' body: the lock while the seller may not
 * see the reports, else, once the rights have loaded, the page of each tab in a pager over [paddingValues]; a page
 * asks for its report when it shows and its right allows it.
 */
@Composable
fun ReportsPager(paddingValues: PaddingValues, state: ReportsState, pagerState: PagerState, listState: LazyListState, onEvent: (DashboardEvent) -> Unit) {
    // Only false selects the lock. Otherwise the pager appears unless the rights are still loading.
    if (state.canSeeReports == false) {
        LockedScreen()
    } else if (!state.isRightsLoading) {
        HorizontalPager(pagerState, contentPadding = paddingValues) { page -> ReportPage(page, state, listState, onEvent) }
    }
}

/**
 * Kind 8 of the switch `app/ui/compose/DispatchLambda` (out): the reports' page [page], sales, products, customers or
 * profit and loss, while the seller may see its report; a report the seller may not see (its right false, not only
 * unknown) shows the lock in its place (the switch's `PageWidgets.placeholder`, the reports' [LockedScreen]). Each page
 * sends its period's events through [EventForwarder]'s kind 5 plus its index.
 */
@Composable
fun ReportPage(page: Int, state: ReportsState, listState: LazyListState, onEvent: (DashboardEvent) -> Unit) {
    // Only an explicit false shows the lock; a null right counts as given.
    val canSee = when (page) {
        0 -> state.canSeeSalesReport
        1 -> state.canSeeProductsReport
        2 -> state.canSeeCustomersReport
        else -> state.canSeeProfitAndLossReport
    }
    if (canSee == false) {
        LockedScreen()
    } else {
        when (page) {
            0 -> SalesPage(state, onEvent)
            1 -> ProductsPage(state, onEvent)
            2 -> CustomersPage(state, listState, onEvent)
            3 -> ProfitsAndLossesPage(state, onEvent)
        }
    }
}

/**
 * The period sheet of a report page, while its period view model shows it; a choice is the page's period, Apply reloads
 * the page, its dismiss is ActionCallback's kind 26 (SimpleEvent.first).
 */
@Composable
private fun PeriodSheet(periodState: TimePeriodState, onPeriodEvent: (Any?) -> Unit, periodKind: Int, reload: () -> Unit) {
    TimePeriodSheet(periodState.showTimePeriodBottomSheet, periodState.selectedTimePeriod, { chosen -> EventForwarder(onPeriodEvent, periodKind)(chosen) },
        reload, remember(onPeriodEvent) { ActionCallback(onPeriodEvent, 26) })
}

/**
 * The sales report (app.chart.StatisticsContent): the period, the line chart of the days' sums
 * (ChartEntriesJob fills it as the report's sales change), the totals and a row a day.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SalesPage(state: ReportsState, onEvent: (DashboardEvent) -> Unit) {
    val report = state.salesReport
    val chartEntryModelProducer = remember { ChartEntryModelProducer() }
    LaunchedEffect(report.sales, ChartEntriesJob(chartEntryModelProducer, report.sales, null) as suspend CoroutineScope.() -> Unit)
    val periodState = state.salesPeriodState
    // The period's events, and the discounts and debts switches (PlainEventA.eventF, eventE), through
    // EventForwarder (kinds 5, 16, 15).
    val onPeriodEvent = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 5) }
    val onDiscountsToggled = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 16) }
    val onDebtsToggled = remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 15) }
    PeriodSheet(periodState, onPeriodEvent, periodKinds[0], remember(onEvent) { ActionCallback(onEvent as (Any?) -> Unit, 28) })
    // The period's click opens its sheet: the second SimpleEvent, ActionCallback's kind 24.
    val openPeriodSheet = remember(onPeriodEvent) { val open = ActionCallback(onPeriodEvent, 24); { _: Boolean -> open() } }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        StatisticsContent(
            report.sales, periodState.selectedTimePeriod, openPeriodSheet, report.sum,
            state.currency, report.soldKilograms, report.soldMeters, report.soldLiters, report.soldPieces, report.averageBill,
            report.amountOfDebt, chartEntryModelProducer, state.showDiscounts, onDiscountsToggled, state.showDebts,
            onDebtsToggled,
        )
    }
}

/**
 * The products report (app.chart.ChartCard) below the products search (SearchProductsEvent: by name, and by
 * barcode, typed or scanned, where the setting allows).
 */
@Composable
private fun ProductsPage(state: ReportsState, onEvent: (DashboardEvent) -> Unit) {
    val report = state.productsReport
    val periodState = state.productsPeriodState
    // The period's events, the search, a photo's click and the stock switch (PlainEventF) through EventForwarder
    // (kinds 6, 3, 12, 11).
    @Suppress("UNCHECKED_CAST")
    val forward = onEvent as (Any?) -> Unit
    val onPeriodEvent = remember(onEvent) { EventForwarder(forward, 6) }
    val onSearch = remember(onEvent) { EventForwarder(forward, 3) }
    val onPhotoClicked = remember(onEvent) { EventForwarder(forward, 12) }
    val onStockToggled = remember(onEvent) { EventForwarder(forward, 11) }
    var query by rememberSaveable { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it; onSearch(it) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text(stringResource(StringResources.search)) },
            // With barcodes on in the settings, the scan action (ActionCallback's kind 18, PlainEventA.eventG) opens the
            // scanner, whose barcode searches the report.
            trailingIcon = if (state.barcodesEnabled) { { ScanButton(remember(onEvent) { ActionCallback(forward, 18) }) } } else null,
            singleLine = true,
        )
        // A row opens the product's movements, its photo opens in full size.
        ChartCard(report.soldPieces, report.soldKilograms, report.soldLiters, report.soldMeters,
            periodState.showTimePeriodBottomSheet, periodState.selectedTimePeriod, report.amountOfSoldProducts,
            state.hideOutOfStockProducts, state.currency, report.products, { clicked ->
                when (clicked) {
                    is DashboardEvent -> onEvent(clicked)
                    is ProductReportItem -> onEvent(OnProductAndLeftoverItemClickedEvent(clicked.productId))
                    is String -> onPhotoClicked(clicked)
                    else -> onStockToggled(clicked)
                }
            }, onPeriodEvent)
    }
}

@Composable
private fun CustomersPage(state: ReportsState, listState: LazyListState, onEvent: (DashboardEvent) -> Unit) {
    if (state.canSeeCustomersReport == true) LaunchedEffect(true, ChartEnableJob(onEvent, null) as suspend CoroutineScope.() -> Unit)
    val report = state.customerReport
    // The search's query, a tip taken and the tips closed through EventForwarder (kinds 2, 1, 4).
    @Suppress("UNCHECKED_CAST")
    val forward = onEvent as (Any?) -> Unit
    val onQueryChanged = remember(onEvent) { EventForwarder(forward, 2) }
    val onTipClicked = remember(onEvent) { EventForwarder(forward, 1) }
    val onTipsExpandChanged = remember(onEvent) { EventForwarder(forward, 4) }
    // The period sheet (EventForwarder's kind 7); a choice reloads the report (PlainEventA.eventI).
    PeriodSheet(state.ordersPeriodState, remember(onEvent) { EventForwarder(forward, 7) }, periodKinds[2]) { onEvent(PlainEventA.eventI) }
    Column(modifier = Modifier.fillMaxSize()) {
        // The customers' search (TipsSearchDropdown): its header's button opens and closes the field
        // (PlainEventA.eventH; closed, the query and the chosen customer go and every customer's orders show again);
        // the customers found for the query drop down while the view model shows them, and one taken narrows the
        // report to their orders.
        TipsSearchDropdown(
            state.customerSearchQuery, state.showCustomersTips, state.showCustomerSearchTextField, state.customersTips,
            onTipsExpandChanged, onCustomerClicked = onTipClicked, toggleSearchCustomerTextField = { onEvent(PlainEventA.eventH) },
            onSearchQueryChanged = onQueryChanged,
        )
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item { StatisticsSummary(report.ordersSum, state.currency, report.ordersDebtSum) }
            customerOrderItems(report.orders, forward)
        }
    }
}

/** The profit and loss report: its totals in one card (app.chart.SummaryCardContent). */
@Composable
private fun ProfitsAndLossesPage(state: ReportsState, onEvent: (DashboardEvent) -> Unit) {
    if (state.canSeeProfitAndLossReport == true) LaunchedEffect(true, ChartDataJob(onEvent, null) as suspend CoroutineScope.() -> Unit)
    // The period sheet (EventForwarder's kind 8); a choice reloads the report (PlainEventA.eventC, ActionDispatcher's kind 1).
    @Suppress("UNCHECKED_CAST")
    PeriodSheet(state.profitsAndLoosesPeriodState, remember(onEvent) { EventForwarder(onEvent as (Any?) -> Unit, 8) }, periodKinds[3],
        remember(onEvent) { ActionDispatcher(onEvent as (Any) -> Unit, 1) })
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { SummaryCardContent(state.profitsAndLossesReport, state.currency) }
        // Below the totals, the period's days, each with its own sums.
        profitAndLossItems(state.profitsAndLossesReport, state.currency)
    }
}
