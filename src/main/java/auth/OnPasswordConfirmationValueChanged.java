/*
 * Action carrying the new password-confirmation text; two instances are equal exactly when their
 * strings are equal.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordConfirmationValueChanged implements ForgotPasswordAction {
    public final String value;

    /**
     * Null is refused here, which keeps hashCode's direct value.hashCode() call from failing.
     */
    public OnPasswordConfirmationValueChanged( String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnPasswordConfirmationValueChanged) && Intrinsics.areEqual(this.value, ((OnPasswordConfirmationValueChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPasswordConfirmationValueChanged(value=").append(this.value).append(")").toString();
    }
}
