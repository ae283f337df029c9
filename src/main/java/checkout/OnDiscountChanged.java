/*
 * Immutable order-form event carrying the discount field's new text; the one string decides
 * equality, hash and printed form, so equal strings make interchangeable events.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnDiscountChanged implements OrderFormEvent {
    public final String value;

    public OnDiscountChanged(String value) {
        // Null is rejected at construction, so hashCode can dereference value directly and never
        // sees a missing string.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDiscountChanged)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((OnDiscountChanged) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnDiscountChanged(value=").append(this.value).append(")").toString();
    }
}
