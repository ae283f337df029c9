/*
 * Action carrying the new password text, compared and hashed by that string.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChanged implements ForgotPasswordAction {

    public final String value;

    /**
     * Null is rejected up front, so equals and hashCode can use value without null handling.
     */
    public OnPasswordChanged( String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPasswordChanged) && Intrinsics.areEqual(this.value, ((OnPasswordChanged) obj).value);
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
