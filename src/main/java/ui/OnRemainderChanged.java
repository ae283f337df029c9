/*
 * Carries remainder text from the form; the view model writes it with mask 260095 (262143 minus
 * bit 2048), which keeps any remainderError already set instead of clearing it.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnRemainderChanged implements ProductMovementEvent {
    public final String remainder;

    public OnRemainderChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Rejected when null, since the state requires a non-null remainder as well.
        this.remainder = value;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnRemainderChanged)) return false;
        OnRemainderChanged other = (OnRemainderChanged) p;
        if (!Intrinsics.areEqual(this.remainder, other.remainder)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.remainder.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnRemainderChanged(value=").append(this.remainder).append(")").toString();
    }
}
