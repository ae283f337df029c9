/*
 * Immutable order-form event recording which ValueType was chosen for the discount; that single
 * field drives equals, hashCode and toString.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;
import app.payment.ValueType;

public final class OnDiscountTypeClicked implements OrderFormEvent {
    public final ValueType rateType;

    public OnDiscountTypeClicked(ValueType rateType) {
        // Throws on null, so hashCode and toString can use rateType without guarding it.
        Intrinsics.checkNotNullParameter(rateType, "rateType");
        this.rateType = rateType;
    }

    public final ValueType getRateType() {
        return rateType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDiscountTypeClicked)) {
            return false;
        }
        // Reference comparison: the events are equal only when both hold the very same ValueType
        // instance.
        if (this.rateType == ((OnDiscountTypeClicked) obj).rateType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rateType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDiscountTypeClicked(rateType=" + this.rateType + ')';
    }
}
