/*
 * Carries the movement filter chosen by the user; on receipt the view model stores it, flips the
 * drop-down open flag and starts a fresh movement load.
 */
package ui;

import app.enums.MovementFilter;

import kotlin.jvm.internal.Intrinsics;

public final class OnFilterTypeSelected implements ProductMovementEvent {
    public final MovementFilter filterType;

    public OnFilterTypeSelected(MovementFilter filterType) {
        // Null filters are rejected here, which lets hashCode call filterType.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnFilterTypeSelected)) return false;
        OnFilterTypeSelected other = (OnFilterTypeSelected) p;
        return this.filterType == other.filterType;
    }

    @Override
    public final int hashCode() {
        return this.filterType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnFilterTypeSelected(filterType=" + this.filterType + ")";
    }
}
