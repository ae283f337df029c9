package app.dashboard;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import concurrency.Launchers;

import customers.Customer;

import app.coroutine.state.CredentialResolver;

import app.continuations.FolderSyncer;

import api.ItemRepository;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import orders.Order;

import app.movements.PaymentRepository;

import app.period.AllTimePeriod;

import app.period.DatePeriod;

import app.coroutines.steps.RepositoryFacade;

import runtime.RecordAdapters;

import runtime.TaskHandle;

import runtime.TaskScope;

import barcode.scan.ScanEvents;

import app.coroutines2.SettingsGateway;

import streams.SelectionFlow;

import app.period2.OnTimePeriodSelected;

import app.period2.OnViewAppeared;

import app.period2.TimePeriodState;

import app.period2.TimePeriodViewModel;

import app.flow3.FormViewModel;

/**
 * View model behind the report screens. It holds four period view models (sales, products,
 * customers, profits and losses). Each ReportEvent becomes a state update, a launched task or a
 * screen event sent through submit.
 */
public final class ReportViewModel extends FormViewModel {
    public TaskHandle job;
    public boolean active;
    public final FolderSyncer folderSyncer;
    public final PaymentRepository paymentRepository;
    public final CredentialResolver credentialResolver;
    public final ItemRepository itemRepository;
    public final SettingsGateway settingsGateway;
    public final TimePeriodViewModel salesPeriodViewModel;
    public final TimePeriodViewModel productsPeriodViewModel;
    public final TimePeriodViewModel customersPeriodViewModel;
    public final TimePeriodViewModel profitsAndLossesPeriodViewModel;
    public final Order order;
    public final ScanEvents scanEvents;
    public final RepositoryFacade repositoryFacade;
    public final ParcelableSnapshotMutableState productsSearchQuery;
    public final SelectionFlow salesPeriodState;
    public final SelectionFlow productsPeriodState;
    public final SelectionFlow customersPeriodState;
    public final SelectionFlow profitsAndLossesPeriodState;

    public ReportViewModel(FolderSyncer folderSyncer, PaymentRepository paymentRepository, CredentialResolver credentialResolver, ItemRepository itemRepository, SettingsGateway settingsGateway, TimePeriodViewModel salesPeriodViewModel, TimePeriodViewModel productsPeriodViewModel, TimePeriodViewModel customersPeriodViewModel, TimePeriodViewModel profitsAndLossesPeriodViewModel, Order order, ScanEvents scanEvents, RepositoryFacade repositoryFacade) {
        this.folderSyncer = folderSyncer;
        this.paymentRepository = paymentRepository;
        this.credentialResolver = credentialResolver;
        this.itemRepository = itemRepository;
        this.settingsGateway = settingsGateway;
        this.salesPeriodViewModel = salesPeriodViewModel;
        this.productsPeriodViewModel = productsPeriodViewModel;
        this.customersPeriodViewModel = customersPeriodViewModel;
        this.profitsAndLossesPeriodViewModel = profitsAndLossesPeriodViewModel;
        this.order = order;
        this.scanEvents = scanEvents;
        this.repositoryFacade = repositoryFacade;
        // The products search query starts as null, not as an empty string, until a
        // SearchProductsEvent sets it.
        this.productsSearchQuery = RecordAdapters.stateOf(null);
        // These are the period view models' own flows, not copies, so a period changed through
        // their onEvent is what later reads here see.
        this.salesPeriodState = salesPeriodViewModel.stateFlow;
        this.productsPeriodState = productsPeriodViewModel.stateFlow;
        this.customersPeriodState = customersPeriodViewModel.stateFlow;
        this.profitsAndLossesPeriodState = profitsAndLossesPeriodViewModel.stateFlow;
        // Both collectors are launched in scope during construction, before any event can be
        // routed.
        Launchers.launch(scope, null, 0, new ReloadPermissionsCollector(this, null), 3);
        Launchers.launch(scope, null, 0, new StateUpdateCollector(this, null), 3);
    }

    @Override
    public final Object createInitialState() {
        return new ReportsState();
    }

