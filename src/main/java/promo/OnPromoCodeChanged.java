/*
 * Event carrying the promo code text as typed. Equality, hash and text all use that value, so two
 * events with the same text are equal.
 */
package promo;

import kotlin.jvm.internal.Intrinsics;

public final class OnPromoCodeChanged implements PromoCodesUiEvent {
    public final String value;

    public OnPromoCodeChanged(String value) {
        // Null is rejected here, so hashCode can use value directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnPromoCodeChanged)) {
            return false;
        }
        OnPromoCodeChanged onPromoCodeChanged = (OnPromoCodeChanged) object;
        if (!Intrinsics.areEqual(this.value, onPromoCodeChanged.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnPromoCodeChanged(value=").append(this.value).append(")").toString();
    }
}
