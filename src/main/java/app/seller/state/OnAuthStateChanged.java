/*
 * Immutable MainAction that carries a non-null AuthorizationStatus. equals compares the status by
 * reference, so two actions are equal only when they hold the same status instance. hashCode and
 * toString also use the status.
 */
package app.seller.state;

import authorization.AuthorizationStatus;
import kotlin.jvm.internal.Intrinsics;

public final class OnAuthStateChanged implements MainAction {
 
    public final AuthorizationStatus authState;
 
    public OnAuthStateChanged(AuthorizationStatus authState) {
        // A null status throws NullPointerException, so hashCode can call authState.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(authState, "authState");
        this.authState = authState;
    }
 

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAuthStateChanged)) {
            return false;
        }
        OnAuthStateChanged auth = (OnAuthStateChanged) other;
        if (this.authState != auth.authState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.authState.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints OnAuthStateChanged(authState=...) using the status's toString.
        StringBuilder builder = new StringBuilder("OnAuthStateChanged(");

        builder.append("authState=").append(this.authState);

        builder.append(')');
        return builder.toString();
    }
 
}
