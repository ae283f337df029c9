/*
 * Immutable order-form event recording the PaymentTerms picked as the order type; that single
 * field decides equality, hash and printed form.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;
import app.payment.PaymentTerms;

public final class OnOrderTypeClicked implements OrderFormEvent {
    public final PaymentTerms orderType;

    public OnOrderTypeClicked(PaymentTerms orderType) {
        // A null order type is refused, so hashCode can call orderType.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        this.orderType = orderType;
    }

    public final PaymentTerms getOrderType() {
        return orderType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOrderTypeClicked)) {
            return false;
        }
        // Equality is by reference: both events must hold the identical PaymentTerms instance.
        if (this.orderType == ((OnOrderTypeClicked) obj).orderType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.orderType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnOrderTypeClicked(orderType=" + this.orderType + ')';
    }
}
