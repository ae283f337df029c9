/*
 * Handles the outcome of a Qonversion entitlements request for the sellers subscription screen. In
 * modes 0 and 1 it turns success into a purchaseSucceeded event on the presenter, and any error
 * except a cancelled purchase into purchaseFailed. In other modes it edits the presenter's state
 * flow instead. It first clears the leading flag, then on success finds the active entitlement
 * that has a sellers range and writes the matching plan, its expiration and a slider position into
 * state. Every state edit runs in a compare-and-set retry loop, so a concurrent change is re-read
 * rather than overwritten.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.entitlement.ProductItem;
import app.entitlement.SellersCountRanges;
import app.sync3.SellersEventConstants;
import app.sync3.SellersSubscriptionState;
import app.sync3.SellersViewModel;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.QonversionErrorCode;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;

import kotlinx.datetime.ConvertersKt;

import java.time.Instant;
import java.util.Date;
import java.util.Map;

public final class EntitlementsCallback implements QonversionEntitlementsCallback {

    // 0 and 1 only report the result to the presenter, any other value updates the subscription state
    public final int mode;
    /**
     * Supplies the event sink, the state flow, the product map and the subscription item list used
     * below.
     */
    public final SellersViewModel presenter;

    public EntitlementsCallback(SellersViewModel presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Map<String, QEntitlement> entitlements) {
        SellersEventConstants succeeded = SellersEventConstants.purchaseSucceeded;
        switch (mode) {
            case 0:
                // Throws if entitlements is null, even though this mode never reads the map.
                Intrinsics.checkNotNullParameter(entitlements, "entitlements");
                presenter.onEvent(succeeded);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(entitlements, "entitlements");
                presenter.onEvent(succeeded);
                return;
            default: {
                Intrinsics.checkNotNullParameter(entitlements, "entitlements");
                MutableStateFlow state = presenter.state;
                Object value;
                // Retries until the copy with the first flag cleared is applied atomically
                while (!state.compareAndSet(value = state.getValue(),
                        SellersSubscriptionState.copy$default((SellersSubscriptionState) value, false, null, false, null, null, 0.0F, null, 126))) {}

                // Takes the first entitlement, in the map's iteration order, that is active and
                // whose id is a key of sellersRanges; all others are ignored.
                QEntitlement activeProductEntitlement = null;
                for (QEntitlement entitlement : entitlements.values()) {
                    if (entitlement.isActive() && SellersCountRanges.sellersRanges.containsKey(entitlement.getId())) {
                        activeProductEntitlement = entitlement;
                        break;
                    }
                }

                // With no such entitlement, the only change to state is the flag cleared above.
                if (activeProductEntitlement != null) {
                    // Set before the plan lookup, so it changes even when no subscription item
                    // matches; it is null when productsById has no entry for the id.
                    presenter.currentProduct = (QProduct) presenter.productsById.get(activeProductEntitlement.getId());
                    ProductItem newSubscription = null;
                    for (Object next : (Iterable<?>) presenter.subscriptionItems) {
                        if (Intrinsics.areEqual(((ProductItem) next).productId, activeProductEntitlement.getId())) {
                            newSubscription = (ProductItem) next;
                            break;
                        }
                    }
                    // No subscription item carries the entitlement's product id, so the method
                    // returns and state keeps only the cleared flag.
                    if (newSubscription == null) {
                        return;
                    }
                    MutableStateFlow subscriptionState;
                    Object current;
                    float sliderPosition;
                    kotlinx.datetime.Instant expiration;
                    // Every value is recomputed on each pass, so a retry builds its copy from the
                    // state it has just read.
                    do {
                        subscriptionState = presenter.state;
                        current = subscriptionState.getValue();
                        // The slider moves to the active plan's seller limit, so the plan shows as the one selected.
                        sliderPosition = newSubscription.sellersCountRange.getLast();
                        Date expirationDate = activeProductEntitlement.getExpirationDate();
                        Instant instant;
                        // A missing expiration date stores null in state rather than an instant.
                        if (expirationDate != null && (instant = expirationDate.toInstant()) != null) {
                            expiration = ConvertersKt.toKotlinInstant(instant);
                        } else {
                            expiration = null;
                        }
                    } while (!subscriptionState.compareAndSet(current,
                            SellersSubscriptionState.copy$default((SellersSubscriptionState) current, false, null, false, newSubscription, expiration, sliderPosition, newSubscription, 7)));
                }
                return;
            }
        }
    }


    @Override
    public final void onError(QonversionError error) {
        SellersEventConstants failed = SellersEventConstants.purchaseFailed;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                // A purchase the user cancelled raises no event, so cancelling is not reported as
                // a failure.
                if (error.getCode() != QonversionErrorCode.CanceledPurchase) {
                    presenter.onEvent(failed);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                if (error.getCode() != QonversionErrorCode.CanceledPurchase) {
                    presenter.onEvent(failed);
                }
                return;
            // In this mode an error raises no event; mask 126 keeps every field but the first, so
            // only the leading flag is cleared and plan and expiration stay as they were.
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                MutableStateFlow state = presenter.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        SellersSubscriptionState.copy$default((SellersSubscriptionState) value, false, null, false, null, null, 0.0F, null, 126))) {}
                return;
            }
        }
    }
}
