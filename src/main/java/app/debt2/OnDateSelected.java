/*
 * Carries a picked LocalDate that the constructor checks for null. Equality, hash and text form
 * all come from that date alone.
 */
package app.debt2;

import kotlinx.datetime.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class OnDateSelected implements CalbeBexEvent {
    public final LocalDate date;

    public OnDateSelected(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events for the same calendar date are equal even if they are separate objects.
        return (obj instanceof OnDateSelected) && Intrinsics.areEqual(this.date, ((OnDateSelected) obj).date);
    }

    public int hashCode() {
        return this.date.hashCode();
    }

    public String toString() {
        return "OnDateSelected(date=" + this.date + ")";
    }
}