    public final void loadOrderDetails(UUID uuid) {
        Launchers.launch(scope, null, 0, new LoadOrderDetailsTask(this, uuid, null), 3);
    }

    public final void loadOrdersForPeriod(DatePeriod datePeriod) {
        Launchers.launch(scope, null, 0, new LoadOrdersForPeriodTask(this, datePeriod, null), 3);
    }

    /**
     * Branches are tested in order and the first match wins. An event that matches none of them,
     * and none in the final else, is ignored without error.
     */
    public final void onEvent(ReportEvent reportEvent) {
        Intrinsics.checkNotNullParameter(reportEvent, "event");
        boolean isSalesPeriodEvent = reportEvent instanceof OnSalesPeriodEvent;
        TaskScope coroutineScope = scope;
        if (isSalesPeriodEvent) {
            this.salesPeriodViewModel.onEvent(((OnSalesPeriodEvent) reportEvent).periodEvent);
        } else if (reportEvent instanceof OnProductsPeriodEvent) {
            this.productsPeriodViewModel.onEvent(((OnProductsPeriodEvent) reportEvent).periodEvent);
        } else if (reportEvent instanceof OnCustomersPeriodEvent) {
            this.customersPeriodViewModel.onEvent(((OnCustomersPeriodEvent) reportEvent).periodEvent);
        } else if (reportEvent instanceof OnProfitsAndLoosesPeriodEvent) {
            this.profitsAndLossesPeriodViewModel.onEvent(((OnProfitsAndLoosesPeriodEvent) reportEvent).periodEvent);
        } else if (reportEvent instanceof OnSalesReportsViewAppearedEvent) {
            Launchers.launch(coroutineScope, null, 0, new SalesViewAppearedTask(this, null), 3);
            this.salesPeriodViewModel.onEvent(new OnViewAppeared(((OnSalesReportsViewAppearedEvent) reportEvent).payload));
        } else if (reportEvent instanceof OnProductsAndLeftoversViewAppearedEvent) {
            Launchers.launch(coroutineScope, null, 0, new ProductsViewAppearedTask(this, null), 3);
            Launchers.launch(coroutineScope, null, 0, new LeftoversViewAppearedTask(this, null), 3);
            this.productsPeriodViewModel.onEvent(new OnViewAppeared(((OnProductsAndLeftoversViewAppearedEvent) reportEvent).payload));
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.customersViewAppeared)) {
            // With a customer already selected, the customers period is not reset to all time and
            // orders are not reloaded.
            if (((ReportsState) stateFlow.getValue()).selectedCustomer != null) {
                return;
            }
            this.customersPeriodViewModel.onEvent(new OnTimePeriodSelected(new AllTimePeriod()));
            loadOrderDetails(null);
        } else if (reportEvent instanceof OnProfitsAndLoosesReportViewAppearedEvent) {
            Launchers.launch(coroutineScope, null, 0, new ProfitsViewAppearedTask(this, null), 3);
            this.profitsAndLossesPeriodViewModel.onEvent(new OnViewAppeared(((OnProfitsAndLoosesReportViewAppearedEvent) reportEvent).payload));
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.loadSalesReport)) {
            // The period is read once, when the event arrives. A later period change does not
            // affect a task that is already launched.
            Launchers.launch(coroutineScope, null, 0, new LoadSalesReportTask(this, ((TimePeriodState) this.salesPeriodState.getValue()).period, null), 3);
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.loadProfitsAndLosses)) {
            Launchers.launch(coroutineScope, null, 0, new LoadProfitsAndLossesTask(this, ((TimePeriodState) this.profitsAndLossesPeriodState.getValue()).period, null), 3);
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.reloadProducts)) {
            loadOrdersForPeriod(((TimePeriodState) this.productsPeriodState.getValue()).period);
        } else if (reportEvent instanceof OnCustomersSearchQueryChangedEvent) {
            OnCustomersSearchQueryChangedEvent onCustomersSearchQueryChangedEvent = (OnCustomersSearchQueryChangedEvent) reportEvent;
            Customer customer = ((ReportsState) stateFlow.getValue()).selectedCustomer;
            // Only a query that differs from the selected customer's name counts as a change.
            // Otherwise no state is written and no search runs.
            if (!Intrinsics.areEqual(onCustomersSearchQueryChangedEvent.query, customer != null ? customer.name : null)) {
                // Retries until the copied state replaces the state it was copied from.
                Object value;
                while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                        ReportsState.copy((ReportsState) value, null, false, null, null, null, false, null, null, null,
                        null, null, false, onCustomersSearchQueryChangedEvent.query, false, null, false, null, null,
                        false, false, false, null, null, null, null, 134209535))) {}
                // This is checked after the query update, so orders reload without a customer only
                // while one is still selected.
                if (((ReportsState) stateFlow.getValue()).selectedCustomer != null) {
                    loadOrderDetails(null);
                }
                Object value1;
                while (!stateHolder.compareAndSet(value1 = stateHolder.getValue(),
                        ReportsState.copy((ReportsState) value1, null, false, null, null, null, false, null, null, null,
                        null, null, false, null, false, null, false, null, null, false, false,
                        false, null, null, null, null, 134184959))) {}
                // An empty query starts no search, but both state updates above still apply.
                if ((onCustomersSearchQueryChangedEvent.query.length() == 0 ? 1 : 0) != 0) {
                    return;
                }
                // Each non-empty change launches its own search task, and nothing here cancels
                // earlier ones.
                Launchers.launch(coroutineScope, null, 0, new SearchCustomersTask(this, onCustomersSearchQueryChangedEvent.query, null), 3);
            }
        } else if (reportEvent instanceof SearchProductsEvent) {
            SearchProductsEvent searchProductsEvent = (SearchProductsEvent) reportEvent;
            // The query is stored before the reload is launched, and the reload uses the current
            // products period.
            this.productsSearchQuery.setValue(searchProductsEvent.query);
            loadOrdersForPeriod(((TimePeriodState) this.productsPeriodState.getValue()).period);
        } else if (reportEvent instanceof OnSwitchHideOutOfStockProductsEvent) {
            Object value;
            ReportsState reportsState;
            // The state is read and the flag flipped inside the retry loop. A concurrent update
            // makes compareAndSet fail, so the flip is redone on the newer state rather than lost.
            do {
                value = stateHolder.getValue();
                reportsState = (ReportsState) value;
            } while (!stateHolder.compareAndSet(value,
                    ReportsState.copy(reportsState, null, false, null, null, null, false, null, null, null, null,
                    null, false, null, false, null, false, null, null, !reportsState.hideOutOfStockProducts, false,
                    false, null, null, null, null, 133169151)));
            // Products reload only after the flip has been written.
            loadOrdersForPeriod(((TimePeriodState) this.productsPeriodState.getValue()).period);
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.switchShowDebts)) {
            Object value;
            ReportsState reportsState;
            do {
                value = stateHolder.getValue();
                reportsState = (ReportsState) value;
            } while (!stateHolder.compareAndSet(value,
                    ReportsState.copy(reportsState, null, false, null, null, null, false, null, null, null, null,
                    null, false, null, false, null, false, null, null, false, !reportsState.showDebts, false, null,
                    null, null, null, 132120575)));
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.switchShowDiscounts)) {
            Object value;
            ReportsState reportsState;
            do {
                value = stateHolder.getValue();
                reportsState = (ReportsState) value;
            } while (!stateHolder.compareAndSet(value,
                    ReportsState.copy(reportsState, null, false, null, null, null, false, null, null, null, null,
                    null, false, null, false, null, false, null, null, false, false, !reportsState.showDiscounts,
                    null, null, null, null, 130023423)));
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.sendEmptyEvent)) {
            submit(EmptyEvent.primary);
        } else if (reportEvent instanceof OnOrderItemClickedEvent) {
            submit(new NavigateToOrderDetailsEvent(((OnOrderItemClickedEvent) reportEvent).orderId));
        } else if (reportEvent instanceof OnCustomerTipClickedEvent) {
            OnCustomerTipClickedEvent onCustomerTipClickedEvent = (OnCustomerTipClickedEvent) reportEvent;
            Object value;
            Customer customer;
            do {
                value = stateHolder.getValue();
                // The customer comes from the event, so a retry only rereads the state. Its
                // display name and the customer are written in one update, and then its orders
                // load.
                customer = onCustomerTipClickedEvent.customer;
            } while (!stateHolder.compareAndSet(value,
                    ReportsState.copy((ReportsState) value, null, false, null, null, null, false, null, null, null,
                    null, null, false, customer.displayName(), false, customer, false, null, null, false, false,
                    false, null, null, null, null, 134176767)));
            loadOrderDetails(onCustomerTipClickedEvent.customer.customerId);
        } else if (reportEvent instanceof OnTipsDropDownExpandChangedEvent) {
            Object value;
            while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                    ReportsState.copy((ReportsState) value, null, false, null, null, null, false, null, null, null,
                    null, null, false, null, false, null, ((OnTipsDropDownExpandChangedEvent) reportEvent).expanded,
                    null, null, false, false, false, null, null, null, null, 134152191))) {}
        } else if (reportEvent instanceof OnProductPhotoClickedEvent) {
            submit(new NavigateToFullSizeImageEvent(((OnProductPhotoClickedEvent) reportEvent).imageUri));
        } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.switchShowCustomersSearch)) {
            Object value;
            ReportsState reportsState;
            do {
                value = stateHolder.getValue();
                reportsState = (ReportsState) value;
            } while (!stateHolder.compareAndSet(value,
                    ReportsState.copy(reportsState, null, false, null, null, null, false, null, null, null, null,
                    null, false, null, !reportsState.showCustomersSearch, null, false, null, null, false, false,
                    false, null, null, null, null, 134201343)));
            // This reads the state after the toggle. Only when the search has just been hidden are
            // orders reloaded without a customer and an empty query stored.
            if (!((ReportsState) stateFlow.getValue()).showCustomersSearch) {
                loadOrderDetails(null);
                Object value1;
                while (!stateHolder.compareAndSet(value1 = stateHolder.getValue(),
                        ReportsState.copy((ReportsState) value1, null, false, null, null, null, false, null, null,
                        null, null, null, false, "", false, null, false, null, null, false,
                        false, false, null, null, null, null, 134176767))) {}
            }
        } else {
            // Only reloadCustomerOrders reaches the loadOrderDetails call below, because every
            // other branch here returns first. With no selected customer the id stays null.
            UUID customerId = null;
            if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.reloadCustomerOrders)) {
                Customer selectedCustomer = ((ReportsState) stateFlow.getValue()).selectedCustomer;
                if (selectedCustomer != null) {
                    customerId = selectedCustomer.customerId;
                }
            } else if (Intrinsics.areEqual(reportEvent, SimpleReportEvent.generateSalesReport)) {
                Launchers.launch(coroutineScope, null, 0, new GenerateSalesReportTask(this, ((TimePeriodState) this.salesPeriodState.getValue()).period, null), 3);
                return;
            } else if (reportEvent instanceof OnLoadRequestedEvent) {
                Launchers.launch(coroutineScope, null, 0, new LoadRequestedTask(this, null), 3);
                return;
            } else if (reportEvent instanceof OnGenerateProductsAndLeftoversReportEvent) {
                // The report takes its period and products from ReportsState, not from
                // productsPeriodState, so the two can differ.
                submit(new GenerateProductsAndLeftoversReportEvent(((ReportsState) stateFlow.getValue()).productsTimePeriod.period, ((ReportsState) stateFlow.getValue()).productsAndLeftovers.products));
                return;
            } else if (!(reportEvent instanceof OnProductAndLeftoverItemClickedEvent)) {
                return;
            } else {
                submit(new NavigateToWelriZaEvent(((OnProductAndLeftoverItemClickedEvent) reportEvent).product));
                return;
            }
            loadOrderDetails(customerId);
        }
    }
}
