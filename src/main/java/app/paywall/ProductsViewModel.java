/*
 * Paywall view model that keeps a SubscriptionState in its state holder and requests purchasable
 * products when it is built. It turns PaywallAction events into state updates or one-off
 * ProductsCommand submissions. Each state change is a compare-and-set loop over a copy of the
 * current state, so a concurrent update causes a retry rather than a lost write. Subscribe clicks
 * are checked against the active subscription and the products map before a purchase command is
 * chosen.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

import app.entitlement.SellersCountRanges;
import app.flow3.FormViewModel;
import app.purchase.PurchaseCallback;
import app.subscription.Subscription;
import app.ui.action.ActionTarget;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.products.QProduct;

import java.util.Map;


public final class ProductsViewModel extends FormViewModel {
    public final ActionTarget store;
    /**
     * Read by onEvent to choose between updating an earlier purchase and making a new one.
     */
    public QProduct selectedProduct;
    public Map products = MapsKt.emptyMap();
    /**
     * With no replay and no extra buffer, an emitted value reaches only collectors active at that
     * moment, and the emitter waits for them.
     */
    public final MutableSharedFlow syncRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public ProductsViewModel(ActionTarget store) {
        this.store = store;
        // Retry until the state update is applied atomically.
        Object value;
        // The final argument is a mask over the seven state values. 126 is 1111110 in binary,
        // which clears only bit 0, the position this call fills with true. The other calls do the
        // same with 95 for position 5, 63 for position 6 and 125 for position 1.
        while (!state.compareAndSet(value = state.getValue(),
                SubscriptionState.copy((SubscriptionState) value, true, false, null, null, null, null, false, 126))) {
        }
        // ProductsCallback is given this view model; the request is sent once for each
        // construction.
        Qonversion.Companion.getSharedInstance().products(new ProductsCallback(this));
    }

    @Override
    public Object initialState() {
        // Starts with both leading flags true, an empty persistent list, three nulls and the
        // network error dialog hidden.
        return new SubscriptionState(true, true, ExtensionsKt.persistentListOf(), null, null, null, false);
    }

    public void onEvent(PaywallAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnSubscribeClicked) {
            Subscription subscription = ((SubscriptionState) stateFlow.getValue()).activeSubscription;
            String currentProductId = subscription != null ? subscription.productId : null;
            String productId = ((OnSubscribeClicked) event).productId;

            // areEqual also counts two nulls as equal, so a click with no id while no subscription
            // is active is reported as already active.
            if (Intrinsics.areEqual(currentProductId, productId)) {
                submit(ProductsCommand.alreadyActive);
                return;
            }

            QProduct product = (QProduct) products.get(productId);
            // An id missing from products is ignored without feedback. The map starts out empty
            // until it is filled.
            if (product == null) {
                return;
            }

            QProduct oldProduct = selectedProduct;
            // If a product was selected before and is no known plan, that purchase
            // is updated. Otherwise a fresh purchase is made, and that includes the case where
            // nothing was selected.
            if (oldProduct != null && !SellersCountRanges.sellersRanges.containsKey(oldProduct.getQonversionID())) {
                submit(new UpdatePurchase(product, oldProduct));
            } else {
                submit(new MakePurchase(product));
            }
        } else if (Intrinsics.areEqual(event, NoArgPaywallAction.quinaryAction)) {
            Object value;
            // Sets position 5 to false; the senary branch sets it to true and the quaternary
            // branch sets it to null.
            while (!state.compareAndSet(value = state.getValue(),
                    SubscriptionState.copy((SubscriptionState) value, false, false, null, null, null, Boolean.FALSE, false, 95))) {
            }
        } else if (Intrinsics.areEqual(event, NoArgPaywallAction.senaryAction)) {
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                    SubscriptionState.copy((SubscriptionState) value, false, false, null, null, null, Boolean.TRUE, false, 95))) {
            }
            Qonversion.Companion.getSharedInstance().checkEntitlements(new PurchaseCallback(this, 2));
        } else if (Intrinsics.areEqual(event, NoArgPaywallAction.quaternaryAction)) {
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                    SubscriptionState.copy((SubscriptionState) value, false, false, null, null, null, null, false, 95))) {
            }
        } else if (Intrinsics.areEqual(event, NoArgPaywallAction.tertiaryAction)) {
            // Runs SyncCoroutine in the view model scope with the default context and start mode;
            // onEvent returns without waiting.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncCoroutine(this).invoke(scope, continuation));
        } else {
            ProductsCommand command;
            if (Intrinsics.areEqual(event, NoArgPaywallAction.septenaryAction)) {
                Object value;
                SubscriptionState current;
                // The current state is read inside the loop, so a retry flips the fresh value and
                // not a stale one.
                do {
                    value = state.getValue();
                    current = (SubscriptionState) value;
                } while (!state.compareAndSet(value, SubscriptionState.copy(current, false, false, null, null, null, null,
                        !current.showNetworkErrorDialog, 63)));
            } else if (Intrinsics.areEqual(event, NoArgPaywallAction.primaryAction)) {
                command = ProductsCommand.primary;
                submit(command);
            } else if (Intrinsics.areEqual(event, NoArgPaywallAction.secondaryAction)) {
                command = ProductsCommand.secondary;
                submit(command);
            } else if (event instanceof ToggleBillingPeriod) {
                Object value;
                SubscriptionState current;
                // Flips payAnnually the same way. An event that matches no branch changes nothing.
                do {
                    value = state.getValue();
                    current = (SubscriptionState) value;
                } while (!state.compareAndSet(value, SubscriptionState.copy(current, false, !current.payAnnually, null, null, null, null,
                        false, 125)));
            }
        }
    }
}
