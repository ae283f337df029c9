/*
 * Handles Qonversion entitlement results for the paywall, and kind chooses the reaction. Kinds 0
 * and 1 behave alike: success sends senaryAction to the view model, and any error except a
 * cancelled purchase sends quinaryAction. Every other kind ignores errors. On success, those other
 * kinds look for the first active entitlement among the known plans, match it to a product loaded
 * in the view model, and write that product and the entitlement's expiry into the view model's
 * state flow.
 */
package app.purchase;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.QonversionErrorCode;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.paywall.NoArgPaywallAction;
import app.paywall.ProductsViewModel;
import app.paywall.SubscriptionState;

import app.entitlement.SellersCountRanges;

import mapping.ProductMapping;

import app.subscription.Subscription;

import java.time.Instant;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public final class PurchaseCallback implements QonversionEntitlementsCallback {
    public final ProductsViewModel viewModel;
    /**
     * 0 and 1 take identical paths in both callbacks; any other value takes the state-update path.
     */
    public final int kind;

    public PurchaseCallback(ProductsViewModel productsViewModel, int i) {
        this.kind = i;
        this.viewModel = productsViewModel;
    }

    @Override
    public final void onError(QonversionError error) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");

                // A cancelled purchase is not reported as a failure
                if (error.getCode() != QonversionErrorCode.CanceledPurchase) {
                    viewModel.onEvent(NoArgPaywallAction.quinaryAction);

                }
                return;

            case 1:
                Intrinsics.checkNotNullParameter(error, "error");

                if (error.getCode() != QonversionErrorCode.CanceledPurchase) {
                    viewModel.onEvent(NoArgPaywallAction.quinaryAction);

                }
                return;

            default:
                Intrinsics.checkNotNullParameter(error, "error");
                // Errors for this kind send no event and leave the state unchanged.
                return;
        }


    }

    @Override
    public final void onSuccess(Map map) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(map, "entitlements");
                viewModel.onEvent(NoArgPaywallAction.senaryAction);
                return;

            case 1:
                Intrinsics.checkNotNullParameter(map, "entitlements");
                viewModel.onEvent(NoArgPaywallAction.senaryAction);
                return;

            default:
                Intrinsics.checkNotNullParameter(map, "entitlements");

                Collection<QEntitlement> entitlements = map.values();
                Iterator<QEntitlement> iterator = entitlements.iterator();

                // First active entitlement that belongs to a known product
                QEntitlement qEntitlement = null;
                // Stops at the first match in map iteration order; qEntitlement stays null when no
                // entitlement is both active and known.
                while (true) {
                    if (!iterator.hasNext()) break;

                    QEntitlement it = iterator.next();
                    boolean predicate = false;
                    if (it.isActive()) {
                        if (SellersCountRanges.sellersRanges.containsKey(it.getId())) {
                            predicate = true;
                            qEntitlement = it;
                        }
                    }
                    if (predicate) break;
                }

                QEntitlement qEntitlement2 = qEntitlement;
                // products is looked up by the entitlement id, so an entitlement whose id has no
                // entry there leaves activeProduct null and skips the whole update.
                QProduct activeProduct = qEntitlement2 != null ? (QProduct) this.viewModel.products.get(qEntitlement2.getId()) : null;

                if (activeProduct != null) {
                    MutableStateFlow mutableState;
                    Object oldValue1;
                    Object oldValue2;
                    SubscriptionState state;
                    Subscription acquiredProduct;
                    kotlinx.datetime.Instant expiration;

                    // Set before the loop because each retry reads selectedProduct back to build
                    // the subscription. qEntitlement2 is non-null here, since activeProduct can
                    // only be found through it.
                    viewModel.selectedProduct = activeProduct;

                    // Compare-and-set retry: the new state is recomputed from the latest value
                    // until no concurrent update intervenes. The trailing number tells
                    // copy which arguments keep their defaults, so it must change whenever
                    // SubscriptionState's constructor does.
                    do {
                        mutableState = viewModel.state;
                        oldValue1 = mutableState.getValue();
                        oldValue2 = oldValue1;
                        state = (SubscriptionState) oldValue2;
                        QProduct qProduct = this.viewModel.selectedProduct;

                        // Rebuilt on every retry from selectedProduct, so a change another caller
                        // makes to it between attempts is picked up.
                        acquiredProduct = qProduct != null ? ProductMapping.toSubscriptionProduct(qProduct, qEntitlement2.getId(), false) : null;

                        Date date = qEntitlement2.getExpirationDate();

                        // A missing expiration date gives a null expiration; otherwise the
                        // java.util.Date is converted through java.time.Instant into the
                        // kotlinx.datetime wrapper.
                        if (date != null) {
                            Instant instant = date.toInstant();
                            if (instant != null) {
                                expiration = new kotlinx.datetime.Instant(instant);
                            } else {
                                expiration = null;
                            }
                        } else {
                            expiration = null;
                        }

                    } while (!mutableState.compareAndSet(oldValue1, SubscriptionState.copy(state, false, false, null, acquiredProduct, expiration, null, false, 103)));
                }

        }


    }
}
