/*
 * Event carrying the purchase-price text; events are equal when their strings match.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnPurchasePriceChanged implements ProductEvent {

    public final String value;

    public OnPurchasePriceChanged(String s) {
        // A null value is rejected here, so hashCode needs no null guard.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnPurchasePriceChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnPurchasePriceChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnPurchasePriceChanged(value=").append(value).append(")").toString();
    }
}
