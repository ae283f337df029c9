/*
 * Dashboard event wrapping a non-null ProductState; two events are equal when their states are
 * equal, and the hash code is the state's hash code.
 */
package app.dashboard;

import app.period2.ProductState;
import kotlin.jvm.internal.Intrinsics;

public final class OnSalesPeriodEvent implements DashboardEvent {
    public final ProductState timePeriodEvent;

    public OnSalesPeriodEvent(ProductState productState) {
        // A null state fails here, which keeps hashCode and toString free of null checks.
        Intrinsics.checkNotNullParameter(productState, "timePeriodEvent");
        this.timePeriodEvent = productState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSalesPeriodEvent)) {
            return false;
        }
        // Compares the states by value through ProductState.equals, not by reference.
        return Intrinsics.areEqual(this.timePeriodEvent, ((OnSalesPeriodEvent) obj).timePeriodEvent);
    }

    public int hashCode() {
        return this.timePeriodEvent.hashCode();
    }

    public String toString() {
        return "OnSalesPeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ')';
    }
}
