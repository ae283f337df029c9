package app.ui9

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.dashboard.DashboardEvent
import app.dashboard.EmptyEvent
import app.dashboard.GenerateProductsAndLeftoversReportEvent
import app.dashboard.GenerateCustomerReportEvent
import app.dashboard.GenerateSalesReportEvent
import app.dashboard.NavigateToFullSizeImageEvent
import app.dashboard.NavigateToOrderDetailsEvent
import app.dashboard.NavigateToWelriZaEvent
import app.dashboard.ReportViewModel
import app.dashboard.ReportsState
import app.dispatch.CheckAndNotifyLambda
import app.printing.receipt.DetailsSection
import app.printing.receipt.OrderSummaryBuilder
import app.printing.receipt.ReportContext
import app.printing.receipt.SummarySection
import app.products.ProductManagementPage
import app.route.BarcodeLinkFormatter
import app.route.BarcodeUrlBuilder
import app.route.OrderDetailsRoute
import app.route.ProductRoute
import app.product4.ProductAction
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import reportmodel.ProductReportItem

// The reports screen (route reports_screen); its tab row and pager are in
// ReportsPager.kt.

@Composable
fun SubscriptionScreen(navController: NavHostController) {
    val viewModel: ReportViewModel = koinViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val salesPeriodState by viewModel.salesPeriodState.collectAsState()
    val productsPeriodState by viewModel.productsPeriodState.collectAsState()
    val customersPeriodState by viewModel.customersPeriodState.collectAsState()
    val profitsAndLossesPeriodState by viewModel.profitsAndLossesPeriodState.collectAsState()
    val listState = rememberLazyListState()
    // The key is a Boolean, so the sales report loads once the rights allow it, and again each
    // time canSeeSalesReport == true flips.
    val currentState = rememberUpdatedState(state)
    LaunchedEffect(state.canSeeSalesReport == true) {
        CheckAndNotifyLambda(viewModel, currentState, null).invokeSuspend(Unit)
    }
    @Suppress("UNCHECKED_CAST")
    ObserveAsEvents(viewModel.eventFlow as Flow<Any?>) { event ->
        event.handle(navController, listState, context)
    }
    // The four period states come from separate flows and are merged into one state copy for the
    // content.
    SubscriptionContent(
        state.copy(
            salesPeriodState = salesPeriodState,
            productsPeriodState = productsPeriodState,
            ordersPeriodState = customersPeriodState,
            profitsAndLoosesPeriodState = profitsAndLossesPeriodState
        ),
        listState,
        viewModel::onEvent
    )
}

/**
 * The view model's screen events: the products search's scan action opens the scanner, an order of the customer
 * report opens in its details, a product
 * of the products report in its movements, a product's photo in full size; the sales report and the
 * products report and a customer's report asked for as PDF are written into the files dir and shared.
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun Any?.handle(navController: NavHostController, listState: LazyListState, context: Context) {
    when (this) {
        is NavigateToOrderDetailsEvent -> navController.navigate(OrderDetailsRoute.createRoute(orderId))
        // The products search's scan action: the scanner, for a product search.
        EmptyEvent.primary -> navController.navigate(ProductRoute.createRoute(ProductAction.SEARCH_PRODUCT, null))
        is NavigateToWelriZaEvent -> navController.navigate(BarcodeUrlBuilder.build(productId, page = ProductManagementPage.PRODUCT_MOVEMENT))
        is NavigateToFullSizeImageEvent -> navController.navigate(BarcodeLinkFormatter.format(imageUri))
        is GenerateSalesReportEvent -> DetailsSection(ReportContext(context), timePeriod, report).write()
        is GenerateProductsAndLeftoversReportEvent ->
            SummarySection(ReportContext(context), timePeriod, products.filterIsInstance<ProductReportItem>()).write()
        is GenerateCustomerReportEvent ->
            OrderSummaryBuilder(ReportContext(context), timePeriod, customer, orders.filterIsInstance<app.order2.Order>())()
    }
}

@Composable
private fun SubscriptionContent(
    state: ReportsState,
    listState: LazyListState,
    onEvent: (DashboardEvent) -> Unit
) {
    // The fixed four entries also set the pager's page count.
    val titles = persistentListOf(
        stringResource(StringResources.reportsSales),
        stringResource(StringResources.reportsProductsAndLeftovers),
        stringResource(StringResources.customers),
        stringResource(StringResources.reportsProfitAndLoss)
    )
    val pagerState = rememberPagerState { titles.size }
    Scaffold(
        topBar = { ReportsTabRow(pagerState, titles, state, onEvent) }
    ) { paddingValues ->
        ReportsPager(paddingValues, state, pagerState, listState, onEvent)
    }
}
