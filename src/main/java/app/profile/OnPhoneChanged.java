/*
 * Immutable form event that carries the new phone text. Its equality, hash and text form all
 * derive from that one non-null string.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class OnPhoneChanged implements SellerFormEvent {
    public final String value;

    public OnPhoneChanged(String value) {
        super();
        // Null fails fast with NullPointerException, which lets hashCode call value.hashCode
        // without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPhoneChanged)) {
            return false;
        }

        OnPhoneChanged onPhoneChanged =
                (OnPhoneChanged) other;

        if (!Intrinsics.areEqual(this.value, onPhoneChanged.value)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("OnPhoneChanged(");

        builder.append("value=");

        // Produces OnPhoneChanged(value=...) with the text appended unchanged.
        return builder.append(this.value).append(")").toString();
    }
}
