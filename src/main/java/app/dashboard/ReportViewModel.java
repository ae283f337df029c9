/*
 * Drives a reports dashboard that holds one ReportsState, four separate time-period view models
 * (sales, products, customers, profits and losses) and a stream of one-shot screen events. onEvent
 * is the single entry point for UI input. Depending on the event, it passes a period event to the
 * matching period view model, launches a coroutine task in scope, rewrites one or two ReportsState
 * fields, or submits a ScreenEvent for navigation or report generation. Each state change copies
 * the whole ReportsState with a few fields altered and swaps it in with compareAndSet, retrying if
 * another writer got there first. Every task receives this view model, and the period-based tasks
 * also receive the period selected at the moment of the event.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import customers.Customer;

import app.coroutine.state.CredentialResolver;

import app.continuations.FolderSyncer;

import api.ItemRepository;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.data2.Order;

import app.movements.PaymentRepository;

import app.period.AllTimePeriod;

import app.period.DatePeriod;

import app.coroutines.steps.RepositoryFacade;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import barcode.scan.ScanEvents;

import app.coroutines2.SettingsGateway;

import kotlinx.coroutines.flow.StateFlow;

import app.period2.OnTimePeriodSelected;

import app.period2.OnViewAppeared;

import app.period2.TimePeriodState;

import app.period2.TimePeriodViewModel;

import app.flow3.FormViewModel;

/**
 * state, stateFlow, scope and submit are not declared in this class, so they are inherited from
 * FormViewModel, which is typed here on ReportsState.
 */
public final class ReportViewModel extends FormViewModel<ReportsState> {
    public Job job;
    public boolean active;
    public final FolderSyncer folderSyncer;
    public final PaymentRepository paymentRepository;
    public final CredentialResolver credentialResolver;
    public final ItemRepository itemRepository;
    public final SettingsGateway settingsGateway;
    /**
     * There is one period view model per report section, and onEvent sends each section's period
     * events only to its own view model.
     */
    public final TimePeriodViewModel salesPeriodViewModel;
    public final TimePeriodViewModel productsPeriodViewModel;
    public final TimePeriodViewModel customersPeriodViewModel;
    public final TimePeriodViewModel profitsAndLossesPeriodViewModel;
    public final Order order;
    /**
     * When eventG arrives, this view model is registered with scanEvents as the opener.
     */
    public final ScanEvents scanEvents;
    public final RepositoryFacade repositoryFacade;
    /**
     * A Compose state that holds the products search text. It starts as null and only
     * SearchProductsEvent replaces it.
     */
    public final MutableState productsSearchQuery;
    /**
     * Each of the four flows is the stateFlow of its period view model, exposed directly. onEvent
     * reads selectedTimePeriod from these flows when an event arrives.
     */
    public final StateFlow<TimePeriodState> salesPeriodState;
    public final StateFlow<TimePeriodState> productsPeriodState;
    public final StateFlow<TimePeriodState> customersPeriodState;
    public final StateFlow<TimePeriodState> profitsAndLossesPeriodState;

