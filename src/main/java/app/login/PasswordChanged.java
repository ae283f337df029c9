/*
 * Login event carrying the latest password text; LoginViewModel copies it into
 * LoginState.password.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;


public final class PasswordChanged implements LoginEvent {

    public final String value;

    public PasswordChanged(String value) {
        // Must be non-null because LoginState.password rejects null and hashCode calls
        // value.hashCode() directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PasswordChanged)) return false;
        PasswordChanged passwordChanged = (PasswordChanged) other;
        return Intrinsics.areEqual(this.value, passwordChanged.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the password text in full under the label OnPasswordChanged.
        return new StringBuilder("OnPasswordChanged(value=").append(this.value).append(")").toString();
    }
}
