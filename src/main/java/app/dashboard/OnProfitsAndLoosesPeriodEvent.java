/*
 * Dashboard event wrapping a non-null ProductState, with equality, hash code and text form all
 * taken from that state.
 */
package app.dashboard;

import app.period2.ProductState;
import kotlin.jvm.internal.Intrinsics;

public final class OnProfitsAndLoosesPeriodEvent implements DashboardEvent {
    public final ProductState timePeriodEvent;

    public OnProfitsAndLoosesPeriodEvent(ProductState productState) {
        // Throws on null, so later calls to timePeriodEvent.hashCode() never meet a null
        // reference.
        Intrinsics.checkNotNullParameter(productState, "timePeriodEvent");

        this.timePeriodEvent = productState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProfitsAndLoosesPeriodEvent)) {
            return false;
        }


        // Intrinsics.areEqual defers to ProductState.equals, so events with equal but distinct
        // state objects compare equal.
        return Intrinsics.areEqual(this.timePeriodEvent, ((OnProfitsAndLoosesPeriodEvent) obj).timePeriodEvent);
    }

    public int hashCode() {
        return this.timePeriodEvent.hashCode();
    }

    public String toString() {
        return "OnProfitsAndLoosesPeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ')';
    }
}
