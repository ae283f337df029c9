/*
 * Turns UiEvents from the order-details screen into state changes, background jobs, or one-off
 * UiState values passed to submit. Navigation events build a target object from orderId and the
 * current state. Receipt selection and the dialog toggle rewrite OrderDetailsState through
 * compare-and-set loops. initialize, retry, shareInvoice and cancelOrder launch job classes on the
 * scope field, and ApplyLocalChangesJob must complete before UpdateAccessLevelJob is launched.
 */
package app.orderdetails.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.movements.PaymentRepository;

import app.coroutine.state.CredentialResolver;

import app.coroutines.steps.RepositoryFacade;

import app.currency2.CurrencyDefaults;

import app.expense.form.PurchaseSyncer;

import app.flow3.FormViewModel;

import app.items2.ItemRepository;

import app.order2.Order;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

public final class OrderDetailsViewModel extends FormViewModel<OrderDetailsState> {
    public final PaymentRepository orderUseCase;
    public final PurchaseSyncer invoiceSharer;
    public final CredentialResolver productPhotos;
    public final RepositoryFacade orderHistory;
    public final ItemRepository navigator;
    public final UUID orderId;

    public OrderDetailsViewModel(PaymentRepository orderUseCase, PurchaseSyncer invoiceSharer, CredentialResolver productPhotos, RepositoryFacade orderHistory, ItemRepository navigator, UUID orderId) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderUseCase = orderUseCase;
        this.invoiceSharer = invoiceSharer;
        this.productPhotos = productPhotos;
        this.orderHistory = orderHistory;
        this.navigator = navigator;
        this.orderId = orderId;
    }

    @Override
    public final OrderDetailsState initialState() {
        // Starting state before any job runs: no order and no receipt photo, both flags and the
        // dialog off, CurrencyDefaults.EMPTY and an empty product list.
        return new OrderDetailsState(null, false, false, CurrencyDefaults.EMPTY, null, CollectionsKt.emptyList(), false);
    }

    public final void onEvent(UiEvent event) {
        Object next;
        Object value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // initialize launches four jobs. Only UpdateAccessLevelJob waits: it starts from the
        // completion handler of ApplyLocalChangesJob, which also fires when that job fails or is
        // cancelled.
        boolean isInitialize = kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.initialize);
        CoroutineScope scope = this.scope;
        if (isInitialize) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ApplyLocalChangesJob(this).invoke(c))
                    .invokeOnCompletion(cause -> {
                        // Once the order is read (or its read failed), whether it may be edited.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UpdateAccessLevelJob(this).invoke(c));
                        return kotlin.Unit.INSTANCE;
                    });
            // UpdateEnabledJob and RefreshAvatarJob do not wait for any other job.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UpdateEnabledJob(this).invoke(c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RefreshAvatarJob(this).invoke(c));
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.viewOrderHistory)) {
            // If no order has been loaded yet, the order number passed on is null while orderId is
            // still set.
            Order order = this.stateFlow.getValue().order;
            next = new NavigateToOrderHistoryScreen(order != null ? order.displayNumber : null, this.orderId);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.editOrder)) {
            next = new NavigateToOrderFormScreen(this.orderId);
        } else {
            if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.retry)) {
                // retry only starts ClearErrorJob and submits nothing.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ClearErrorJob(this).invoke(c));
                return;
            }
            if (event instanceof OnReceiptPhotoSelected) {
                // Read-copy-CAS loop: if another writer changes the state between getValue and
                // compareAndSet, the copy is rebuilt from the newer value, so that change is not
                // lost. Mask 111 keeps every field except receiptPhotoUri.
                MutableStateFlow<OrderDetailsState> mutableState = this.state;
                do {
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet((OrderDetailsState) value, OrderDetailsState.copy((OrderDetailsState) value, null, false, false, null, ((OnReceiptPhotoSelected) event).photoUri, null, false, 111)));
                // The job is launched only once the URI is already in state.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SyncNameJob(this, ((OnReceiptPhotoSelected) event).photoUri).invoke(c));
                return;
            }
            // Both navigateBack and closeClicked flip the cancel-confirmation dialog instead of
            // navigating.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.navigateBack) && !kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.closeClicked)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.shareInvoice)) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ValidateTokenJob(this).invoke(c));
                    return;
                }
                if (event instanceof OnProductPhotoClicked) {
                    next = new NavigateToFullSizeImageScreen(((OnProductPhotoClicked) event).photoUri);
                } else {
                    // Any event not matched above, including UiEvent types this method does not
                    // handle, is ignored.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(event, OrderDetailsEvent.cancelOrder)) {
                        return;
                    }
                    Order currentOrder = ((OrderDetailsState) this.stateFlow.getValue()).order;
                    // cancelOrder does nothing until an order is present in state; the order
                    // captured here is the one handed to LoadSubscriptionJob.
                    if (currentOrder == null) {
                        return;
                    }
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadSubscriptionJob(this, currentOrder).invoke(c));
                    return;
                }
            } else {
                toggleCancelOrderConfirmationDialog();
                return;
            }
        }
        // Only the three navigation targets reach this point: order history, order form and
        // full-size image.
        submit(next);
    }

    /**
     * Negates showCancelOrderConfirmationDialog in a compare-and-set retry loop. Mask 63 covers
     * bits 1 through 32, so all six other fields are kept and only the negated flag comes from the
     * arguments.
     */
    public final void toggleCancelOrderConfirmationDialog() {
        MutableStateFlow<OrderDetailsState> mutableState;
        Object value;
        do {
            mutableState = this.state;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((OrderDetailsState) value, OrderDetailsState.copy((OrderDetailsState) value, null, false, false, null, null, null, !((OrderDetailsState) value).showCancelOrderConfirmationDialog, 63)));
    }
}
