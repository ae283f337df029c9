/*
 * A registration action that carries the text of the password confirmation input. It is a separate
 * action type from OnPasswordChanged even though both hold a single string.
 */
package app.ui.form;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordConfirmationChanged implements RegistrationAction {
    public final String value;

    public OnPasswordConfirmationChanged(String confirmation) {
        Intrinsics.checkNotNullParameter(confirmation, "value");
        this.value = confirmation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPasswordConfirmationChanged)) {
            return false;
        }
        // Two confirmations are equal when their strings match, since Intrinsics.areEqual falls
        // through to String.equals for non-null values.
        return Intrinsics.areEqual(this.value, ((OnPasswordConfirmationChanged) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OnPasswordConfirmationChanged(value=" + this.value + ")";
    }
}
