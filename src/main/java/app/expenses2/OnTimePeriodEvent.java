/*
 * Notebook event wrapping a ProductState value. Its equals, hashCode and toString depend only on
 * that value, so events carrying equal states are equal.
 */
package app.expenses2;

import app.period2.ProductState;

import kotlin.jvm.internal.Intrinsics;

public final class OnTimePeriodEvent implements NotebookEvent {
    public final ProductState timePeriodEvent;

    /**
     * No null check here. Callers must pass a non-null value, since hashCode calls
     * timePeriodEvent.hashCode() directly.
     */
    public OnTimePeriodEvent(ProductState timePeriodEvent) {
        this.timePeriodEvent = timePeriodEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnTimePeriodEvent)) {
            return false;
        }
        OnTimePeriodEvent onTimePeriodEvent = (OnTimePeriodEvent) other;
        return Intrinsics.areEqual(this.timePeriodEvent, onTimePeriodEvent.timePeriodEvent);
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
