/*
 * Immutable order-form event carrying the new delivery text; equals, hashCode and toString are
 * built from that single string, so two events holding equal text compare equal and hash alike.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnDeliveryChanged implements OrderFormEvent {
    public final String value;

    public OnDeliveryChanged(String value) {
        // Throws on a null value, which is what lets hashCode call value.hashCode() with no null
        // check.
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
        if (!(obj instanceof OnDeliveryChanged)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((OnDeliveryChanged) obj).value)) {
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
        return new StringBuilder("OnDeliveryChanged(value=").append(this.value).append(")").toString();
    }
}
