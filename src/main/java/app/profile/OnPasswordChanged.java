/*
 * Immutable form event that carries the new password text. Equality, hash and text form all follow
 * that single string.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChanged implements SellerFormEvent {
    public final String value;
    public OnPasswordChanged(String value) {
        super();
        // Null is rejected with NullPointerException before assignment, so hashCode can call
        // value.hashCode directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPasswordChanged)) {
            return false;
        }

        OnPasswordChanged onPassword =
                (OnPasswordChanged) other;

        if (!Intrinsics.areEqual(this.value, onPassword.value)) {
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
                new StringBuilder("OnPasswordChanged(");

        builder.append("value=");

        // Produces OnPasswordChanged(value=...) with the text appended unchanged.
        return builder.append(this.value).append(")").toString();
    }
}
