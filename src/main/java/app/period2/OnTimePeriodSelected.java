/*
 * A ProductState event that carries the DatePeriod the user picked; TimePeriodViewModel.onEvent
 * stores it in its state and writes it to settings. Equality and hash depend only on the period,
 * so the two stay consistent.
 */
package app.period2;

import app.period.DatePeriod;

public final class OnTimePeriodSelected implements ProductState {
    public final DatePeriod timePeriod;

    public OnTimePeriodSelected(DatePeriod timePeriod) {
        // A null period throws here, naming timePeriod, so later code can dereference it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timePeriod, "timePeriod");
        this.timePeriod = timePeriod;
    }

    @Override
    public final String toString() {
        return "OnTimePeriodSelected(timePeriod=" + this.timePeriod + ')';
    }

    @Override
    public final int hashCode() {
        return this.timePeriod.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnTimePeriodSelected)) {
            return false;
        }
        OnTimePeriodSelected onTimePeriodSelected = (OnTimePeriodSelected)object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.timePeriod, onTimePeriodSelected.timePeriod);
    }
}
