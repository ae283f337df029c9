/*
 * Immutable order-form event carrying the rate field's new text; equals, hashCode and toString all
 * depend on that single string.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnRateValueChanged implements OrderFormEvent {
    public final String value;

    public OnRateValueChanged(String value) {
        // Throws on null, keeping the direct value.hashCode() call in hashCode from failing.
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
        if (!(obj instanceof OnRateValueChanged)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((OnRateValueChanged) obj).value)) {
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
        return new StringBuilder("OnRateValueChanged(value=").append(this.value).append(")").toString();
    }
}
