/*
 * Immutable form event that carries one CheckBoxState. It is compared, hashed and printed by that
 * state alone, so two events with equal states are interchangeable as keys or in equality checks.
 */
package app.profile;

import app.permissions.CheckBoxState;
import kotlin.jvm.internal.Intrinsics;

public final class OnCheckBoxStateChanged implements SellerFormEvent {
    public final CheckBoxState state;
 
    public OnCheckBoxStateChanged(CheckBoxState state) {
        // A null state throws NullPointerException here, which lets hashCode call state.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
 
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCheckBoxStateChanged)) {
            return false;
        }
        OnCheckBoxStateChanged checkBox = (OnCheckBoxStateChanged) other;
        if (!Intrinsics.areEqual(this.state, checkBox.state)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.state.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Prints as OnCheckBoxStateChanged(state=...) using the state's own toString.
        StringBuilder builder = new StringBuilder("OnCheckBoxStateChanged(");

        builder.append("state=").append(this.state);

        builder.append(')');
        return builder.toString();
    }
}
