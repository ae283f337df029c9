/*
 * Carries purchase price text from the arrival form; the view model stores it unparsed in
 * purchasePrice through mask 253951, which is 262143 minus bit 8192.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnPurchasePriceChanged implements ProductMovementEvent {
    public final String price;

    public OnPurchasePriceChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.price = value;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnPurchasePriceChanged)) return false;
        OnPurchasePriceChanged other = (OnPurchasePriceChanged) p;
        if (!Intrinsics.areEqual(this.price, other.price)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.price.hashCode();
    }

    @Override
    public final String toString() {
        // Labelled value after the constructor parameter, although the field is named price.
        return new StringBuilder("OnPurchasePriceChanged(value=").append(this.price).append(")").toString();
    }
}
