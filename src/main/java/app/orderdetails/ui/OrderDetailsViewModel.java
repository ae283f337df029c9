package app.orderdetails.ui;

import a10.j1_2;

import app.movements.PaymentRepository;

import app.coroutine.state.CredentialResolver;

import app.coroutines.steps.RepositoryFacade;

import app.currency2.CurrencyDefaults;

import app.expense.form.PurchaseSyncer;

import app.flow3.FormViewModel;

import app.items2.ItemRepository;

import app.lambdas.DispatchingLambda;

import app.order2.Order;

import app.util.CoroutineBuilders;

import java.util.UUID;

import x00.b0_2;

public final class OrderDetailsViewModel extends FormViewModel {
    public final PaymentRepository orderUseCase;
    public final PurchaseSyncer invoiceSharer;
    public final CredentialResolver productPhotos;
    public final RepositoryFacade orderHistory;
    public final ItemRepository navigator;
    public final UUID orderId;

    public OrderDetailsViewModel(PaymentRepository orderUseCase, PurchaseSyncer invoiceSharer, CredentialResolver productPhotos, RepositoryFacade orderHistory, ItemRepository navigator, UUID orderId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        super();
        this.orderUseCase = orderUseCase;
        this.invoiceSharer = invoiceSharer;
        this.productPhotos = productPhotos;
        this.orderHistory = orderHistory;
        this.navigator = navigator;
        this.orderId = orderId;
    }

    @Override
    public final Object initialState() {
        // Starts with no order, so viewOrderHistory sends a null order number and cancelOrder is
        // ignored until an order is loaded.
        return new OrderDetailsState(null, false, false, CurrencyDefaults.EMPTY, null, ox.t_2.b, false);
    }

    public final void onEvent(UiEvent event) {
        Object next;
        Object value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        boolean isInitialize = kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.initialize);
        b0_2 scope = this.viewModelScope;
        if (isInitialize) {
            // Initialize starts three jobs in the view model scope and returns without emitting
            // any UiState.
            CoroutineBuilders.launch(scope, null, 0, new ApplyLocalChangesJob(this, null), 3).D(new DispatchingLambda(24, this));
            CoroutineBuilders.launch(scope, null, 0, new UpdateEnabledJob(this, null), 3);
            CoroutineBuilders.launch(scope, null, 0, new RefreshAvatarJob(this, null), 3);
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.viewOrderHistory)) {
            tv.b_2 stateFlow = this.stateFlow;
            Order order = ((OrderDetailsState) stateFlow.getValue()).order;
            next = new NavigateToOrderHistoryScreen(order != null ? order.displayNumber : null, this.orderId);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.editOrder)) {
            next = new NavigateToOrderFormScreen(this.orderId);
        } else {
            if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.retry)) {
                CoroutineBuilders.launch(scope, null, 0, new ClearErrorJob(this, null), 3);
                return;
            }
            if (event instanceof OnReceiptPhotoSelected) {
                j1_2 mutableState = this.state;
                // Rebuilds the copy from a fresh read each time i returns false. Mask 111 keeps
                // every field but receiptPhotoUri.
                do {
                    value = mutableState.getValue();
                } while (!mutableState.i(value, OrderDetailsState.copy((OrderDetailsState) value, null, false, false, null, ((OnReceiptPhotoSelected) event).photoUri, null, false, 111)));
                // The state is updated before the job starts, so the new receipt URI shows without
                // waiting for the job.
                CoroutineBuilders.launch(scope, null, 0, new SyncNameJob(this, ((OnReceiptPhotoSelected) event).photoUri, null), 3);
                return;
            }
            // Back and close both only flip the cancel-confirmation dialog; neither emits a
            // navigation state.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.navigateBack) && !kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.closeClicked)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.shareInvoice)) {
                    CoroutineBuilders.launch(scope, null, 0, new ValidateTokenJob(this, null), 3);
                    return;
                }
                if (event instanceof OnProductPhotoClicked) {
                    next = new NavigateToFullSizeImageScreen(((OnProductPhotoClicked) event).photoUri);
                } else {
                    // Any event not matched above is ignored.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.cancelOrder)) {
                        return;
                    }
                    Order currentOrder = ((OrderDetailsState) this.stateFlow.getValue()).order;
                    // With no order loaded, cancelOrder does nothing.
                    if (currentOrder == null) {
                        return;
                    }
                    CoroutineBuilders.launch(scope, null, 0, new LoadSubscriptionJob(this, currentOrder, null), 3);
                    return;
                }
            } else {
                toggleCancelOrderConfirmationDialog();
                return;
            }
        }
        // Only navigation requests reach submit; every other branch returns before this.
        submit(next);
    }

    public final void toggleCancelOrderConfirmationDialog() {
        j1_2 mutableState;
        Object value;
        do {
            mutableState = this.state;
            value = mutableState.getValue();
        } while (!mutableState.i(value, OrderDetailsState.copy((OrderDetailsState) value, null, false, false, null, null, null, !((OrderDetailsState) value).showCancelOrderConfirmationDialog, 63)));
    }
}
