/*
 * Action carrying the new phone number text as entered, compared and hashed by that string.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnPhoneNumberChanged implements ForgotPasswordAction {

    public final String value;

    /**
     * Null is rejected here with the parameter name, so later calls on value need no null
     * handling.
     */
    public OnPhoneNumberChanged( String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPhoneNumberChanged) && Intrinsics.areEqual(this.value, ((OnPhoneNumberChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Produces, for example, OnPhoneNumberChanged(value=9001234567).
     */
    @Override
    public final String toString() {
        return new StringBuilder("OnPhoneNumberChanged(value=").append(this.value).append(")").toString();
    }
}
