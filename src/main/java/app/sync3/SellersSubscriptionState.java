/*
 * Immutable snapshot of the subscription screen: loading flag, purchase outcome, network-error
 * dialog flag, active and selected products, expiration time and slider position. Fields never
 * change after construction; writers build a changed copy with copy$default and swap it into a
 * MutableStateFlow with compareAndSet. That flow compares values with equals, so equal snapshots
 * count as no change.
 */
package app.sync3;

import app.entitlement.ProductItem;


import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class SellersSubscriptionState {
    public final boolean isSubscriptionLoading;
    /**
     * Boxed so that null can mean no outcome is recorded; SellersViewModel stores TRUE or FALSE
     * when a purchase ends and null on dismissLoading.
     */
    public final Boolean isPurchaseSuccessful;
    public final boolean showNetworkErrorDialog;
    public final ProductItem activeSubscription;
    public final Instant expirationDate;
    /**
     * Raw slider value; SellersViewModel truncates it to an int when looking up the matching
     * sellers range.
     */
    public final float sellersSliderPosition;
    public final ProductItem selectedSubscription;

    public SellersSubscriptionState(boolean z, Boolean bool, boolean z2, ProductItem productItem, Instant timestamp, float f, ProductItem productItem2) {
        this.isSubscriptionLoading = z;
        this.isPurchaseSuccessful = bool;
        this.showNetworkErrorDialog = z2;
        this.activeSubscription = productItem;
        this.expirationDate = timestamp;
        this.sellersSliderPosition = f;
        this.selectedSubscription = productItem2;
    }

    /**
     * Each set bit of i discards the matching argument and keeps the old field: 1 loading, 2
     * purchase result, 4 dialog flag, 8 active item, 16 expiration, 32 slider, 64 selected item.
     * For example, mask 125 (every bit but 2) changes only isPurchaseSuccessful. Mask 31 (bits 1
     * to 16) changes only the slider and the selection.
     */
    public static SellersSubscriptionState copy$default(SellersSubscriptionState sellersSubscriptionState, boolean z, Boolean bool, boolean z2, ProductItem productItem, Instant timestamp, float f, ProductItem productItem2, int i) {
        if ((i & 1) != 0) {
            z = sellersSubscriptionState.isSubscriptionLoading;
        }
        if ((i & 2) != 0) {
            bool = sellersSubscriptionState.isPurchaseSuccessful;
        }
        if ((i & 4) != 0) {
            z2 = sellersSubscriptionState.showNetworkErrorDialog;
        }
        if ((i & 8) != 0) {
            productItem = sellersSubscriptionState.activeSubscription;
        }
        if ((i & 16) != 0) {
            timestamp = sellersSubscriptionState.expirationDate;
        }
        if ((i & 32) != 0) {
            f = sellersSubscriptionState.sellersSliderPosition;
        }
        if ((i & 64) != 0) {
            productItem2 = sellersSubscriptionState.selectedSubscription;
        }
        // These reassignments only rename locals; the values passed on are the ones chosen by the
        // mask above.
        ProductItem productItem3 = productItem2;
        Instant timestamp2 = timestamp;
        float f2 = f;
        return new SellersSubscriptionState(z, bool, z2, productItem, timestamp2, f2, productItem3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellersSubscriptionState)) {
            return false;
        }
        SellersSubscriptionState sellersSubscriptionState = (SellersSubscriptionState) obj;
        // Floats are compared with Float.compare, so two NaN positions are equal and 0.0f differs
        // from -0.0f, unlike with ==.
        return this.isSubscriptionLoading == sellersSubscriptionState.isSubscriptionLoading && Intrinsics.areEqual(this.isPurchaseSuccessful, sellersSubscriptionState.isPurchaseSuccessful) && this.showNetworkErrorDialog == sellersSubscriptionState.showNetworkErrorDialog && Intrinsics.areEqual(this.activeSubscription, sellersSubscriptionState.activeSubscription) && Intrinsics.areEqual(this.expirationDate, sellersSubscriptionState.expirationDate) && Float.compare(this.sellersSliderPosition, sellersSubscriptionState.sellersSliderPosition) == 0 && Intrinsics.areEqual(this.selectedSubscription, sellersSubscriptionState.selectedSubscription);
    }

    public final int hashCode() {
        // Combines all seven fields in declaration order with the usual multiplier of 31; booleans
        // add 1 or 0 and null fields add 0, keeping the hash consistent with equals.
        int iHashCode = (this.isSubscriptionLoading ? 1 : 0) * 31;
        Boolean bool = this.isPurchaseSuccessful;
        int iHashCode2 = (((iHashCode + (bool == null ? 0 : bool.hashCode())) * 31) + (this.showNetworkErrorDialog ? 1 : 0)) * 31;
        ProductItem productItem = this.activeSubscription;
        int iHashCode3 = (iHashCode2 + (productItem == null ? 0 : productItem.hashCode())) * 31;
        Instant timestamp = this.expirationDate;
        int iCombineFloat = ((iHashCode3 + (timestamp == null ? 0 : timestamp.hashCode())) * 31 + Float.hashCode(this.sellersSliderPosition)) * 31;
        ProductItem productItem2 = this.selectedSubscription;
        return iCombineFloat + (productItem2 != null ? productItem2.hashCode() : 0);
    }

    public final String toString() {
        return "SellersSubscriptionState(isSubscriptionLoading=" + this.isSubscriptionLoading + ", isPurchaseSuccessful=" + this.isPurchaseSuccessful + ", showNetworkErrorDialog=" + this.showNetworkErrorDialog + ", activeSubscription=" + this.activeSubscription + ", expirationDate=" + this.expirationDate + ", sellersSliderPosition=" + this.sellersSliderPosition + ", selectedSubscription=" + this.selectedSubscription + ")";
    }
}