    /**
     * Stores every dependency and sets up the state holders before the collectors are launched at
     * the end, so each collector sees all final fields already assigned.
     */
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
        // With the structural equality policy, setting a value that equals the current one is not
        // a change, so submitting the same query twice notifies readers only once.
        this.productsSearchQuery = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.salesPeriodState = salesPeriodViewModel.stateFlow;
        this.productsPeriodState = productsPeriodViewModel.stateFlow;
        this.customersPeriodState = customersPeriodViewModel.stateFlow;
        this.profitsAndLossesPeriodState = profitsAndLossesPeriodViewModel.stateFlow;
        // Each collector is launched in scope with an empty context and the default start, so it
        // is scheduled at once and keeps running after the constructor returns.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadPermissionsCollector(this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateCollector(this));
        // The scans of a products search, read once for the view model.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSearchCollector(this));
    }

    /**
     * Supplies the starting state as a fresh ReportsState with its default field values.
     */
    @Override
    public final ReportsState initialState() {
        return new ReportsState();
    }

    /**
     * Returns at once while the task runs later in scope. Callers pass either a customer id or
     * null, and nothing here cancels an earlier task, so two quick calls start two independent
     * loads.
     */
    public final void loadOrderDetails(UUID uuid) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOrderDetailsTask(this, uuid));
    }

    /**
     * Like loadOrderDetails, this launches the load and returns without waiting; the given period
     * is fixed for that task.
     */
    public final void loadOrdersForPeriod(DatePeriod datePeriod) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOrdersForPeriodTask(this, datePeriod));
    }

    /**
     * Routes one UI event, which must not be null; events that match no branch are ignored.
     */
    public final void onEvent(DashboardEvent reportEvent) {
        Intrinsics.checkNotNullParameter(reportEvent, "event");
        // Branches are tested from top to bottom and the first match wins. Events with a payload
        // are matched with instanceof, and events without data are matched by equality with the
        // PlainEventA constants.
        boolean isSalesPeriodEvent = reportEvent instanceof OnSalesPeriodEvent;
        CoroutineScope coroutineScope = scope;
        if (isSalesPeriodEvent) {
            // The four period events are unwrapped and passed unchanged to their own period view
            // model; ReportsState is not touched here.
            this.salesPeriodViewModel.onEvent(((OnSalesPeriodEvent) reportEvent).timePeriodEvent);
        } else if (reportEvent instanceof OnProductsPeriodEvent) {
            this.productsPeriodViewModel.onEvent(((OnProductsPeriodEvent) reportEvent).timePeriodEvent);
        } else if (reportEvent instanceof OnCustomersPeriodEvent) {
            this.customersPeriodViewModel.onEvent(((OnCustomersPeriodEvent) reportEvent).timePeriodEvent);
        } else if (reportEvent instanceof OnProfitsAndLoosesPeriodEvent) {
            this.profitsAndLossesPeriodViewModel.onEvent(((OnProfitsAndLoosesPeriodEvent) reportEvent).timePeriodEvent);
        } else if (reportEvent instanceof OnSalesReportsViewAppearedEvent) {
            // Launches the sales view-appeared task and then tells the sales period view model
            // which screen route appeared. The task runs asynchronously, so it may finish before
            // or after that call.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SalesViewAppearedTask(this));
            this.salesPeriodViewModel.onEvent(new OnViewAppeared(((OnSalesReportsViewAppearedEvent) reportEvent).screenRoute));
        } else if (reportEvent instanceof OnProductsAndLeftoversViewAppearedEvent) {
            // Products and leftovers each get their own task, so the two may finish in either
            // order.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductsViewAppearedTask(this));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeftoversViewAppearedTask(this));
            this.productsPeriodViewModel.onEvent(new OnViewAppeared(((OnProductsAndLeftoversViewAppearedEvent) reportEvent).screenRoute));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventA)) {
            // Does nothing while a customer is selected, so that customer's selection and loaded
            // details are kept.
            if (((ReportsState) stateFlow.getValue()).getSelectedCustomer() != null) {
                return;
            }
            // With no customer selected, the customers period is reset to all time and details are
            // loaded with a null customer id.
            this.customersPeriodViewModel.onEvent(new OnTimePeriodSelected(new AllTimePeriod()));
            loadOrderDetails(null);
        } else if (reportEvent instanceof OnProfitsAndLoosesReportViewAppearedEvent) {
            // Like the other view-appeared branches, this launches the task and then reports the
            // screen route to this section's period view model.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfitsViewAppearedTask(this));
            this.profitsAndLossesPeriodViewModel.onEvent(new OnViewAppeared(((OnProfitsAndLoosesReportViewAppearedEvent) reportEvent).screenRoute));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventB)) {
            // The sales period is read once, now, and handed to the task, so a later change of
            // period does not affect a task that has already been launched.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSalesReportTask(this, this.salesPeriodState.getValue().selectedTimePeriod));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventC)) {
            // Captures the profits-and-losses period at the time of the event, in the same way as
            // the sales load above.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfitsAndLossesTask(this, this.profitsAndLossesPeriodState.getValue().selectedTimePeriod));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventD)) {
            // Reloads product orders for the period currently selected in the products section.
            loadOrdersForPeriod(this.productsPeriodState.getValue().selectedTimePeriod);
        } else if (reportEvent instanceof OnCustomersSearchQueryChangedEvent) {
            // Acts only when the query differs from the selected customer's name. For example,
            // with Ann selected, the query Ann changes nothing; the query An stores An, reloads
            // details with no customer, clears the selection and searches for An. With no customer
            // selected, the name side is null, so any non-null query goes through.
            OnCustomersSearchQueryChangedEvent onCustomersSearchQueryChangedEvent = (OnCustomersSearchQueryChangedEvent) reportEvent;
            Customer customer = ((ReportsState) stateFlow.getValue()).getSelectedCustomer();
            if (!Intrinsics.areEqual(onCustomersSearchQueryChangedEvent.searchQuery, customer != null ? customer.name : null)) {
                // Retries until the copied state replaces the state it was copied from.
                ReportsState value;
                while (!state.compareAndSet(value = state.getValue(),
                        value.copy(value.getSalesReport(), value.getSalesReportPDF(), value.isSalesReportLoading(),
                                value.getProductsReport(), value.getCustomerReport(),
                                value.getProfitsAndLossesReport(), value.isRightsLoading(), value.getCanSeeReports(),
                                value.getCanSeeSalesReport(), value.getCanSeeProductsReport(),
                                value.getCanSeeCustomersReport(), value.getCanSeeProfitAndLossReport(),
                                value.getBarcodesEnabled(), onCustomersSearchQueryChangedEvent.searchQuery,
                                value.getShowCustomerSearchTextField(), value.getSelectedCustomer(),
                                value.getShowCustomersTips(), value.getCustomersTips(), value.getCurrency(),
                                value.getCustomers(), value.getHideOutOfStockProducts(), value.getShowDebts(),
                                value.getShowDiscounts(), value.getSalesPeriodState(), value.getProductsPeriodState(),
                                value.getOrdersPeriodState(), value.getProfitsAndLoosesPeriodState()))) {}
                // This check runs before the selection is cleared below, while the earlier
                // customer can still be seen, and reloads details with no customer only in that
                // case.
                if (((ReportsState) stateFlow.getValue()).getSelectedCustomer() != null) {
                    loadOrderDetails(null);
                }
                ReportsState value1;
                // Clears selectedCustomer but keeps the query stored just above. This loop
                // re-reads state, so it also keeps any change made between the two updates.
                while (!state.compareAndSet(value1 = state.getValue(),
                        value1.copy(value1.getSalesReport(), value1.getSalesReportPDF(), value1.isSalesReportLoading(),
                                value1.getProductsReport(), value1.getCustomerReport(),
                                value1.getProfitsAndLossesReport(), value1.isRightsLoading(),
                                value1.getCanSeeReports(), value1.getCanSeeSalesReport(),
                                value1.getCanSeeProductsReport(), value1.getCanSeeCustomersReport(),
                                value1.getCanSeeProfitAndLossReport(), value1.getBarcodesEnabled(),
                                value1.getCustomerSearchQuery(), value1.getShowCustomerSearchTextField(), null,
                                value1.getShowCustomersTips(), value1.getCustomersTips(), value1.getCurrency(),
                                value1.getCustomers(), value1.getHideOutOfStockProducts(), value1.getShowDebts(),
                                value1.getShowDiscounts(), value1.getSalesPeriodState(),
                                value1.getProductsPeriodState(), value1.getOrdersPeriodState(),
                                value1.getProfitsAndLoosesPeriodState()))) {}
                // An empty query stops here, with the selection cleared and no search launched.
                // Any non-empty query, even a single space, starts a customer search.
                if ((onCustomersSearchQueryChangedEvent.searchQuery.length() == 0 ? 1 : 0) != 0) {
                    return;
                }
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCustomersTask(this, onCustomersSearchQueryChangedEvent.searchQuery));
            }
        } else if (reportEvent instanceof SearchProductsEvent) {
            SearchProductsEvent searchProductsEvent = (SearchProductsEvent) reportEvent;
            // The query is stored before the reload is launched, so the task, which receives this
            // view model, can read the new query.
            this.productsSearchQuery.setValue(searchProductsEvent.searchQuery);
            loadOrdersForPeriod(this.productsPeriodState.getValue().selectedTimePeriod);
        } else if (reportEvent instanceof PlainEventF) {
            ReportsState value;
            ReportsState reportsState;
            // Flips hideOutOfStockProducts against the latest state on each try. For example, two
            // quick events turn false into true and then back into false, instead of both reading
            // the old false.
            do {
                value = state.getValue();
                reportsState = (ReportsState) value;
            } while (!state.compareAndSet(value,
                    reportsState.copy(reportsState.getSalesReport(), reportsState.getSalesReportPDF(),
                            reportsState.isSalesReportLoading(), reportsState.getProductsReport(),
                            reportsState.getCustomerReport(), reportsState.getProfitsAndLossesReport(),
                            reportsState.isRightsLoading(), reportsState.getCanSeeReports(),
                            reportsState.getCanSeeSalesReport(), reportsState.getCanSeeProductsReport(),
                            reportsState.getCanSeeCustomersReport(), reportsState.getCanSeeProfitAndLossReport(),
                            reportsState.getBarcodesEnabled(), reportsState.getCustomerSearchQuery(),
                            reportsState.getShowCustomerSearchTextField(), reportsState.getSelectedCustomer(),
                            reportsState.getShowCustomersTips(), reportsState.getCustomersTips(),
                            reportsState.getCurrency(), reportsState.getCustomers(),
                            !reportsState.getHideOutOfStockProducts(), reportsState.getShowDebts(),
                            reportsState.getShowDiscounts(), reportsState.getSalesPeriodState(),
                            reportsState.getProductsPeriodState(), reportsState.getOrdersPeriodState(),
                            reportsState.getProfitsAndLoosesPeriodState())));
            // The reload is launched after the flag has been swapped in, so it starts with the new
            // setting already in state.
            loadOrdersForPeriod(this.productsPeriodState.getValue().selectedTimePeriod);
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventE)) {
            ReportsState value;
            ReportsState reportsState;
            // Flips only showDebts; no reload is started.
            do {
                value = state.getValue();
                reportsState = (ReportsState) value;
            } while (!state.compareAndSet(value,
                    reportsState.copy(reportsState.getSalesReport(), reportsState.getSalesReportPDF(),
                            reportsState.isSalesReportLoading(), reportsState.getProductsReport(),
                            reportsState.getCustomerReport(), reportsState.getProfitsAndLossesReport(),
                            reportsState.isRightsLoading(), reportsState.getCanSeeReports(),
                            reportsState.getCanSeeSalesReport(), reportsState.getCanSeeProductsReport(),
                            reportsState.getCanSeeCustomersReport(), reportsState.getCanSeeProfitAndLossReport(),
                            reportsState.getBarcodesEnabled(), reportsState.getCustomerSearchQuery(),
                            reportsState.getShowCustomerSearchTextField(), reportsState.getSelectedCustomer(),
                            reportsState.getShowCustomersTips(), reportsState.getCustomersTips(),
                            reportsState.getCurrency(), reportsState.getCustomers(),
                            reportsState.getHideOutOfStockProducts(), !reportsState.getShowDebts(),
                            reportsState.getShowDiscounts(), reportsState.getSalesPeriodState(),
                            reportsState.getProductsPeriodState(), reportsState.getOrdersPeriodState(),
                            reportsState.getProfitsAndLoosesPeriodState())));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventF)) {
            ReportsState value;
            ReportsState reportsState;
            // Flips only showDiscounts; no reload is started.
            do {
                value = state.getValue();
                reportsState = (ReportsState) value;
            } while (!state.compareAndSet(value,
                    reportsState.copy(reportsState.getSalesReport(), reportsState.getSalesReportPDF(),
                            reportsState.isSalesReportLoading(), reportsState.getProductsReport(),
                            reportsState.getCustomerReport(), reportsState.getProfitsAndLossesReport(),
                            reportsState.isRightsLoading(), reportsState.getCanSeeReports(),
                            reportsState.getCanSeeSalesReport(), reportsState.getCanSeeProductsReport(),
                            reportsState.getCanSeeCustomersReport(), reportsState.getCanSeeProfitAndLossReport(),
                            reportsState.getBarcodesEnabled(), reportsState.getCustomerSearchQuery(),
                            reportsState.getShowCustomerSearchTextField(), reportsState.getSelectedCustomer(),
                            reportsState.getShowCustomersTips(), reportsState.getCustomersTips(),
                            reportsState.getCurrency(), reportsState.getCustomers(),
                            reportsState.getHideOutOfStockProducts(), reportsState.getShowDebts(),
                            !reportsState.getShowDiscounts(), reportsState.getSalesPeriodState(),
                            reportsState.getProductsPeriodState(), reportsState.getOrdersPeriodState(),
                            reportsState.getProfitsAndLoosesPeriodState())));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventG)) {
            // The opener is set before EmptyEvent.primary is submitted, so it is already in place
            // when that event is handled.
            this.scanEvents.setOpener(this);
            submit(EmptyEvent.primary);
        } else if (reportEvent instanceof OnOrderItemClickedEvent) {
            // Only submits a navigation event with the clicked order's id; state is not changed.
            submit(new NavigateToOrderDetailsEvent(((OnOrderItemClickedEvent) reportEvent).orderId));
        } else if (reportEvent instanceof OnCustomerTipClickedEvent) {
            OnCustomerTipClickedEvent onCustomerTipClickedEvent = (OnCustomerTipClickedEvent) reportEvent;
            ReportsState value;
            Customer customer;
            // Sets the search text to the customer's display name and the selected customer in the
            // same swap, so both land together. Details are then loaded for that customer's id.
            do {
                value = state.getValue();
                customer = onCustomerTipClickedEvent.customer;
            } while (!state.compareAndSet(value,
                    value.copy(value.getSalesReport(), value.getSalesReportPDF(), value.isSalesReportLoading(),
                            value.getProductsReport(), value.getCustomerReport(), value.getProfitsAndLossesReport(),
                            value.isRightsLoading(), value.getCanSeeReports(), value.getCanSeeSalesReport(),
                            value.getCanSeeProductsReport(), value.getCanSeeCustomersReport(),
                            value.getCanSeeProfitAndLossReport(), value.getBarcodesEnabled(), customer.displayName(),
                            value.getShowCustomerSearchTextField(), customer, value.getShowCustomersTips(),
                            value.getCustomersTips(), value.getCurrency(), value.getCustomers(),
                            value.getHideOutOfStockProducts(), value.getShowDebts(), value.getShowDiscounts(),
                            value.getSalesPeriodState(), value.getProductsPeriodState(), value.getOrdersPeriodState(),
                            value.getProfitsAndLoosesPeriodState())));
            loadOrderDetails(onCustomerTipClickedEvent.customer.customerId);
        } else if (reportEvent instanceof OnTipsDropDownExpandChangedEvent) {
            ReportsState value;
            // Stores the dropdown's expanded flag as showCustomersTips, leaving every other field
            // as it was.
            while (!state.compareAndSet(value = state.getValue(),
                    value.copy(value.getSalesReport(), value.getSalesReportPDF(), value.isSalesReportLoading(),
                            value.getProductsReport(), value.getCustomerReport(), value.getProfitsAndLossesReport(),
                            value.isRightsLoading(), value.getCanSeeReports(), value.getCanSeeSalesReport(),
                            value.getCanSeeProductsReport(), value.getCanSeeCustomersReport(),
                            value.getCanSeeProfitAndLossReport(), value.getBarcodesEnabled(),
                            value.getCustomerSearchQuery(), value.getShowCustomerSearchTextField(),
                            value.getSelectedCustomer(), ((OnTipsDropDownExpandChangedEvent) reportEvent).expanded,
                            value.getCustomersTips(), value.getCurrency(), value.getCustomers(),
                            value.getHideOutOfStockProducts(), value.getShowDebts(), value.getShowDiscounts(),
                            value.getSalesPeriodState(), value.getProductsPeriodState(), value.getOrdersPeriodState(),
                            value.getProfitsAndLoosesPeriodState()))) {}
        } else if (reportEvent instanceof OnProductPhotoClickedEvent) {
            // Submits a navigation event with the photo's URI; state is not changed.
            submit(new NavigateToFullSizeImageEvent(((OnProductPhotoClickedEvent) reportEvent).photoUri));
        } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventH)) {
            ReportsState value;
            ReportsState reportsState;
            // Toggles showCustomerSearchTextField.
            do {
                value = state.getValue();
                reportsState = (ReportsState) value;
            } while (!state.compareAndSet(value,
                    reportsState.copy(reportsState.getSalesReport(), reportsState.getSalesReportPDF(),
                            reportsState.isSalesReportLoading(), reportsState.getProductsReport(),
                            reportsState.getCustomerReport(), reportsState.getProfitsAndLossesReport(),
                            reportsState.isRightsLoading(), reportsState.getCanSeeReports(),
                            reportsState.getCanSeeSalesReport(), reportsState.getCanSeeProductsReport(),
                            reportsState.getCanSeeCustomersReport(), reportsState.getCanSeeProfitAndLossReport(),
                            reportsState.getBarcodesEnabled(), reportsState.getCustomerSearchQuery(),
                            !reportsState.getShowCustomerSearchTextField(), reportsState.getSelectedCustomer(),
                            reportsState.getShowCustomersTips(), reportsState.getCustomersTips(),
                            reportsState.getCurrency(), reportsState.getCustomers(),
                            reportsState.getHideOutOfStockProducts(), reportsState.getShowDebts(),
                            reportsState.getShowDiscounts(), reportsState.getSalesPeriodState(),
                            reportsState.getProductsPeriodState(), reportsState.getOrdersPeriodState(),
                            reportsState.getProfitsAndLoosesPeriodState())));
            // Reads the value after the toggle. If the field has just been hidden, details are
            // reloaded with no customer, the query is set to an empty string and the selection is
            // cleared. If it has just been shown, nothing more happens.
            if (!((ReportsState) stateFlow.getValue()).getShowCustomerSearchTextField()) {
                loadOrderDetails(null);
                ReportsState value1;
                while (!state.compareAndSet(value1 = state.getValue(),
                        value1.copy(value1.getSalesReport(), value1.getSalesReportPDF(), value1.isSalesReportLoading(),
                                value1.getProductsReport(), value1.getCustomerReport(),
                                value1.getProfitsAndLossesReport(), value1.isRightsLoading(),
                                value1.getCanSeeReports(), value1.getCanSeeSalesReport(),
                                value1.getCanSeeProductsReport(), value1.getCanSeeCustomersReport(),
                                value1.getCanSeeProfitAndLossReport(), value1.getBarcodesEnabled(), "",
                                value1.getShowCustomerSearchTextField(), null, value1.getShowCustomersTips(),
                                value1.getCustomersTips(), value1.getCurrency(), value1.getCustomers(),
                                value1.getHideOutOfStockProducts(), value1.getShowDebts(), value1.getShowDiscounts(),
                                value1.getSalesPeriodState(), value1.getProductsPeriodState(),
                                value1.getOrdersPeriodState(), value1.getProfitsAndLoosesPeriodState()))) {}
            }
        } else {
            // customerId stays null unless eventI finds a selected customer. Only the eventI path
            // falls through to loadOrderDetails at the end; every other branch below returns
            // first.
            UUID customerId = null;
            if (Intrinsics.areEqual(reportEvent, PlainEventA.eventI)) {
                Customer selectedCustomer = ((ReportsState) stateFlow.getValue()).getSelectedCustomer();
                if (selectedCustomer != null) {
                    customerId = selectedCustomer.customerId;
                }
            } else if (Intrinsics.areEqual(reportEvent, PlainEventA.eventJ)) {
                // The sales period is captured at the time of the event and passed to the task.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateSalesReportTask(this, this.salesPeriodState.getValue().selectedTimePeriod));
                return;
            } else if (reportEvent instanceof PlainEventO) {
                // The task receives only this view model, so it takes whatever else it needs when
                // it runs.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRequestedTask(this));
                return;
            } else if (reportEvent instanceof PlainEventP) {
                // The report takes its period from productsPeriodState and its products from
                // ReportsState, so the two can differ.
                submit(new GenerateProductsAndLeftoversReportEvent(this.productsPeriodState.getValue().selectedTimePeriod, ((ReportsState) stateFlow.getValue()).getProductsReport().getProducts()));
                return;
            } else if (!(reportEvent instanceof OnProductAndLeftoverItemClickedEvent)) {
                return;
            } else {
                // Submits a navigation event with the clicked item's productId; state is not
                // changed.
                submit(new NavigateToWelriZaEvent(((OnProductAndLeftoverItemClickedEvent) reportEvent).productId));
                return;
            }
            // Reached only for eventI. For example, with Ann selected, details load for Ann's id;
            // with no customer selected, they load with null.
            loadOrderDetails(customerId);
        }
    }
}
