/*
 * Immutable holder of one DatePeriod, with equality and hash based only on that period. Unlike
 * OnTimePeriodSelected and OnViewAppeared, it does not implement ProductState, and its constructor
 * does not check the period for null.
 */
package app.period2;

import app.period.DatePeriod;

public final class LoadData {
    public final DatePeriod timePeriod;

    public LoadData(DatePeriod timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadData)) {
            return false;
        }
        LoadData loadData = (LoadData) object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.timePeriod, loadData.timePeriod);
    }

    @Override
    public final int hashCode() {
        // Dereferences timePeriod directly, so it needs a non-null period.
        return this.timePeriod.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadData(timePeriod=" + this.timePeriod + ")";
    }
}
