/*
 * Wraps a ProductState meant for the TimePeriodViewModel: the movement view model does not handle
 * it itself but unwraps it and forwards it unchanged to that model's onEvent.
 */
package ui;

import app.period2.ProductState;

import kotlin.jvm.internal.Intrinsics;

public final class OnTimePeriodEvent implements ProductMovementEvent {
    public final ProductState timePeriodEvent;

    public OnTimePeriodEvent(ProductState timePeriodEvent) {
        this.timePeriodEvent = timePeriodEvent;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnTimePeriodEvent)) return false;
        OnTimePeriodEvent other = (OnTimePeriodEvent) p;
        if (!Intrinsics.areEqual(this.timePeriodEvent, other.timePeriodEvent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.timePeriodEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "OnTimePeriodEvent(timePeriodEvent=" + this.timePeriodEvent + ")";
    }
}
