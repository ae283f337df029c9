/*
 * Carries a date picked by the user; the view model writes it into the state's date field with
 * copy mask 229375, which is 262143 minus bit 32768.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

public final class OnDateSelected implements ProductMovementEvent {
    public final kotlinx.datetime.LocalDate date;

    public OnDateSelected(kotlinx.datetime.LocalDate date) {
        // Null is rejected here, so hashCode can dereference date without a guard.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnDateSelected)) return false;
        OnDateSelected other = (OnDateSelected) p;
        if (!Intrinsics.areEqual(this.date, other.date)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDateSelected(date=" + this.date + ")";
    }
}
