/*
 * Immutable form event that carries the new password confirmation text. Two events are equal when
 * their strings match, and the hash is the string's hash.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordConfirmationChanged implements SellerFormEvent {
    public final String value;

    public OnPasswordConfirmationChanged(String value) {
        super();
        // A null value throws NullPointerException, so equals and hashCode need no null branch.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPasswordConfirmationChanged)) {
            return false;
        }
        OnPasswordConfirmationChanged it = (OnPasswordConfirmationChanged) other;
        if (!Intrinsics.areEqual(this.value, it.value)) {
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
        StringBuilder builder = new StringBuilder("OnPasswordConfirmationChanged(");

        builder.append("value=");

        // Produces OnPasswordConfirmationChanged(value=...) with the text appended unchanged.
        return builder.append(this.value).append(")").toString();
    }
}
