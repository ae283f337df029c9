/*
 * Turns invoice screen events into state updates, one-off effects or background coroutines.
 * onEvent tests the event against each action singleton and InvoiceFormatChanged in turn, and
 * handles only the first match. Format and toggle changes rewrite the OrderFormSuccessState
 * through compare-and-set retry loops, and sharing submits a share-sheet effect. Opening the order
 * or downloading launches helpers in the view model's scope, and those helpers receive this
 * instance.
 */
package app.account2;

import app.coroutines.steps.RepositoryFacade;

import app.flow3.FormViewModel;

import app.items2.ItemRepository;

import app.movements.PaymentRepository;

import app.order2.Order;


import invoice.InvoiceFormat;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InvoiceViewModel extends FormViewModel<OrderFormSuccessState> {

    public final ItemRepository analytics;

    public final PaymentRepository invoiceRepository;

    public final UUID orderId;

    public final RepositoryFacade pdfGenerator;

    public InvoiceViewModel(PaymentRepository invoiceRepository, RepositoryFacade pdfGenerator, ItemRepository analytics, UUID orderId) {
        super();
        // Only orderId is checked for null; the three collaborators are stored as given.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.invoiceRepository = invoiceRepository;
        this.pdfGenerator = pdfGenerator;
        this.analytics = analytics;
        this.orderId = orderId;
    }

    @Override // app.flow3.FormViewModel
    public final OrderFormSuccessState initialState() {
        // Start with the PDF format, no order and no products, with contacts and market name shown
        // and order status hidden.
        return new OrderFormSuccessState(InvoiceFormat.PDF, null, CollectionsKt.emptyList(), true, false);
    }

    public final void onEvent(InvoiceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.equals(InvoiceActionEvent.openOrder)) {
            // Both jobs are launched into the same scope independently, so neither waits for the
            // other and their completion order is not fixed.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SessionCheck(this).check(c));
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SettingsPersister(this).persist(c));
            return;
        }
        boolean formatChanged = event instanceof InvoiceFormatChanged;
        MutableStateFlow state = this.state;
        if (formatChanged) {
            Object value;
            // Retry until the swap is atomic: if another update lands between the read and
            // compareAndSet, the copy is rebuilt from the newer value. Mask 30 keeps every field
            // except invoiceFormat.
            do {
                value = state.getValue();
            } while (!state.compareAndSet(value, OrderFormSuccessState.copy$default((OrderFormSuccessState) value, ((InvoiceFormatChanged) event).invoiceFormat, null, null, false, false, 30)));
            return;
        }
        if (event.equals(InvoiceActionEvent.shareInvoice)) {
            submit(ShowShareSheetEffect.INSTANCE);
            return;
        }
        if (!event.equals(InvoiceActionEvent.downloadPdf)) {
            if (event.equals(InvoiceActionEvent.toggleContactsAndMarketName)) {
                Object value;
                OrderFormSuccessState current;
                do {
                    value = state.getValue();
                    current = (OrderFormSuccessState) value;
                } while (!state.compareAndSet(value, OrderFormSuccessState.copy$default(current, null, null, null, !current.displayContactsAndMarketName, false, 23)));
                return;
            } else {
                if (event.equals(InvoiceActionEvent.toggleOrderStatus)) {
                    Object value;
                    OrderFormSuccessState current;
                    do {
                        value = state.getValue();
                        current = (OrderFormSuccessState) value;
                    } while (!state.compareAndSet(value, OrderFormSuccessState.copy$default(current, null, null, null, false, !current.displayOrderStatus, 15)));
                    return;
                }
                // Any other event falls through here and changes nothing.
                return;
            }
        }
        Order order = ((OrderFormSuccessState) this.stateFlow.getValue()).order;
        // Without an order in the state, the download request is ignored. The order read here is
        // the one handed to ProfileLoader.
        if (order != null) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ProfileLoader(this, order).load(c));
        }
    }
}
