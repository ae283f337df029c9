/*
 * Immutable order-form event carrying the full-name field's new text; equality, hash and string
 * form all come from that one value.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;

public final class OnFullNameChanged implements OrderFormEvent {
    public final String value;

    public OnFullNameChanged(String value) {
        // A null name is refused here, which keeps the unguarded value.hashCode() call in hashCode
        // from failing.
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
        if (!(obj instanceof OnFullNameChanged)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((OnFullNameChanged) obj).value)) {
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
        return new StringBuilder("OnFullNameChanged(value=").append(this.value).append(")").toString();
    }
}
