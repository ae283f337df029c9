/*
 * Drives a form-style view model whose state is CustomerDetailsState: initialState gives the empty
 * starting value and onEvent routes each CustomerEvent. An init event starts four coroutines in
 * the inherited scope, each handed this view model. A wrapped selection event is passed on to the
 * selection view model, and an edit click becomes a navigation event submitted through the base
 * class. The repositories and settings are only stored here.
 */
package app.customer;

import java.util.UUID;

import app.coroutine.state.CredentialResolver;
import app.currency2.CurrencyDefaults;
import app.customerorders.CustomerOrders;
import app.flow3.FormViewModel;
import app.listing.SelectionViewModel;
import app.movements.PaymentRepository;
import api.ItemRepository;
import app.listing.SelectionState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class CustomerDetailsViewModel extends FormViewModel<CustomerDetailsState> {
    public final PaymentRepository customerRepository;
    public final UUID customerId;
    public final SelectionViewModel selectionManager;
    public final StateFlow<SelectionState> selectionFlow;
    public final CredentialResolver viewSettings;
    public final ItemRepository orderRepository;

    /**
     * Only the customer id is null-checked, but reading stateFlow makes a null selection view
     * model fail here too.
     */
    public CustomerDetailsViewModel(PaymentRepository paymentRepository, CredentialResolver credentialResolver, ItemRepository itemRepository, SelectionViewModel selectionViewModel, UUID uuid) {
        super();
        Intrinsics.checkNotNullParameter(uuid, "customerId");
        this.customerRepository = paymentRepository;
        this.viewSettings = credentialResolver;
        this.orderRepository = itemRepository;
        this.selectionManager = selectionViewModel;
        this.customerId = uuid;
        this.selectionFlow = selectionViewModel.stateFlow;
    }

    @Override
    public final CustomerDetailsState initialState() {
        // Starts with no customer, the default empty currency, and an empty order list with all
        // three amounts at zero.
        return new CustomerDetailsState(null, CurrencyDefaults.EMPTY, new CustomerOrders(CollectionsKt.emptyList(), 0.0d, 0.0d, 0.0d));
    }

    public final void onEvent(CustomerEvent customerEvent) {
        Intrinsics.checkNotNullParameter(customerEvent, "event");
        if (customerEvent instanceof InitCustomerScreen) {
            // Starts the screen's background jobs in the view model's scope.
            CoroutineScope coroutineScope = this.scope;
            // Each InitCustomerScreen event launches a fresh set of four jobs, so sending it twice
            // launches a second set alongside the first.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ReloadContinuationKt.reload(this, c));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SendRequestContinuationKt.sendRequest(this, c));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> UpdateStateContinuationKt.updateState(this, c));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ObserveContinuationKt.observe(this, c));
        } else if (customerEvent instanceof SelectionEventWrapper) {
            this.selectionManager.handleEvent(((SelectionEventWrapper) customerEvent).selectionEvent);
        } else if (customerEvent instanceof OnEditCustomerClicked) {
            UUID uuid = ((OnEditCustomerClicked) customerEvent).customerId;
            // A click without a customer id is dropped silently; events of any other type are
            // ignored as well.
            if (uuid != null) {
                submit(new NavigateToEditCustomerScreen(uuid));
            }
        }
    }
}
