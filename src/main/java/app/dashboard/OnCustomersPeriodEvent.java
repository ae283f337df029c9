/*
 * Dashboard event wrapping a non-null ProductState, with equality, hash code and text form all
 * delegated to that state.
 */
package app.dashboard;

import app.period2.ProductState;
import kotlin.jvm.internal.Intrinsics;

public final class OnCustomersPeriodEvent implements DashboardEvent {

    public final ProductState timePeriodEvent;

    public OnCustomersPeriodEvent(ProductState productState) {

        Intrinsics.checkNotNullParameter(productState, "timePeriodEvent");
        this.timePeriodEvent = productState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCustomersPeriodEvent)) {
            return false;
        }

        // Equality follows ProductState.equals, so two events whose states are equal match even
        // when the states are different objects.
        return Intrinsics.areEqual(this.timePeriodEvent, ((OnCustomersPeriodEvent) obj).timePeriodEvent);
    }

    public int hashCode() {
        return this.timePeriodEvent.hashCode();
    }

    public String toString() {
        return "OnCustomersPeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ')';
    }
}
