/*
 * Action carrying the new text of the code input.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnCodeChanged implements ForgotPasswordAction {
    public final String value;

    /**
     * A null value makes the check throw with the parameter name, so equals and hashCode can use
     * value directly.
     */
    public OnCodeChanged( String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    /**
     * Equal only to another OnCodeChanged holding an equal string, matching hashCode's use of the
     * string's hash.
     */
    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnCodeChanged) && Intrinsics.areEqual(this.value, ((OnCodeChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnCodeChanged(value=").append(this.value).append(")").toString();
    }
}
