/*
 * A view event wrapping a ProductState time-period value. Unlike its sibling events, the
 * constructor accepts null here, so equals and hashCode are written to handle a null value.
 */
package app.orders3;

import app.period2.ProductState;
import kotlin.jvm.internal.Intrinsics;

public final class OnTimePeriodEvent implements ViewEvent {
    public final ProductState timePeriodEvent;

    public OnTimePeriodEvent(ProductState productState) {
        this.timePeriodEvent = productState;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnTimePeriodEvent)) {
            return false;
        }
        OnTimePeriodEvent onTimePeriodEvent = (OnTimePeriodEvent) object;
        if (!Intrinsics.areEqual(this.timePeriodEvent, onTimePeriodEvent.timePeriodEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null maps to 0, so two events holding null hash alike, matching equals, which treats
        // them as equal.
        return this.timePeriodEvent == null ? 0 : this.timePeriodEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "OnTimePeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ")";
    }
}
