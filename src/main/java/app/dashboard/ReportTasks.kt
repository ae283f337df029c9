package app.dashboard

import app.flow3.FormViewModel.hasPermission
import app.period.DatePeriod
import app.permissions.Permission
import app.sellers.update.SellerType
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import app.product4.ProductAction
import kotlinx.coroutines.flow.update

/*
 * The coroutines that ReportViewModel launches, each under the name the view model gives it. The
 * reports come from its FolderSyncer; a report that fails to load leaves the state as it was.
 */

/** The seller's report rights (all allowed when the market can't be read), then the market currency. */
class ReloadPermissionsCollector(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(isRightsLoading = true) }
        val market = viewModel.repositoryFacade.fetchStatus().getOrNull()
        viewModel.state.update {
            it.copy(
                canSeeReports = hasPermission(market, Permission.SEE_REPORTS),
                canSeeSalesReport = hasPermission(market, Permission.SEE_SALES_REPORT),
                canSeeProductsReport = hasPermission(market, Permission.SEE_PRODUCTS_REPORT),
                canSeeCustomersReport = hasPermission(market, Permission.SEE_CUSTOMERS_REPORT),
                canSeeProfitAndLossReport = hasPermission(market, Permission.SEE_PROFIT_LOSS_REPORT),
                isRightsLoading = false,
            )
        }
        val currency = viewModel.credentialResolver.resolveEntry()
        viewModel.state.update { it.copy(currency = currency) }
    }
}

/** Keeps the four periods of the state as their period view models hold them. */
class StateUpdateCollector(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(viewModel.salesPeriodState, viewModel.productsPeriodState, viewModel.customersPeriodState,
            viewModel.profitsAndLossesPeriodState) { sales, products, customers, profits ->
            viewModel.state.update {
                it.copy(salesPeriodState = sales, productsPeriodState = products, ordersPeriodState = customers,
                    profitsAndLoosesPeriodState = profits)
            }
        }.collect {}
    }
}

/** While the sales report shows, each period its period view model loads reloads the report. */
class SalesViewAppearedTask(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.salesPeriodViewModel.eventFlow.collect(EventCollector(viewModel, 1))
    }
}

/** While the products report shows, each period its period view model loads reloads the products. */
class ProductsViewAppearedTask(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.productsPeriodViewModel.eventFlow.collect(EventCollector(viewModel, 0))
    }
}

/**
 * A barcode that the scanner, opened from the products report's search (the view model its opener), hands on is the
 * products search's query.
 * Collected once for the view model, however often the products page appears.
 */
class ScanSearchCollector(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scanEvents.rateProvider().filter { it.detectionReason == ProductAction.SEARCH_PRODUCT && viewModel.scanEvents.opener === viewModel }
            .collect { viewModel.onEvent(SearchProductsEvent(it.barcode)) }
    }
}

/** Whether the products search also looks at barcodes: the barcode setting, as it is and as it changes. */
class LeftoversViewAppearedTask(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.SalesReportLoader()
    }
}

/** Keeps the state's barcode flag as the settings give it (SalesReportLoader collects them). */
class SalesReportCollector(private val viewModel: ReportViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.state.update { it.copy(barcodesEnabled = value) }
    }
}

/** While the profit and loss report shows, each period its period view model loads reloads it. */
class ProfitsViewAppearedTask(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profitsAndLossesPeriodViewModel.eventFlow.collect(EventCollector(viewModel, 2))
    }
}

/** The sales report of the period; a seller who sees only their own sales gets only theirs. */
class LoadSalesReportTask(private val viewModel: ReportViewModel, private val period: DatePeriod) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(isSalesReportLoading = true) }
        // Only a salesman is held to their own sales, as the orders list holds only a salesman to their own orders.
        val market = viewModel.repositoryFacade.fetchStatus().getOrNull()
        val ownOnly = market?.sellerType == SellerType.SALESMAN && hasPermission(market, Permission.SEE_OWN_SALES_ONLY)
        // Loads run side by side (each period chosen starts one): a report lands, and the loading ends, only while its
        // period is still the chosen one.
        viewModel.folderSyncer.countUnread(period, ownOnly).onSuccess { report ->
            viewModel.state.update { if (viewModel.salesPeriodState.value.selectedTimePeriod == period) it.copy(salesReport = report) else it }
        }
        viewModel.state.update { if (viewModel.salesPeriodState.value.selectedTimePeriod == period) it.copy(isSalesReportLoading = false) else it }
    }
}

class LoadProfitsAndLossesTask(private val viewModel: ReportViewModel, private val period: DatePeriod) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.folderSyncer.prepareSync(period).onSuccess { report ->
            viewModel.state.update { it.copy(profitsAndLossesReport = report) }
        }
    }
}

/** The products report of the period, searched by the products query (and barcode when enabled). */
class LoadOrdersForPeriodTask(private val viewModel: ReportViewModel, private val period: DatePeriod) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = viewModel.state.value
        viewModel.folderSyncer.refreshFolder(period, current.hideOutOfStockProducts,
            viewModel.productsSearchQuery.value as String?, current.barcodesEnabled).onSuccess { report ->
            viewModel.state.update { it.copy(productsReport = report) }
        }
    }
}

/**
 * The orders of one customer (of every customer for null) in the customers period. Loads run side by side (a tip
 * taken closes the search, which loads every customer's orders, then chooses the customer; each period chosen
 * reloads): a report lands only while its customer is still the selected one (none for every customer's) and its
 * period the chosen one, so the last choice wins.
 */
class LoadOrderDetailsTask(private val viewModel: ReportViewModel, private val customerId: UUID?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val period = viewModel.customersPeriodState.value.selectedTimePeriod
        viewModel.folderSyncer.collectResults(period, customerId)
            .onSuccess { report ->
                viewModel.state.update {
                    if (it.selectedCustomer?.customerId == customerId && viewModel.customersPeriodState.value.selectedTimePeriod == period)
                        it.copy(customerReport = report) else it
                }
            }
    }
}

class SearchCustomersTask(private val viewModel: ReportViewModel, private val searchQuery: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.CustomerSearchUpdater(searchQuery)
    }
}

/** The sales report of the period for its PDF, handed to the screen. */
class GenerateSalesReportTask(private val viewModel: ReportViewModel, private val period: DatePeriod) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.folderSyncer.finishSync(period).onSuccess { report ->
            viewModel.state.update { it.copy(salesReportPDF = report) }
            viewModel.submit(GenerateSalesReportEvent(report, period))
        }
    }
}

/**
 * The selected customer's report for its PDF, handed to the screen with the customer's orders of the
 * period as the PDF takes them (the screen's rows are texts); nothing without a customer.
 */
class LoadRequestedTask(private val viewModel: ReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val customer = viewModel.state.value.selectedCustomer ?: return
        val period = viewModel.customersPeriodState.value.selectedTimePeriod
        viewModel.folderSyncer.customerOrders(period, customer)
            .onSuccess { orders -> viewModel.submit(GenerateCustomerReportEvent(period, customer, orders)) }
    }
}
