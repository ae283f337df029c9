/*
 * Event carrying the new text of the confirmation field. Equality, hash and string form depend
 * only on that text, and the type check keeps it unequal to a password event with the same value.
 */
package app.changepassword;


import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordConfirmationChanged implements PasswordEvent {
    public final String value;

    public OnPasswordConfirmationChanged(String value) {
        // Null is rejected, which hashCode relies on when it calls value.hashCode.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPasswordConfirmationChanged)) return false;
        if (!Intrinsics.areEqual(this.value, ((OnPasswordConfirmationChanged) other).value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnPasswordConfirmationChanged(value=").append(this.value).append(")").toString();
    }
}
