/*
 * Dashboard event wrapping a non-null ProductState, with equality and hash code taken from that
 * state.
 */
package app.dashboard;

import app.period2.ProductState;
import kotlin.jvm.internal.Intrinsics;

public final class OnProductsPeriodEvent implements DashboardEvent {
    public final ProductState timePeriodEvent;

    public OnProductsPeriodEvent(ProductState productState) {
        // Null is rejected at construction, which keeps hashCode from dereferencing null.
        Intrinsics.checkNotNullParameter(productState, "timePeriodEvent");
        this.timePeriodEvent = productState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProductsPeriodEvent)) {
            return false;
        }

        return Intrinsics.areEqual(this.timePeriodEvent, ((OnProductsPeriodEvent) obj).timePeriodEvent);
    }

    public int hashCode() {
        return this.timePeriodEvent.hashCode();
    }

    public String toString() {
        // The text embeds the state's own toString, for example
        // OnProductsPeriodEvent(timePeriodEvent=<state text>).
        return "OnProductsPeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ')';
    }
}
