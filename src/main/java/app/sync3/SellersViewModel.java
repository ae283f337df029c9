/*
 * Drives the sellers subscription screen: it keeps a SellersSubscriptionState flow, loads products
 * from Qonversion at construction, and turns screen events into state changes or purchase actions.
 * The products request is answered by ProductsCallback, which fills productsById and
 * subscriptionItems and then calls checkEntitlements2. Every state change reads the current value,
 * builds a copy and retries compareAndSet until no other writer has intervened. Purchase events
 * become MakePurchase or UpdatePurchase actions passed to submit.
 */
package app.sync3;

import app.billing.EntitlementsCallback;

import app.entitlement.ProductItem;

import app.flow3.FormViewModel;

import app.ui.action.ActionTarget;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.products.QProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SellersViewModel extends FormViewModel {
    public final ActionTarget store;
    /**
     * Qonversion products keyed by product ID; it stays empty until ProductsCallback succeeds, so
     * a purchase event before then finds no product and does nothing.
     */
    public Map productsById = MapsKt.emptyMap();
    /**
     * Listed items, one per sellers range with a loaded product; the slider lookup and the
     * purchase branch both scan it.
     */
    public List subscriptionItems = CollectionsKt.emptyList();
    /**
     * When set and its Qonversion ID is among the listed items, a purchase becomes an
     * UpdatePurchase from it; nothing in this class assigns it.
     */
    public QProduct currentProduct;

    public SellersViewModel(ActionTarget actionTarget) {
        this.store = actionTarget;
        // Product loading starts as soon as the view model exists; the results arrive later
        // through ProductsCallback.
        Qonversion.Companion.getSharedInstance().products(new ProductsCallback(this));
    }

    @Override
    public final Object initialState() {
        // Starts loading with the slider at 1.0 and nothing selected; selection stays null until
        // products load or the slider moves.
        return new SellersSubscriptionState(true, null, false, null, null, 1.0f, null);
    }

    public final void checkEntitlements2() {
        MutableStateFlow mutableState;
        Object value;
        do {
            mutableState = this.state;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, SellersSubscriptionState.copy$default((SellersSubscriptionState) value, true, null, false, null, null, 0.0f, null, 126)));
        // Loading is raised before the request goes out, so it is already true when
        // EntitlementsCallback receives the answer.
        Qonversion.Companion.getSharedInstance().checkEntitlements(new EntitlementsCallback(this, 2));
    }

    public final void onEvent(SellersEvent sellersEvent) {
        QProduct qProduct;
        Intrinsics.checkNotNullParameter(sellersEvent, "event");
        boolean z = sellersEvent instanceof SliderPositionChanged;
        MutableStateFlow mutableState = this.state;
        if (z) {
            // Mask 31 keeps the first five fields and replaces the slider position and selection.
            // For example, position 7.9 is truncated to 7 and picks an item whose range is 5..10;
            // a position outside every range clears the selection.
            while (true) {
                Object value = mutableState.getValue();
                SellersSubscriptionState sellersSubscriptionState = (SellersSubscriptionState) value;
                SliderPositionChanged sliderPositionChanged = (SliderPositionChanged) sellersEvent;
                float position = sliderPositionChanged.position;
                // Select the first subscription whose range contains the slider position.
                Object obj = null;
                Iterator it = this.subscriptionItems.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    IntProgression range = ((ProductItem) next).sellersCountRange;
                    int sliderValue = (int) sliderPositionChanged.position;
                    if (range.getFirst() <= sliderValue && sliderValue <= range.getLast()) {
                        obj = next;
                        break;
                    }
                }
                if (mutableState.compareAndSet(value, SellersSubscriptionState.copy$default(sellersSubscriptionState, false, null, false, null, null, position, (ProductItem) obj, 31))) {
                    return;
                }
            }
        }
        // Nothing is bought when the selected item is already the active subscription, when
        // nothing is selected, or when its product has not loaded.
        if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.purchase)) {
            SellersSubscriptionState currentState = (SellersSubscriptionState) this.stateFlow.getValue();
            ProductItem activeSubscription = currentState.activeSubscription;
            if (activeSubscription != null && Intrinsics.areEqual(activeSubscription, currentState.selectedSubscription)) {
                return;
            }
            ProductItem selectedSubscription = ((SellersSubscriptionState) this.stateFlow.getValue()).selectedSubscription;
            if (selectedSubscription == null || (qProduct = (QProduct) this.productsById.get(selectedSubscription.productId)) == null) {
                return;
            }
            QProduct qProduct2 = this.currentProduct;
            if (qProduct2 != null) {
                Iterable iterable = this.subscriptionItems;
                // Collects the product IDs of the listed items for the membership check below.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((ProductItem) it2.next()).productId);
                }
                // An UpdatePurchase replacing currentProduct is sent only when its Qonversion ID
                // is among the listed items. Otherwise, or when there is no currentProduct, a
                // MakePurchase is sent.
                if (arrayList.contains(qProduct2.getQonversionID())) {
                    submit(new UpdatePurchase(qProduct, qProduct2));
                    return;
                }
            }
            submit(new MakePurchase(qProduct));
            return;
        }
        // Mask 125 replaces only isPurchaseSuccessful, so the false passed for loading is ignored
        // and loading keeps its prior value.
        if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.purchaseFailed)) {
            Object value2;
            do {
                value2 = mutableState.getValue();
            } while (!mutableState.compareAndSet(value2, SellersSubscriptionState.copy$default((SellersSubscriptionState) value2, false, Boolean.FALSE, false, null, null, 0.0f, null, 125)));
            return;
        }
        if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.purchaseSucceeded)) {
            Object value3;
            do {
                value3 = mutableState.getValue();
            } while (!mutableState.compareAndSet(value3, SellersSubscriptionState.copy$default((SellersSubscriptionState) value3, false, Boolean.TRUE, false, null, null, 0.0f, null, 125)));
            // A successful purchase also starts a new entitlement check, which raises the loading
            // flag again.
            checkEntitlements2();
            return;
        }
        // The dialog flag is flipped from the value read in the same attempt, so a retry flips the
        // fresh value; mask 123 replaces only this flag.
        if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.toggleNetworkError)) {
            Object value4;
            SellersSubscriptionState sellersSubscriptionState4;
            do {
                value4 = mutableState.getValue();
                sellersSubscriptionState4 = (SellersSubscriptionState) value4;
            } while (!mutableState.compareAndSet(value4, SellersSubscriptionState.copy$default(sellersSubscriptionState4, false, null, !sellersSubscriptionState4.showNetworkErrorDialog, null, null, 0.0f, null, 123)));
            return;
        }
        // Restore work runs as an EventEmitter coroutine launched on scope, and onEvent returns
        // without waiting for it.
        if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.restorePurchases)) {
            EventEmitter eventEmitter = new EventEmitter(this, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, eventEmitter);
        } else if (Intrinsics.areEqual(sellersEvent, SellersEventConstants.dismissLoading)) {
            Object value5;
            do {
                value5 = mutableState.getValue();
            } while (!mutableState.compareAndSet(value5, SellersSubscriptionState.copy$default((SellersSubscriptionState) value5, false, null, false, null, null, 0.0f, null, 125)));
        }
    }
}
