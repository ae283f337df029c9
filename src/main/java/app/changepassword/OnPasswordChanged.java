/*
 * Event carrying the new text of the password field. It is compared and hashed by that text alone,
 * so two events with the same string are equal.
 */
package app.changepassword;


import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChanged implements PasswordEvent {
    public final String value;

    public OnPasswordChanged(String value) {
        // Rejecting null here lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPasswordChanged)) return false;
        if (!Intrinsics.areEqual(this.value, ((OnPasswordChanged) other).value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPasswordChanged(value=").append(this.value).append(")").toString();
    }
}
